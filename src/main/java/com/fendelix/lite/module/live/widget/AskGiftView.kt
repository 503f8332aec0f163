/*
 * Shows an anchor's gift request inside the call. show fills the icon and name from the message,
 * makes the view visible and arms a handler for one tap.
 */
package com.fendelix.lite.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.loadImage
import com.fendelix.im.model.AskGiftMsg
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.databinding.ViewAskGiftBinding
import com.fendelix.lite.helper.gift.GiftDownloadHelper

/**
 * Holder in the call screen for an anchor's request for a gift during a call: the gift and its name. A tap hides it
 * and hands the gift of that name to the sender, as the chat's card does.
 */
class AskGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewAskGiftBinding.inflate(LayoutInflater.from(context), this, true)

    fun show(msg: AskGiftMsg, send: (VPBProp) -> Unit) {
        binding.ivAskGift.loadImage(msg.iconUrl)
        binding.tvAskGift.text = msg.giftName
        visibility = VISIBLE
        setOnClickListener {
            visibility = GONE
            // The gift is found by matching its title against the downloaded props. With no match,
            // the view still hides but send is never called; among duplicate titles the first one
            // wins.
            GiftDownloadHelper.getAllProps().find { msg.giftName == it.title }?.let(send)
        }
    }
}
