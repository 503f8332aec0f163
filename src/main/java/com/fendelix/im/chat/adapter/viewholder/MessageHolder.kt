/*
 * Supplies the shared frame for every message row. createView inflates a base FrameLayout and
 * inflates the subclass layout into it through data binding. The item bind then aligns that
 * content by sender, installs the long-press hook and hands off to the typed bindViewData
 * overload.
 */
package com.fendelix.im.chat.adapter.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ItemViewBinder
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import im.listener.ChatEventListener

/**
 * A chat row showing one message's content layout (getLayoutId) through its binding, at the end of the row for
 * the user's own messages and at the start for the peer's. A long press hands the message to the listener.
 */
abstract class MessageHolder<B : ViewDataBinding>(
    protected val listData: List<MessageInfo>,
    protected val listener: ChatEventListener?
) : ItemViewBinder<MessageInfo> {
    /**
     * Set by createView; because the property is lateinit, a bind before createView has run
     * throws.
     */
    protected lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun bindViewData(binding: B, position: Int, model: MessageInfo)

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val row = inflater.inflate(R.layout.item_message_base, parent, false) as FrameLayout
        // Attaching to the row gives the binding root FrameLayout params, which the gravity cast
        // during binding relies on.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), row, true)
        return row
    }

    override fun findViews(view: View, viewType: Int) {}

    override fun bindViewData(position: Int, item: MessageInfo, viewType: Int) {
        (binding.root.layoutParams as FrameLayout.LayoutParams).gravity = if (item.isSelf) Gravity.END else Gravity.START
        // Returning true consumes the long press, so no click fires when the finger lifts.
        binding.root.setOnLongClickListener { listener?.onLongClick(it, item); true }
        bindViewData(binding, position, item)
    }
}
