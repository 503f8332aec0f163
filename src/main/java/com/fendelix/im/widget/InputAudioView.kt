/*
 * Turns a hold-to-talk area into a voice recorder with a running seconds counter. Touch events on
 * ll_audio drive the flow. A press starts recording through AudioManager and starts the counter.
 * Each move compares the finger's height with the press point to arm or disarm cancelling. Release
 * stops both. AudioManager answers through a callback that is posted to the UI thread, where
 * recordComplete reads the shared audioCancel flag and the recorded duration to pick the final
 * status for the callback owner.
 */
package com.fendelix.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat3.AudioManager
import com.fendelix.im.R
import util.ResourceUtils
import java.util.concurrent.TimeUnit

class InputAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives every status change. All calls on it are null-safe, so recording still works
     * without a callback, but nothing is reported.
     */
    var callback: AudioRecordCallback? = null
    private var mView: View? = null
    /**
     * True while the gesture counts as cancelled. It is set at the press, updated on each move,
     * and set again from the release position.
     */
    private var audioCancel: Boolean = false
    /**
     * The Y of the press inside ll_audio, used as the baseline for the 100-pixel upward cancel
     * threshold.
     */
    private var startRecordY: Float = 0f
    private var tvDuration: TextView? = null

    init {
        mView = LayoutInflater.from(context).inflate(R.layout.layout_audio_ui, this)
        tvDuration = mView?.findViewById(R.id.tv_load_audio)
        val tvTips: TextView? = mView?.findViewById(R.id.tv_audio_tips)

        val ll: ViewGroup? = findViewById(R.id.ll_audio)
        ll?.setOnTouchListener { v, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    audioCancel = true
                    startRecordY = event.y
                    callback?.onRecordStatusChange(RecordStatus.RECORD_START)
                    AudioManager.startRecord(context,
                            object : AudioManager.ResultCallback {

                                // The result arrives through a callback, and post moves the
                                // handling onto this view's UI thread before the counter is reset.
                                override fun onResult(success: Boolean) {
                                    post {
                                        recordComplete(success)
                                        mCountDownHelper.reset()
                                    }
                                }

                            })
                    mCountDownHelper.startCountDown()
                    tvTips?.text = ResourceUtils.getString2(R.string.tx_hint_release_send)
                    ll.isSelected = true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: a press at y=500 with the finger now at y=380 gives -120, which is
                    // below -100, so the gesture is cancelled. At y=450 the difference is -50, so
                    // it is not.
                    if (event.y - startRecordY < -100) {
                        audioCancel = true
                        callback?.onRecordStatusChange(RecordStatus.RECORD_CANCEL)
                    } else {
                        // RECORD_START is reported again only when switching back from cancelled.
                        // This also happens on the first in-range move after the press, because
                        // the press set audioCancel to true.
                        if (audioCancel) {
                            callback?.onRecordStatusChange(RecordStatus.RECORD_START)
                        }
                        audioCancel = false
                    }
                    tvTips?.text = ResourceUtils.getString2(R.string.tx_hint_release_send)
                    ll.isSelected = true
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Inflating with a root returns that root, so mView is this view and the click
                    // goes through its own click handling.
                    mView?.performClick()
                    // Only the release position decides cancelling here, whatever the earlier
                    // moves reported.
                    audioCancel = event.y - startRecordY < -100
                    callback?.onRecordStatusChange(RecordStatus.RECORD_STOP)
                    AudioManager.stopRecord()
                    mCountDownHelper.reset()
                    tvTips?.text = ResourceUtils.getString2(R.string.tx_hold_talk)
                    ll.isSelected = false
                }
            }
            // Consuming every event keeps MOVE, UP and CANCEL coming to this listener for the
            // whole gesture.
            return@setOnTouchListener true
        }
    }

    /**
     * Makes the final decision after AudioManager answers. A failed result or a zero duration
     * gives RECORD_FAILED. Otherwise cancelling wins, then a duration under 1000 gives
     * RECORD_TOO_SHORT; any other case gives RECORD_STOP followed by RECORD_SEND carrying the
     * duration.
     */
    private fun recordComplete(success: Boolean) {
        val audioDuration: Int = AudioManager.getAudioDuration()
        if (success && audioDuration != 0) {
            // 当前是否发送语音 状态
            if (audioCancel) {
                callback?.onRecordStatusChange(RecordStatus.RECORD_CANCEL)
                return
            }
            // 当前语音 录制时长太短
            if (audioDuration < 1000) {
                callback?.onRecordStatusChange(RecordStatus.RECORD_TOO_SHORT)
                return
            }
            callback?.onRecordStatusChange(RecordStatus.RECORD_STOP)
            // 发送语音
            callback?.onRecordStatusChange(RecordStatus.RECORD_SEND, audioDuration)
            return
        }
        callback?.onRecordStatusChange(RecordStatus.RECORD_FAILED)
    }

    /**
     * Ticks once a second on the view's handler to show elapsed seconds. The handler is null while
     * the view is detached, and then nothing is scheduled.
     */
    private inner class CountDownHelper : Runnable {

        private var seconds = 0L

        override fun run() {
            seconds++
            tvDuration?.text = ResourceUtils.getFormattedString(R.string.tx_load_audio, seconds)
            // Reschedules itself, so it keeps running until reset removes it. After three ticks
            // the label shows 3.
            handler?.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
        }

        fun startCountDown() {
            // Resetting first removes any pending tick, so two tick chains never run at once.
            reset()
            handler?.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
        }

        fun reset() {
            handler?.removeCallbacks(this)
            seconds = 0
            tvDuration?.text = ResourceUtils.getFormattedString(R.string.tx_load_audio, 0)
        }
    }

    /**
     * Initialized after the init block. This works because the touch listener reads it only when
     * events arrive, after construction has finished.
     */
    private val mCountDownHelper: CountDownHelper = CountDownHelper()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the tick chain so it does not keep running after the view leaves the window.
        mCountDownHelper.reset()
    }

    interface AudioRecordCallback {

        /**
         * The duration defaults to 0; only RECORD_SEND passes the recorded duration.
         */
        fun onRecordStatusChange(recordStatus: RecordStatus, duration: Int = 0)

    }
}
