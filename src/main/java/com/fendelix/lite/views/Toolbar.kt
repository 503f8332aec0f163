package com.fendelix.lite.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Title bar: a back button at the start and a centred title. Back finishes the activity unless a
 * listener is set.
 */
class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        maxLines = 1
        gravity = Gravity.CENTER
    }

    private val backView = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        scaleType = ImageView.ScaleType.CENTER
        setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    init {
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(backView, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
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
}
