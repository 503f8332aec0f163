/*
 * Keeps a scroll view still when focus moves between its children.
 */
package com.fendelix.lite.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that does not jump to a child when the child takes focus; it moves only when
 * scrolled by the user or by code.
 */
class NoFocusScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Returning 0 tells ScrollView that no scroll is needed to bring a focused child's rectangle
     * into view.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int = 0
}
