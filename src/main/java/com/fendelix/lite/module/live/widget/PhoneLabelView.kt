/*
 * A text label drawn as a speech bubble: a translucent rounded body with a downward-pointing
 * triangle at the bottom centre, and the text lifted to sit inside the body. It starts hidden and
 * lowered. startAnimation fades and slides it into place after a delay, and then bobs it up and
 * down until it is detached. onSizeChanged rebuilds both shapes from the view size, and draw
 * paints them beneath the text.
 */
package com.fendelix.lite.module.live.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import util.ResourceUtils

class PhoneLabelView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.color = Color.parseColor("#26FFFFFF")
        paint.style = Paint.Style.FILL
        // The label starts fully transparent and 50 px below its layout position, so that
        // startAnimation can bring it in.
        alpha = 0f
        translationY = 50f
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    //可以自定义一些样式
    private val triangleWidth = ResourceUtils.dpToPx(16f).toFloat()//三角形宽度
    private val triangleHeight = ResourceUtils.dpToPx(8.0f).toFloat()//三角形高度
    private val radius = ResourceUtils.dpToPx(28f).toFloat() //圆角半径
    private val roundRect = RectF()

    private fun startJitterAnimation() {
        animator?.cancel()
        // Cancelling the previous jitter first keeps only one looping animator. The label moves
        // between 0 and 15 px down, 500 ms each way, reversing without end.
        animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, 15f)
        (animator as ObjectAnimator).duration = 500L
        (animator as ObjectAnimator).repeatMode = ValueAnimator.REVERSE
        (animator as ObjectAnimator).repeatCount = ValueAnimator.INFINITE
        animator?.start()
    }

    /**
     * The shapes are painted before super.draw, so they lie behind everything TextView draws. The
     * text is lifted by half the triangle height because the body ends triangleHeight above the
     * bottom, which puts the body's centre that half-height above the view's centre.
     */
    override fun draw(canvas: Canvas?) {
        canvas ?: return
        // 1. Draw shapes first
        canvas.drawPath(path, paint)  // Triangle
        canvas.drawRoundRect(roundRect, radius, radius, paint)  // Rounded rectangle

        // 2. Save canvas state
        canvas.save()

        // 3. Move canvas up by half of triangle height
        canvas.translate(0f, -triangleHeight / 2)

        // 4. Draw text
        super.draw(canvas)

        // 5. Restore canvas state
        canvas.restore()
    }

    private var animator: Animator? = null

    override fun onDetachedFromWindow() {
        // Cancelling the property animation also keeps its end action from starting the endless
        // jitter on a detached view.
        animate().cancel()
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //三角尖在底部中间
        path.reset()
        // The path runs from the tip near the bottom to the two base corners and back to the
        // bottom. The base lies 2 px inside the body's bottom edge, so the two shapes join. With w
        // = 200 and a 48 px triangle, the base spans x = 76 to 124.
        path.moveTo(w / 2f, h - 2f)
        path.lineTo((w - triangleWidth) / 2f, h -triangleHeight - 2f)
        path.lineTo(w - (w - triangleWidth) / 2f, h -triangleHeight - 2f)
        path.lineTo(w / 2f, h.toFloat())
        path.close()
        //主体在上面
        roundRect.set(0f, 0f, w.toFloat(), h - triangleHeight)
    }

    fun startAnimation(delay: Long) {
        // ViewPropertyAnimator starts by itself without start(). The delay postpones the fade-in
        // and the slide to translationY 0, and the jitter begins only after that.
        animate().alpha(1f).translationY(0f).setStartDelay(delay).withEndAction {
            startJitterAnimation()
        }
    }
}
