package com.fendelix.lite.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * A ScrollView that does not scroll to a child taking focus; it moves only when its owner scrolls it.
 */
class NoFocusScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    override fun requestChildFocus(child: View?, focused: View?) {
    }
}
