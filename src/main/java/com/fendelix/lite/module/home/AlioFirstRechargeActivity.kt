/*
 * Shows a full-screen first-recharge offer: the first SKU from FirstRechargeViewModel, a looping
 * promo video and a countdown driven by CountDownHelper. onCreate wires the bindings and LiveData
 * observers and reads an anchor point from CountDownHelper. Unless launched with auto set, it then
 * grows the content in from that point, starts the video, registers as countdown listener and
 * acquires a screen flag; onDestroy undoes the last three. Buy taps go to the view model, and its
 * result returns through resultLiveData to handlePurchaseResult. Closing either finishes at once
 * (auto) or shrinks the content back to the anchor and finishes when that animation ends.
 */
package com.fendelix.lite.module.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.databinding.ActivityFirstRechargeBinding
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.helper.CountDownHelper.CountDownListener
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.home.viewmodel.FirstRechargeViewModel
import com.fendelix.lite.util.LocaleSetter
import com.fendelix.tracker.core.TrackParams
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import app.analytics.putTrackParams
import app.analytics.trackEvent
import app.media.ScreenFlags
import app.support.DownloadHelper
import util.ActivityUtils
import app.util.FileUtils
import util.ResourceUtils
import app.util.ToastHelper
import app.util.toYesNo
import billing.PurchaseResult
import kotlin.math.abs

class AlioFirstRechargeActivity : BaseActivity(), CountDownListener {

    companion object {
        const val TAG = "CountDownActivity"

        @JvmStatic
        fun launch(activity: Activity, auto: Boolean, params: TrackParams?) {
            val intent = Intent(activity, AlioFirstRechargeActivity::class.java).apply {
                putExtra("auto_status", auto)
                this.putTrackParams(params)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

    }

    private val viewModel: FirstRechargeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FirstRechargeViewModel::class.java)
    }
    private lateinit var binding: ActivityFirstRechargeBinding
    private var mSkuItem: SkuItem? = null
    private var auto = false
    /**
     * Makes the close path run once, even if the close button and the back key both reach
     * onBackPressed.
     */
    private var backPressed = false
    /**
     * Pixel offsets the content translates from on entry and back to on exit, computed in onCreate
     * from CountDownHelper's position.
     */
    private var pointX = 0
    private var pointY = 0
    private var lastClickBuyTimeStamp = 0L

    /**
     * zoomIn true fades and shrinks the content toward (pointX, pointY) and finishes at the end;
     * false reverses it. For false: alpha 0→1, scale 0→1 and translation from (pointX, pointY) to
     * (0, 0) over 300 ms. fillAfter keeps the final frame, so the content stays hidden until
     * finish takes effect.
     */
    private fun animationForContent(zoomIn: Boolean) {
        val fromAlpha = if (zoomIn) 1f else 0f
        val toAlpha = if (zoomIn) 0f else 1f
        val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        // The alpha range doubles as the scale factors, so size and opacity change together.
        val scaleAnimation = ScaleAnimation(fromAlpha, toAlpha, fromAlpha, toAlpha)
        val fromX = if (zoomIn) 0f else pointX.toFloat()
        val toX = if (zoomIn) pointX.toFloat() else 0f
        val fromY = if (zoomIn) 0f else pointY.toFloat()
        val toY = if (zoomIn) pointY.toFloat() else 0f
        val translateAnimation = TranslateAnimation(fromX, toX, fromY, toY)
        val animationSet = AnimationSet(true).apply {
            addAnimation(alphaAnimation)
            addAnimation(scaleAnimation)
            addAnimation(translateAnimation)
            fillAfter = true
            duration = 300
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (zoomIn) {
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        binding.content.startAnimation(animationSet)
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // Both params are set before trackEvent so the purchase_coin event carries them.
        trackParams["google_pay"] = (result.channel == "GOOGLE_PAY").toYesNo()
        trackParams["pay_result"] = result.success.toYesNo()
        trackEvent("purchase_coin")

        if (result.success) {
            ToastHelper.makeToastFromResource(this, R.string.recharge_payment_succeed, 0).show()
            UserCenter.instance.clearUser(null)
            finish()
        } else {
            ToastHelper.makeToastFromResource(this, R.string.recharge_payment_failed, 0).show()
        }
    }

    /**
     * The default is the bundled coins_default raw resource. A non-empty videoUrl replaces it with
     * the downloaded local file when that file exists, otherwise with the remote URL itself.
     */
    private fun playVideo() {
        val reward = CountDownHelper.getInstance().reward
        val mediaInfo = reward?.mediaInfo
        var path = RawResourceDataSource(this).apply {
            open(DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.coins_default)))
        }.uri.toString()
        val videoUrl = mediaInfo?.videoUrl
        if (!videoUrl.isNullOrEmpty()) {
            if (DownloadHelper.isDownloaded(videoUrl)) {
                val localPath = DownloadHelper.getLocalPath(videoUrl)
                if (FileUtils.fileExists(localPath)) {
                    path = localPath
                } else {
                    path = videoUrl
                }
            } else {
                path = videoUrl
            }
        }
        binding.videoView.apply {
            initPlayer()
            stop()
            setLooping(true)
            // Mute defaults to true when there is no reward media info.
            setMute(mediaInfo?.mute ?: true)
            setDataSource(path)
            start()
        }
    }

    /**
     * An empty list leaves the previous SKU and views unchanged, so the buy button keeps acting on
     * the last item shown.
     */
    private fun updateItems(items: List<SkuItem>) {
        if (items.isNotEmpty()) {
            mSkuItem = items[0]
            binding.apply {
                tvCount.text = mSkuItem?.counts?.toString()
                tvPrice.text = mSkuItem?.price

                val discount = mSkuItem?.discount ?: 0f
                if (discount > 0f) {
                    tvSave.visibility = View.VISIBLE
                    // discount is a fraction: 0.25 is shown as 25.
                    tvSave.text = ResourceUtils.getFormattedString(R.string.save_present, (discount * 100).toInt())
                } else {
                    tvSave.visibility = View.GONE
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Auto launches skipped the entry animation, so they close with no animation either.
        if (!backPressed) {
            backPressed = true
            if (auto) {
                finish()
                overridePendingTransition(0, 0)
            } else {
                animationForContent(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //适配刘海屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the window may extend into the short-edge display cutout; the attributes
            // are reassigned so the window applies the changed layout params.
            window?.let {
                it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                it.attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }.let { lp ->
                    it.attributes = lp
                }
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_recharge)
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
        binding.btContinue.setOnClickListener {
            // Ignore repeated taps within one second
            if (abs(System.currentTimeMillis() - lastClickBuyTimeStamp) >= 1000L) {
                lastClickBuyTimeStamp = System.currentTimeMillis()
                // Taps before any SKU has loaded do nothing, though they still reset the
                // one-second window.
                mSkuItem?.let {
                    viewModel.onSkuItemClick(it)
                    trackParams["product_id"] = it.productId
                    trackEvent("click_product")
                }
            }
        }
        // The view model is initialised before its LiveData is observed.
        viewModel.init(this, supportFragmentManager, TAG)
        viewModel.itemsLiveData.observe(this) { items ->
            updateItems(items)
        }
        viewModel.resultLiveData.observe(this) { result ->
            handlePurchaseResult(result)
        }
        val p = CountDownHelper.getInstance().getPosition()
        pointX = p.x
        // Shifts the anchor by half the status-bar/navigation-bar height difference and adds 41dp.
        // With p.y 500, status bar 72 and navigation bar 48, it is 500 − 12 plus 41dp in pixels.
        pointY = p.y - ((ActivityUtils.statusBarHeight(this) - ActivityUtils.navigationBarHeight(this)) / 2 ) + ResourceUtils.dpToPx(41f)
        auto = intent.getBooleanExtra("auto_status", false)
        if (!auto) {
            animationForContent(false)
        }
        playVideo()
        // From here onTime receives ticks until removeListener in onDestroy.
        CountDownHelper.getInstance().addListener(this)
        // Paired with release in onDestroy, just as the listener added below is removed there.
        ScreenFlags.acquire(16)
        trackEvent("coins_show")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player, screen flag and countdown listener acquired in onCreate are released here.
        binding.videoView.releasePlayer()
        ScreenFlags.release(16)
        CountDownHelper.getInstance().removeListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses with the activity and resumes in onResume.
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.start()
    }

    /**
     * Zero closes the screen. Otherwise the seconds are split into zero-padded parts: 3725 gives
     * 01, 02, 05 and uses time_multi_text, while 125 gives 00 hours, so only 02 and 05 go into the
     * shorter time string.
     */
    override fun onTime(seconds: Int) {
        if (seconds == 0) {
            finish()
            return
        }
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val second = seconds % 60
        val h = String.format(LocaleSetter.getEffectiveLocale(), "%02d", hours)
        val m = String.format(LocaleSetter.getEffectiveLocale(), "%02d", minutes)
        val s = String.format(LocaleSetter.getEffectiveLocale(), "%02d", second)
        val text = if (hours <= 0) {
            binding.tvTime.resources.getString(R.string.time, m, s)
        } else {
            binding.tvTime.resources.getString(R.string.time_multi_text, h, m, s)
        }
        binding.tvTime.text = text
    }

    /**
     * Returns the same TAG that was passed to viewModel.init.
     */
    override fun getCurrentPage(): String = TAG

}
