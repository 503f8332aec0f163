/*
 * Shows a full-screen, non-cancelable rating prompt with five star images and a looping hand hint
 * that sweeps across them. A tap on a star stops the hint and fixes the rating. The fifth star
 * opens the store listing and closes the dialog. A lower star slides the title, stars and tap hint
 * up, then reveals the feedback field, email line and submit button. The hint animator is started
 * in onViewCreated and cancelled on any star tap and on dismissal.
 */
package com.fendelix.lite.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.fendelix.lite.R
import com.fendelix.lite.base.BaseDialogFragment
import com.fendelix.lite.databinding.RatingDialogBinding
import com.fendelix.lite.helper.defaultPrefs

import app.media.PreferenceUtils
import app.bootstrap.AppBootstrap

import app.util.ToastHelper as ToastUtils
import util.ActivityUtils
import util.ResourceUtils

class RatingDialogFragment: BaseDialogFragment() {

    /**
     * Called after the base class has handled the dismissal, whichever path closed the dialog:
     * close button, submit or five-star redirect.
     */
    var onDismissListener: DialogInterface.OnDismissListener? = null
    private lateinit var dialogBinding: RatingDialogBinding
    /**
     * Looping hint animator; it stays null until onViewCreated creates it.
     */
    private var mIvHandleAnimator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle()
        // With this off, back and outside touches do nothing, so the close button, submit or a
        // five-star tap are the only ways out.
        isCancelable = false

        dialogBinding = RatingDialogBinding.inflate(inflater, container, false)
        // Joins the two resource strings directly, with no separator added between them.
        dialogBinding.tvEmail.text = ResourceUtils.getString(R.string.write_to_us) + ResourceUtils.getString(R.string.email)
        dialogBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        dialogBinding.tvSubmit.setOnClickListener {
            onSubmitClicked()
        }
        return dialogBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
        // Stops the infinite hint loop so its update listener no longer touches the views after
        // the dialog is gone.
        mIvHandleAnimator?.cancel()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Stretches the dialog window to fill the screen in both directions.
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stars = arrayOf(
            dialogBinding.ivStar1,
            dialogBinding.ivStar2,
            dialogBinding.ivStar3,
            dialogBinding.ivStar4,
            dialogBinding.ivStar5
        )
        // Each listener keeps its own index, so the first star passes 0 and the fifth passes 4.
        stars.forEachIndexed { index, iv ->
            iv.setOnClickListener {
                dialogBinding.ivHand.visibility = View.GONE
                mIvHandleAnimator?.cancel()
                onStarClicked(stars, index, true)
            }
        }

        val isRtl = ActivityUtils.isRtl()
        // Runs 0 to 190 over 3 s and repeats. Each value is a dp offset for the hand and also
        // picks the lit star.
        mIvHandleAnimator = ValueAnimator.ofInt(0, 190).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                // The hand stays opaque up to 179 and then fades in the last ten steps: 180 gives
                // 250, 185 gives 125 and 190 gives 0.
                if (animatedValue < 180) {
                    dialogBinding.ivHand.imageAlpha = 255
                } else {
                    dialogBinding.ivHand.imageAlpha = (190 - animatedValue) * 25
                }

                // In right-to-left layouts the offset is negated, so the hand moves the other way.
                dialogBinding.ivHand.translationX = (ResourceUtils.dpToPx(animatedValue.toFloat()) * (if (isRtl) -1 else 1)).toFloat()

                // Integer division maps 0–44 to star 0, 45–89 to 1, 90–134 to 2, 135–179 to 3 and
                // 180–190 to 4. Passing false only repaints the stars and triggers nothing.
                onStarClicked(stars, animatedValue / 45, false)
            }
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        // Sets the flag each time the view is created.
        PreferenceUtils.putValue(defaultPrefs, "rate_showed", true)
    }

    /**
     * Set once and never reset, so only the first low rating plays the slide-up. Later low taps
     * only repaint the stars.
     */
    private var isAnimating = false
    /**
     * Image levels mark state: stars before the index get 1, the chosen one gets 2 and those after
     * it get 0. Only a real tap (isFinal) acts on the choice.
     */
    private fun onStarClicked(stars: Array<ImageView>, index: Int, isFinal: Boolean) {
        stars.forEachIndexed { i, iv ->
            if (i < index) {
                iv.setImageLevel(1)
            } else if (i == index) {
                iv.setImageLevel(2)
            } else {
                iv.setImageLevel(0)
            }
        }
        if (isFinal) {
            // Index 4 is the fifth star, the only one that leads to the store page.
            if (index >= 4) {
                ActivityUtils.openUri(requireContext(), Uri.parse("market://details?id=com.fendelix.lite"))
                dismissAllowingStateLoss()
            } else {
                if (!isAnimating) {
                    isAnimating = true
                    dialogBinding.ivThumb.isEnabled = false
                    dialogBinding.tvTitle.isEnabled = false

                    // Each holder moves a view's y from its current position to 200 dp higher. The
                    // star holder is built from the third star's y, and all five stars share it.
                    val pvTitleH = PropertyValuesHolder.ofFloat(
                        "y", dialogBinding.tvTitle.y,
                        dialogBinding.tvTitle.y - ResourceUtils.dpToPx(200f)
                    )
                    val pvStarH = PropertyValuesHolder.ofFloat(
                        "y", dialogBinding.ivStar3.y,
                        dialogBinding.ivStar3.y - ResourceUtils.dpToPx(200f)
                    )
                    val pvTapH = PropertyValuesHolder.ofFloat(
                        "y", dialogBinding.tvTap.y,
                        dialogBinding.tvTap.y - ResourceUtils.dpToPx(200f)
                    )
                    val animSet = AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.tvTitle, pvTitleH),
                            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar1, pvStarH),
                            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar2, pvStarH),
                            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar3, pvStarH),
                            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar4, pvStarH),
                            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar5, pvStarH),
                            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.tvTap, pvTapH)
                        )
                        duration = 300
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The feedback controls show, enabled, only after the slide finishes.
                                dialogBinding.et.isEnabled = true
                                dialogBinding.tvEmail.isEnabled = true
                                dialogBinding.tvSubmit.isEnabled = true
                                dialogBinding.et.visibility = View.VISIBLE
                                dialogBinding.tvEmail.visibility = View.VISIBLE
                                dialogBinding.tvSubmit.visibility = View.VISIBLE
                            }
                        })
                    }
                    animSet.start()
                }
            }
        }
    }

    /**
     * Shows a short confirmation toast through the app context, then closes the dialog.
     */
    private fun onSubmitClicked() {
        ToastUtils.showShort(AppBootstrap.appContext, R.string.sent)
        dismissAllowingStateLoss()
    }

    override fun setStyle() {
        dialog?.run {
            this.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.requestFeature(Window.FEATURE_NO_TITLE)
                // Clears the window background, drops the title bar and sets the enter and exit
                // animation style. It runs only if a dialog and window already exist.
                it.setWindowAnimations(R.style.DialogAnimation)
            }
        }
    }

    /**
     * Shows the dialog under the fixed TAG.
     */
    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "RatingDialog"
    }
}
