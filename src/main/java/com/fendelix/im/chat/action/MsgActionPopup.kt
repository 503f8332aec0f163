/*
 * Builds the attach popup for a long-pressed message and routes its two buttons to the callback.
 * Each button runs its callback first and then closes the popup.
 */
package com.fendelix.im.chat.action

import android.content.Context
import android.view.View
import com.fendelix.im.R
import com.fendelix.im.model.MessageInfo
import com.lxj.xpopup.core.AttachPopupView
import im.listener.LifecycleCallback

/**
 * The actions on a long-pressed message: recall (own messages only) goes to callback.onReset, delete to
 * callback.onUnload; onLoad runs when the popup is built.
 */
class MsgActionPopup(context: Context, private val info: MessageInfo, private val callback: LifecycleCallback) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_msg_action

    override fun onCreate() {
        super.onCreate()
        // onLoad fires on every onCreate, before any click listener is wired.
        callback.onLoad()
        findViewById<View>(R.id.tv_recall).apply {
            // The recall button is in the layout for every message, but it is visible only when
            // the message is the user's own.
            visibility = if (info.isSelf) View.VISIBLE else View.GONE
            setOnClickListener {
                callback.onReset()
                dismiss()
            }
        }
        findViewById<View>(R.id.tv_delete).setOnClickListener {
            callback.onUnload()
            dismiss()
        }
    }
}
