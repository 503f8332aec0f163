/*
 * Shows an anchor's recharge request inside the call, with the price and coin count taken as text
 * straight from the message.
 */
package com.fendelix.lite.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendelix.im.model.AskRechargeMsg
import com.fendelix.lite.databinding.ViewAskRechargeBinding

/**
 * Holder in the call screen for an anchor's request to recharge coins during a call: the
 * product's price and coins. A tap hides it and runs [show]'s purchase.
 */
class AskRechargeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewAskRechargeBinding.inflate(LayoutInflater.from(context), this, true)

    fun show(msg: AskRechargeMsg, buy: () -> Unit) {
        binding.tvAskPrice.text = msg.price
        binding.tvAskCoins.text = msg.count
        visibility = VISIBLE
        // Each show replaces the previous listener, so only the latest purchase runs. The view
        // hides before buy is called.
        setOnClickListener {
            visibility = GONE
            buy()
        }
    }
}
