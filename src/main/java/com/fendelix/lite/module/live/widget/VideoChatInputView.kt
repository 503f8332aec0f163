/*
 * Provides a chat input bar for live video that slides up by a stored keyboard height when shown
 * and back down when hidden, opening or closing the soft keyboard along with it. showView first
 * attaches a KeyboardHeightObserver. The observer's listener hides the bar whenever the keyboard
 * closes, so dismissing the keyboard also dismisses the input. Every show or hide goes through
 * updateInputVision, which does nothing when the bar is already in the target state and otherwise
 * reports the offset to visibilityListener. Tapping send hands the text to callback and clears the
 * field; tapping the touch area only closes the keyboard.
 */
package com.fendelix.lite.module.live.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import app.ui.keyboard.KeyboardHeightObserver
import util.ActivityUtils
import util.ResourceUtils
import com.fendelix.lite.R
import com.fendelix.lite.databinding.VideoMessageInputBinding
import listener.ResultListener as Callback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VideoChatInputView(context: Context, attrs: AttributeSet) :
    AbsWidgetView<String, VideoMessageInputBinding>(context, attrs), View.OnClickListener {

    /**
     * Receives the field's text on each send tap; when null, the text is still cleared.
     */
    var callback: OnSendListener? = null

    /**
     * Holds the pending timed hide of the translation tip; it is disposed before each new show or
     * hide, so at most one timer is live.
     */
    private var hideTranslationDisposable: Disposable? = null

    /**
     * Created by initKeyboardChangeListener and dropped on detach; while non-null, later showView
     * calls reuse the existing observer.
     */
    private var keyboardChangeListener: KeyboardHeightObserver? = null
    /**
     * Stays zero until the first keyboard-shown event and then keeps that first height for the
     * life of this view.
     */
    private var keyboardHeight = 0
    private val keyboardListener: KeyboardHeightObserver.KeyboardStateListener =
        object : KeyboardHeightObserver.KeyboardStateListener {
            override fun onKeyboardStateChanged(isShowing: Boolean, keyboardHeight: Int) {
                if (isShowing) {
                    ActivityUtils.saveKeyboardHeight(keyboardHeight)
                }
                // A closing keyboard hides the bar; if the bar is already hidden, hideView returns
                // false and nothing else happens.
                if (!isShowing) {
                    hideView()
                    return
                }
                // Only the first shown event calls showView; for example, heights 800 then 820
                // store 800, and the second event changes nothing.
                if (this@VideoChatInputView.keyboardHeight == 0) {
                    this@VideoChatInputView.keyboardHeight = keyboardHeight
                    showView()
                }
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.video_message_input
    }

    override fun initView() {
        val binding = mBinding
        binding.vTouch.setOnClickListener(this)
        binding.ibSend.setOnClickListener(this)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is the number of characters inserted by this single change, so a typed
                // character picks the first icon and a deletion (count 0) picks the second.
                binding.ibSend.setImageResource(
                    if (count > 0) 2131231689
                    else 2131231690
                )
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onClick(view: View) {
        if (view.id == R.id.ibSend) {
            // Sends the current text even when empty, then clears both the text and the hint.
            callback?.onSend(mBinding.etInput.text.toString())
            mBinding.etInput.setText("")
            mBinding.etInput.hint = ""
        } else if (view.id == R.id.vTouch) {
            hideKeyBoard()
        }
    }

    /**
     * Makes this view the vTouch click handler again after setOutSideListener replaced it, so
     * touches close the keyboard once more.
     */
    fun resetListener() {
        mBinding.vTouch.setOnClickListener(this)
    }

    fun setOutSideListener(listener: View.OnClickListener) {
        mBinding.vTouch.setOnClickListener(listener)
    }

    /**
     * The observer reference is dropped after detaching, so initKeyboardChangeListener creates a
     * new one on reattach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keyboardChangeListener?.let {
            it.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardChangeListener?.setListener(null)
        keyboardChangeListener = null
    }

    override fun showView(): Boolean {
        // The observer is attached before the bar is shown so that the keyboard's shown and hidden
        // events reach keyboardListener.
        initKeyboardChangeListener()
        // Returns false without touching the keyboard when the bar already sits at the target
        // offset and visibility.
        if (!updateInputVision(true)) {
            return false
        }
        showKeyBoard()
        return true
    }

    /**
     * The Boolean argument does not affect the outcome; this delegates to the callback overload.
     */
    override fun hideView(resultCallback: Callback<Boolean>?, ignored: Boolean): Boolean {
        return hideView(resultCallback)
    }

    override fun hideView(resultCallback: Callback<Boolean>?): Boolean {
        // The callback receives the same value that is returned, and false means no state changed.
        return if (hideView()) {
            resultCallback?.onResult(true)
            true
        } else {
            resultCallback?.onResult(false)
            false
        }
    }

    override fun showView(callback: Callback<Boolean>?): Boolean {
        return if (showView()) {
            callback?.onResult(true)
            true
        } else {
            callback?.onResult(false)
            false
        }
    }

    override fun hideView(): Boolean {
        if (!updateInputVision(false)) {
            return false
        }
        hideKeyBoard()
        return true
    }

    /**
     * Reads the height stored under the video_input key; this value is separate from the
     * keyboardHeight field.
     */
    private fun ensureKeyboardHeight(): Int {
        val keyBoardHeight = ActivityUtils.getKeyboardHeight("video_input")
        return keyBoardHeight
    }

    private fun updateInputVision(isVisible: Boolean): Boolean {
        val localKeyboardHeight = ensureKeyboardHeight()
        // Showing moves the bar up by the height and hiding moves it down by the same amount; for
        // example, height 800 gives -800 or 800.
        val translationY = if (isVisible) -localKeyboardHeight else localKeyboardHeight
        val targetVisibility = if (isVisible) View.VISIBLE else View.GONE

        // 判断当前状态和目标状态是否一致
        if (this.translationY == translationY.toFloat() && visibility == targetVisibility) {
            // 状态一致，不执行任何操作
            return false
        }
        // The 200 ms slide starts first, but visibility switches at once, so a hidden bar is GONE
        // while its slide is still running.
        animate()
            .translationY(translationY.toFloat())
            .setDuration(200)
            .start()
        if (isVisible) {
            alpha = 1f
            visibility = View.VISIBLE
            // Posting defers the keyboard request until after the current layout pass.
            post { this@VideoChatInputView.showKeyBoard() }
        } else {
            alpha = 0f
            visibility = View.GONE
        }
        // Listeners receive the signed offset, for example -800 when shown.
        visibilityListener?.onKeyboardChanged(isVisible, false, translationY)
        return true
    }

    private fun hideTranslationTip() {
        // Cancels the timed hide so it cannot fire again after this hide.
        hideTranslationDisposable?.dispose()
        val translationTipView = mBinding.tvTranslationTip
        hideFooterTip(translationTipView)
    }

    private fun hideFooterTip(tipView: View) {
        // The tip fades out while dropping 10dp and becomes GONE only when the animation ends.
        tipView.animate()
            .alpha(0f)
            .translationY(ResourceUtils.dpToPx(10f).toFloat())
            .setDuration(250)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    tipView.visibility = View.GONE
                }
            })
            .start()
    }

    private fun initKeyboardChangeListener() {
        // Prevents a second observer from being attached while one is still held.
        if (keyboardChangeListener != null) {
            return
        }
        val keyboard = KeyboardHeightObserver(this)
        keyboardChangeListener = keyboard
        keyboard.setListener(keyboardListener)
    }

    private fun showKeyBoard() {
        mBinding.etInput.requestFocus()
        // Focus is taken at once, but the keyboard request waits 200 ms, the same length as the
        // slide.
        this.postDelayed({
            ActivityUtils.showKeyboard(context, mBinding.etInput)
        }, 200)
    }

    private fun hideKeyBoard(): Boolean {
        ActivityUtils.hideKeyboard(context, mBinding.etInput)
        return true
    }

    private fun showFooterTip(tipView: View, listener: AnimatorListenerAdapter) {
        // The wrapper makes the tip visible when the fade-in starts and forwards start, cancel and
        // end to listener.
        tipView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(140)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    tipView.visibility = View.VISIBLE
                    listener.onAnimationStart(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    listener.onAnimationCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    listener.onAnimationEnd(animation)
                }
            })
            .start()
    }

    private fun showTranslationTip() {
        hideTranslationDisposable?.dispose()
        val translationTipView = mBinding.tvTranslationTip
        showFooterTip(translationTipView, object : AnimatorListenerAdapter() {
            // A cancelled fade-in hides the tip instead of leaving it partly visible.
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                hideTranslationTip()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Once fully shown, the tip stays for 2000 ms and then hides on the main thread; a
                // timer error also hides it.
                hideTranslationDisposable = Observable.just(0)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ hideTranslationTip() }, { hideTranslationTip() })
            }
        })
    }

    /**
     * Implemented by whoever sets callback, to receive the sent text.
     */
    interface OnSendListener {
        fun onSend(content: String)
    }

    /**
     * Returns the stored height from ensureKeyboardHeight, not the keyboardHeight field.
     */
    public fun getKeyboardHeight(): Int {
        return ensureKeyboardHeight()
    }
}
