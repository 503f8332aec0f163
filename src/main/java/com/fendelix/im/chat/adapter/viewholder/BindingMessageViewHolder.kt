/*
 * Extends the base chat row with an avatar view beside the bound content, and lets subclasses fill
 * the content through bindItem. createView builds the row and the avatar once. The base item bind
 * calls the typed bindViewData overridden here, which places the avatar on the sender's side,
 * moves the content clear of it and then calls bindItem.
 */
package com.fendelix.im.chat.adapter.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.fendelix.im.model.MessageInfo
import im.listener.ChatEventListener

/**
 * A MessageHolder whose row also shows the sender's avatar beside the content (unless isAvatarShown says no);
 * a tap on the peer's avatar goes to the listener.
 */
abstract class BindingMessageViewHolder<B : ViewDataBinding>(
    listData: List<MessageInfo>,
    listener: ChatEventListener?
) : MessageHolder<B>(listData, listener) {
    /**
     * Stays null when isAvatarShown returned false during createView, and bindViewData then skips
     * all avatar work.
     */
    private var avatar: SimpleDraweeView? = null

    abstract fun bindItem(binding: B, position: Int, model: MessageInfo)

    open fun isAvatarShown(): Boolean = true

    fun getEventListener(): ChatEventListener? = listener

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val row = super.createView(inflater, parent) as FrameLayout
        if (isAvatarShown()) {
            // Converts 36 density-independent pixels to pixels, truncated; at density 3.0 this
            // gives 108, used for both width and height.
            val size = (36 * parent.resources.displayMetrics.density).toInt()
            avatar = SimpleDraweeView(parent.context).also { row.addView(it, FrameLayout.LayoutParams(size, size)) }
        }
        return row
    }

    override fun bindViewData(binding: B, position: Int, model: MessageInfo) {
        avatar?.let {
            // The avatar takes the content's side, and the content gets a margin equal to the
            // avatar width on that side only. For example, a peer message with a 108 px avatar
            // gets marginStart 108 and marginEnd 0. Both margins are rewritten on every bind, so
            // no value from an earlier message remains.
            val side = if (model.isSelf) Gravity.END else Gravity.START
            (it.layoutParams as FrameLayout.LayoutParams).gravity = side
            (binding.root.layoutParams as FrameLayout.LayoutParams).marginStart = if (model.isSelf) 0 else it.layoutParams.width
            (binding.root.layoutParams as FrameLayout.LayoutParams).marginEnd = if (model.isSelf) it.layoutParams.width else 0
            it.setImageURI(model.faceUrl)
            // The user's own avatar and the peer's avatar call different listener methods; with a
            // null listener a tap does nothing.
            it.setOnClickListener { if (model.isSelf) listener?.onMyAvatarClick() else listener?.onUserAvatarClick() }
        }
        // Runs after the avatar layout changes, so subclasses see the final layout params.
        bindItem(binding, position, model)
    }
}
