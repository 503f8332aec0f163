/*
 * Plays trumpet entries held by a QueueHandler one at a time. setGift loads the gift image through
 * Fresco, and on success it fills the from/to text and starts the outer animation, which slides
 * llScroll across the root and pauses once, mid-way. When llScroll is as wide as the root, the
 * pause hands off to an inner animation that scrolls llText inside hsv; otherwise the outer
 * animation resumes after LONG_DELAY. When the bar leaves, or the image fails, the queue head is
 * polled and message 0 is sent so the handler can continue. EventBus registration follows the host
 * lifecycle's ON_START/ON_STOP, watched from attach to detach.
 */
package com.fendelix.lite.views.notify

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import anim.OuterInterpolator
import com.fendelix.lite.databinding.ViewTrumpetQueueBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import app.event.EventBus as EventBusHelper
import app.event.SyncEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import trumpet.QueueHandler
import trumpet.TrumpetInfo
import util.ActivityUtils
import util.ResourceUtils

/**
 * Shows queued trumpet messages one at a time: the bar scrolls in, pauses, and scrolls out.
 */
class TrumpetQueueView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(
        context,
        attrs,
        0
    ), LifecycleObserver {

    /**
     * Outer和inner两个动画
     */
    var outerAnimator: ValueAnimator? = null
    /**
     * Only started from the outer pause, and only when scrollWidth equals rootWidth.
     */
    var innerAnimator: ValueAnimator? = null
    /**
     * Makes the pause fire once per entry; it is reset in onFinalImageSet and also switches the
     * alpha formula from the entering one to the leaving one.
     */
    var hasPaused = false
    val viewTrumpetQueueBinding: ViewTrumpetQueueBinding = ViewTrumpetQueueBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Gets message 0 each time the head of its queue is removed here.
     */
    var queueHandler: QueueHandler
    /**
     * Read once at construction; it mirrors all start/end positions and the pause test.
     */
    var rtl = false
    /**
     * Each entry's text is reset to its start position before the bar moves.
     */
    private val startScroll = Runnable {
        viewTrumpetQueueBinding.llText.x = innerStart.toFloat()
        startOuterAnim()
    }

    init {
        rtl = ActivityUtils.isRtl()
        // Stays hidden until the first image is set.
        visibility = INVISIBLE
        queueHandler = QueueHandler(this)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a LifecycleOwner context, start/stop never run, so this view never registers
        // with the EventBus.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    public override fun onDetachedFromWindow() {
        // Removes this view's pending scroll start.
        removeCallbacks(startScroll)
        outerAnimator?.cancel()
        innerAnimator?.cancel()
        if (context is LifecycleOwner) {
            // Unregisters only while at least STARTED, because ON_STOP has already unregistered
            // below that state.
            if ((context as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                EventBusHelper.unregister(this)
            }
            ((context as LifecycleOwner).lifecycle as LifecycleRegistry).removeObserver(this)
        }
        super.onDetachedFromWindow()
    }

    fun setGift(trumpetInfo: TrumpetInfo) {
        val controllerListener: BaseControllerListener<ImageInfo?> = object : BaseControllerListener<ImageInfo?>() {
            // A failed image still dequeues its entry and signals the handler, so the queue keeps
            // moving.
            override fun onFailure(id: String, throwable: Throwable) {
                // 图片加载错误也要取出移除
                queueHandler.queue().poll()
                queueHandler.sendEmptyMessage(0)
            }
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                visibility = VISIBLE
                hasPaused = false
                viewTrumpetQueueBinding.tvFrom.text = trumpetInfo.from
                viewTrumpetQueueBinding.tvTo.text = trumpetInfo.to
                postDelayed(startScroll, 10)
            }
        }

        // 把图片url等数据放在imagePipeline，传递给controller
        val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
            .setUri(trumpetInfo.uri)
            .setControllerListener(controllerListener)
            .build()

        // Setting the controller starts the load, and the listener above decides whether the entry
        // plays or is skipped.
        viewTrumpetQueueBinding.ivGift.controller = controller
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        EventBusHelper.unregister(this)
        // Drops queued entries and any pending message 0 so nothing plays while stopped.
        queueHandler.queue().clear()
        queueHandler.removeMessages(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enqueue(trumpetInfoEvent: SyncEvent) {
        throw NullPointerException()
    }

    /**
     * Children never receive touches.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        // intercept all touches
        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        EventBusHelper.register(this)
    }

    private fun startOuterAnim() {
        outerAnimator = ValueAnimator.ofInt(outerStart, outerEnd)
        outerAnimator?.interpolator = OuterInterpolator()
        outerAnimator?.addUpdateListener { animation: ValueAnimator ->
            visibility = VISIBLE
            val translationX = animation.animatedValue as Int
            viewTrumpetQueueBinding.llScroll.x = translationX.toFloat()
            // Example, LTR with root 1000 and scroll 400: entering at x=800 gives (1000-800)/400 =
            // 0.5; after the pause, leaving at x=-200 gives (400-200)/400 = 0.5.
            alpha = if (hasPaused or rtl) (scrollWidth + translationX) * 1f / scrollWidth else (rootWidth - translationX) * 1f / scrollWidth
            if (reachPausePoint(translationX) && !hasPaused) {
                hasPaused = true
                outerAnimator?.pause()
                // A full-width bar waits for the inner text scroll, and a narrower one just holds
                // for LONG_DELAY ms.
                if (scrollWidth == rootWidth) startInnerAnim() else postDelayed({ outerAnimator?.resume() }, LONG_DELAY.toLong())
            }
            // The animator's last frame yields exactly outerEnd, so this runs once per entry.
            if (translationX == outerEnd) {
                // 移除当前实例
                queueHandler.queue().poll()
                // 如果queue中还有，则继续
                queueHandler.sendEmptyMessage(0)
            }
        }
        outerAnimator?.duration = (OUTER_SPEED * ResourceUtils.dpToPx((rootWidth + scrollWidth).toFloat()) / OUTER_SPEED).toInt().toLong()
        outerAnimator?.start()
    }

    /**
     * Example, LTR with root 1000 and scroll 400: the first frame with x below 300 pauses, with
     * the bar centered. A full-width bar pauses just past 0. RTL mirrors the comparisons.
     */
    private fun reachPausePoint(translationX: Int) = if (rtl) {
        if (scrollWidth == rootWidth) {
            // scroll view as wide as the root: pause after passing 0
            translationX > 0
        } else {
            // pause once the scroll view is centered in the root
            translationX > (rootWidth - scrollWidth) / 2
        }
    } else {
        if (scrollWidth == rootWidth) {
            // scroll view as wide as the root: pause after passing 0
            translationX < 0
        } else {
            // pause once the scroll view is centered in the root
            translationX < (rootWidth - scrollWidth) / 2
        }
    }

    private fun startInnerAnim() {
        innerAnimator = ValueAnimator.ofInt(innerStart, innerEnd)
        innerAnimator?.interpolator = LinearInterpolator()
        innerAnimator?.addUpdateListener { animation: ValueAnimator ->
            val translationX = animation.animatedValue as Int
            viewTrumpetQueueBinding.llText.x = translationX.toFloat()
            // The outer animation resumes SHORT_DELAY ms after the text reaches its end.
            if (translationX == innerEnd) {
                postDelayed({ outerAnimator!!.resume() }, SHORT_DELAY.toLong())
            }
        }
        // The duration is dpToPx of the text overflow times 1000 divided by INNER_SPEED, i.e. 50
        // ms per converted unit.
        innerAnimator?.duration = (ResourceUtils.dpToPx((textWidth - hsvWidth).toFloat()) * 1000 / INNER_SPEED).toInt().toLong()
        innerAnimator?.start()
    }

    private val rootWidth: Int
        get() = viewTrumpetQueueBinding.root.width
    private val scrollWidth: Int
    get() = viewTrumpetQueueBinding.llScroll.width
    private val hsvWidth: Int
    get() = viewTrumpetQueueBinding.hsv.width
    private val textWidth: Int
    get() = viewTrumpetQueueBinding.llText.width
    /**
     * LTR enters from the right edge (rootWidth) and leaves fully past the left (-scrollWidth);
     * RTL swaps the two.
     */
    private val outerStart: Int
    get() = if (rtl) -1 * scrollWidth else rootWidth
    private val outerEnd: Int
    get() = if (rtl) rootWidth else -1 * scrollWidth
    /**
     * In LTR the text moves from 0 to hsvWidth - textWidth, which is negative when the text
     * overflows hsv, so it scrolls left; RTL runs the same range backwards.
     */
    private val innerStart: Int
    get() = if (rtl) hsvWidth - textWidth else 0
    private val innerEnd: Int
    get() = if (rtl) 0 else hsvWidth - textWidth

    companion object {
        const val OUTER_SPEED = 1000
        const val INNER_SPEED = 20
        const val SHORT_DELAY = 1000
        const val LONG_DELAY = 4000
    }
}
