/*
 * All three children are built in code and laid over one another in a FrameLayout by gravity, so
 * the title is centred on the full bar width, not on the space between the icon and the confirm
 * text. Callers set the title by text or resource, show the confirm text and then toggle it, and
 * may replace either click handler.
 */
package com.fendelix.lite.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.fendelix.lite.R

/**
 * Title bar of the app's screens: a back arrow that closes the screen, a centred title, and a
 * confirm text at the end, hidden until showTextConfirm.
 */
class Toolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply {
        textSize = 18f
        setTextColor(context.getColor(R.color.bindings_text_primary))
        maxLines = 1
    }

    private val confirmView = TextView(context).apply {
        setText(R.string.bindings_toolbar_confirm)
        textSize = 15f
        setTextColor(context.getColor(R.color.bindings_accent))
        gravity = Gravity.CENTER
        // 16dp of side padding, converted to pixels by the screen density; at density 3 this is
        // 48px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        visibility = View.GONE
    }

    private val backView = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        scaleType = ImageView.ScaleType.CENTER
        // Closes the screen only when the view's context is an Activity; in any other context a
        // tap does nothing until setOnBackClickListener replaces this handler.
        setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    init {
        // The back icon gets a 48dp square, and the confirm text spans the bar's full height, so
        // its tap area covers the whole strip at the end.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(backView, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(confirmView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    fun setTbTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTbTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        backView.setOnClickListener(listener)
    }

    fun showTextConfirm() {
        confirmView.visibility = View.VISIBLE
    }

    fun setOnConfirmClickListener(listener: OnClickListener?) {
        confirmView.setOnClickListener(listener)
    }

    fun setTextConfirmEnabled(enabled: Boolean) {
        confirmView.isEnabled = enabled
        // A disabled confirm text is also drawn at 40% opacity, not only made to ignore clicks.
        confirmView.alpha = if (enabled) 1f else 0.4f
    }
}
