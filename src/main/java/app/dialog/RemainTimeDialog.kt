/*
 * Shows a dialog with the user's gem balance, a styled description and a countdown whose expiry
 * takes the same path as the close button. createContentView builds the text and sets the binding
 * that show later reads, so the content view must exist before show runs. show starts a
 * RemainCountDownTimer that drives a sector progress view and the seconds label. Close, continue,
 * dismissal and expiry all cancel that timer.
 */
package app.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.account.AccountState
import app.media.UserIdMapper
import app.util.getColor
import app.util.getFormattedString
import com.fendelix.lite.R
import com.fendelix.lite.data.model.user.User
import com.fendelix.lite.databinding.RemainTimeLayoutBinding
import java.util.concurrent.TimeUnit

class RemainTimeDialog(
    context: Context,
    private val user: User,
    private val continueCallback: (() -> Unit)?,
    private val durationSeconds: Long
) : BaseDialog(context) {

    private lateinit var binding: RemainTimeLayoutBinding

    private var countDownTimer: CountDownTimer? = null

    override fun createContentView(inflater: LayoutInflater, viewGroup: FrameLayout): View {
        binding = RemainTimeLayoutBinding.inflate(inflater, viewGroup, false)
        binding.tvCoinsNum.text = AccountState.getGemsBalance().toString()
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.tvContinue.setOnClickListener(this::onContinueClick)

        // The string from mapUserId is nested into remain_time_desc, which is nested into
        // remain_time_tips; both spans are then placed by searching the final text.
        val chatPrice = UserIdMapper.mapUserId(user.userId)
        val str = R.string.remain_time_tips
            .getFormattedString(R.string.remain_time_desc.getFormattedString(chatPrice))
        val spannableStr = SpannableStringBuilder(str)
        // The "@" placeholder in the text is shown as the gem icon
        val start1 = str.indexOf("@")
        spannableStr.setSpan(
            ImageSpan(context, R.drawable.ic_gem_s),
            start1, start1 + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only the first occurrence of chatPrice in the text is coloured.
        val start2 = str.indexOf(chatPrice)
        spannableStr.setSpan(
            ForegroundColorSpan(R.color.color_FF1FD1.getColor()),
            start2, start2 + chatPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDesc.text = spannableStr

        binding.tvCoinsNum.text = AccountState.getGemsBalance().toString()
        return binding.root
    }

    override fun show(callback: (() -> Unit)?) {
        super.show(callback)
        if (!shouldCountDown) return
        if (durationSeconds > 0) {
            binding.tvCountDown.text = durationSeconds.toString()
            // Cancelling any earlier timer keeps two timers from updating the same views if show
            // runs again.
            countDownTimer?.cancel()
            countDownTimer = RemainCountDownTimer(
                TimeUnit.SECONDS.toMillis(durationSeconds), 100L
            )
            countDownTimer?.start()
        }
    }

    override fun onDismissed() {
        super.onDismissed()
        // Stops ticks from updating views after the dialog is gone.
        countDownTimer?.cancel()
    }

    private fun onClose() {
        dismissDialog()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun onContinue() {
        dismissDialog()
        countDownTimer?.cancel()
        countDownTimer = null
        continueCallback?.invoke()
    }

    private fun onCloseClick(view: View) {
        onClose()
    }

    private fun onContinueClick(view: View) {
        onContinue()
    }

    override fun isCancelable() = false
    override fun isCanceledOnTouchOutside() = false

    private var shouldCountDown = true

    inner class RemainCountDownTimer(
        private val duration: Long,
        interval: Long
    ) : CountDownTimer(duration, interval) {

        private var lastSeconds: Long = duration.div(1000)

        override fun onTick(millisUntilFinished: Long) {
            // Percent of time left, e.g. 7450 of 10000 ms gives 74.5.
            binding.sectorProgress.setPercent(millisUntilFinished.toFloat() / duration * 100)
            // Integer division rounds down: with 10000 ms, lastSeconds starts at 10 and a first
            // tick near 9990 ms shows 9; the label is rewritten only when the whole-second value
            // changes.
            millisUntilFinished.div(1000).let { seconds ->
                if (seconds == lastSeconds) return
                lastSeconds = seconds
                binding.tvCountDown.text = seconds.toString()
            }
        }

        override fun onFinish() {
            // Expiry runs the close handler, which dismisses the dialog and cancels the timer.
            binding.ivClose.performClick()
            dismissDialog()
            countDownTimer = null
        }

    }

}
