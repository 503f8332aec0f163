/*
 * Shows an anchored popup with a pin/unpin action and a delete action for a conversation. Each tap
 * runs its callback and then dismisses the popup.
 */
package com.fendelix.im.conversation

import android.content.Context
import android.widget.TextView
import util.ResourceUtils
import com.fendelix.im.R
import com.lxj.xpopup.core.AttachPopupView

/**
 * 编辑conversation 弹框
 */
class EditConversationPop(
    var mContext: Context,
    val isTop: Boolean,
    var clickTop: () -> Unit,
    var clickDelete: () -> Unit,
) : AttachPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.pop_edit_conversation

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_top).apply {
            // When isTop is true the label offers unpinning, so the caller passes the
            // conversation's current pin state.
            text = ResourceUtils.getString(if (isTop) R.string.str_unpin_from_top else R.string.str_pin_to_top)
            setOnClickListener {
                clickTop()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_delete).apply {
            setOnClickListener {
                clickDelete()
                dismiss()
            }
        }
    }

}
