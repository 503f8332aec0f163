package app.call

import android.os.CountDownTimer

/**
 * A [CountDownTimer] subclass which send callback to the [callback] when timer finished.
 * @param millisInFuture The number of millis in the future from the call to [start] until the countdown is done and onFinish() is called.
 * @param countDownInterval The interval along the way to receive onTick(long) callbacks.
 * @param callback The callback which will been run when timer finished.
 */
open class CallbackCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val callback: (() -> Unit)? = null
) : CountDownTimer(
    millisInFuture, countDownInterval
) {
    /**
     * Empty, so ticks do nothing unless a subclass overrides this.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * Nothing happens when callback is null; it runs on the looper thread that created the timer.
     */
    override fun onFinish() {
        callback?.invoke()
    }
}
