/*
 * A text view that sets its text to a count and sets its own visibility from that same count, in
 * one call.
 */
package com.fendelix.im.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows an unread count; hidden while the count is 0.
 */
class UnreadCountTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setUnreadCount(count: Int) {
        text = count.toString()
        // Zero and negative counts both hide the view; the text is still updated.
        visibility = if (count > 0) VISIBLE else GONE
    }
}
