/*
 * Builds a bottom-sheet menu at run time by appending rows, dividers and a cancel row to the
 * binding's container, in the order the build calls are made. Each row runs its optional action
 * and then dismisses the sheet. The build methods touch binding, so they work only after
 * onCreateView; viewProcessor is the hook for that and receives the dialog from onViewCreated. The
 * shared layout params are made once per instance in init. show and dismissAllowingStateLoss drop
 * any exception thrown by the base class.
 */
package com.fendelix.lite.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fendelix.lite.R
import com.fendelix.lite.databinding.BottomSelectDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util.ResourceUtils

class BottomSelectDialog : BottomSheetDialogFragment() {
  lateinit var binding: BottomSelectDialogBinding

  override fun dismissAllowingStateLoss() {
    try {
      super.dismissAllowingStateLoss()
    } catch (ignore: Exception) {
    }
  }

  override fun show(fragmentManager: FragmentManager, tag: String?) {
    try {
      super.show(fragmentManager, tag)
    } catch (ignore: Exception) {
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(
        STYLE_NORMAL,
        R.style.AppBottomSheetDialogTheme,
    )
  }

  override fun onCreateView(
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = BottomSelectDialogBinding.inflate(layoutInflater, viewGroup, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // If no processor is set, nothing adds rows at this point.
    viewProcessor?.process(this)
  }

  fun build0_5DividerItem(): BottomSelectDialog {
    val divider = View(activity)
    divider.setBackgroundColor(Color.parseColor("#FFE6E6E6"))
    binding.container.addView(
        divider,
        _0_5dpLayoutParams,
    )
    return this
  }

  /**
   * No colour is set, so this adds a blank full-width 6dp gap rather than a visible line.
   */
  fun build6dpDividerItem(): BottomSelectDialog {
    val divider = View(activity)
    binding.container.addView(
        divider,
        _6dpLayoutParams,
    )
    return this
  }

  /**
   * createItemView has already added this row with the shared 56dp params. Assigning new
   * layoutParams here gives only this row its own 56dp height, 8dp side margins and an extra 8dp
   * bottom margin, and the background set here replaces the ripple.
   */
  fun buildCancelItem(text: String, onClick: (() -> Unit)? = null): BottomSelectDialog {
    val item = createItemView(text, onClick)
    item.setTextColor(
        ResourceUtils.getColorStateList(
            R.color.selector_dialog_item_text_color,
        ),
    )
    item.textSize = 18f
    item.setBackgroundResource(R.drawable.selector_select_cancel_bg)
    item.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    item.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        ResourceUtils.dp2px(56f),
    ).also { lp ->
      val margin = ResourceUtils.dp2px(8f)
      lp.marginEnd = margin
      lp.marginStart = margin
      lp.bottomMargin = margin
    }
    return this
  }

  fun buildItem(
    text: String,
    onClick: (() -> Unit)?,
    textColorRes: Int,
    backgroundRes: Int,
  ): BottomSelectDialog {
    val item = createItemView(text, onClick)
    // Fake bold thickens the text without a bold typeface. The background resource replaces the
    // themed ripple that createItemView set.
    item.paint.isFakeBoldText = true
    item.setTextColor(ResourceUtils.getColorStateList(textColorRes))
    item.textSize = 18f
    item.setBackgroundResource(backgroundRes)
    return this
  }

  private fun createItemView(text: String, onClick: (() -> Unit)? = null): TextView {
    val item = TextView(activity)
    item.text = text
    item.gravity = Gravity.CENTER
    // The caller's action runs first, then the sheet is dismissed whether or not an action was
    // given.
    item.setOnClickListener {
      onClick?.invoke()
      dismissAllowingStateLoss()
    }

    val typedValue = TypedValue()
    // The theme's selectableItemBackground is resolved into typedValue, then read back as a
    // drawable so the row shows the standard touch feedback. Without an activity the row keeps no
    // such background.
    if (activity != null) {
      activity?.theme?.resolveAttribute(
          android.R.attr.selectableItemBackground,
          typedValue,
          true,
      )
      val ta = activity?.theme?.obtainStyledAttributes(
          typedValue.resourceId,
          intArrayOf(android.R.attr.selectableItemBackground),
      )
      item.background = ta?.getDrawable(0)
    }

    // Every row added here shares the same _56dpLayoutParams object, so changing it changes all
    // rows that still use it.
    binding.container.addView(
        item,
        _56dpLayoutParams,
    )
    return item
  }

  /**
   * This is read only in onViewCreated, so it must be set before the view is created to have any
   * effect.
   */
  var viewProcessor: ViewProcessor? = null

  fun interface ViewProcessor {
    fun process(dialog: BottomSelectDialog)
  }

  var _56dpLayoutParams: LinearLayout.LayoutParams
  var _0_5dpLayoutParams: LinearLayout.LayoutParams
  var _6dpLayoutParams: LinearLayout.LayoutParams
  var _wrapLayoutParams: LinearLayout.LayoutParams

  /**
   * These params are built while the fragment is constructed, using dp2px. All but the 6dp params
   * get 8dp start and end margins.
   */
  init {
    _56dpLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        ResourceUtils.dp2px(56f),
    ).also { lp ->
      val margin = ResourceUtils.dp2px(8f)
      lp.marginEnd = margin
      lp.marginStart = margin
    }
    _0_5dpLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        ResourceUtils.dp2px(0.5f),
    ).also { lp ->
      val margin = ResourceUtils.dp2px(8f)
      lp.marginEnd = margin
      lp.marginStart = margin
    }
    _6dpLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        ResourceUtils.dp2px(6f),
    )
    _wrapLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    ).also {
      val margin = ResourceUtils.dp2px(8f)
      it.marginEnd = margin
      it.marginStart = margin
    }
  }

  companion object {
    /**
     * 构建BottomSelectDialog
     *
     * @return BottomSelectDialog
     */
    fun newInstance(): BottomSelectDialog {
      // An empty Bundle is attached so that arguments is non-null from the start.
      val dialog = BottomSelectDialog()
      dialog.arguments = Bundle()
      return dialog
    }
  }
}
