/*
 * Clips a FrameLayout's children to rounded corners, with a separate radius per corner.
 * dispatchDraw draws the children into an offscreen layer. It then fills the wedge outside each
 * corner's arc with a DST_OUT paint, which erases those pixels from the layer before restore
 * composites the layer onto the canvas. The radii come from XML, where cornerRadius is the default
 * for any corner not set on its own. A radius of 0 leaves that corner square.
 */
package com.fendelix.lite.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fendelix.lite.R

class RoundFrameLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	var topLeftRadius = 0f
	var topRightRadius = 0f
	var bottomLeftRadius = 0f
	var bottomRightRadius = 0f

	var roundPaint: Paint
	var imagePaint: Paint

	init {
		attrs?.let {
			val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout)
			val defaultRadius = ta.getDimension(R.styleable.RoundFrameLayout_cornerRadius, 0f)
			topLeftRadius = ta.getDimension(R.styleable.RoundFrameLayout_topLeftRadius, defaultRadius)
			topRightRadius = ta.getDimension(R.styleable.RoundFrameLayout_topRightRadius, defaultRadius)
			bottomLeftRadius = ta.getDimension(R.styleable.RoundFrameLayout_bottomLeftRadius, defaultRadius)
			bottomRightRadius = ta.getDimension(R.styleable.RoundFrameLayout_bottomRightRadius, defaultRadius)
			ta.recycle()
		}

		roundPaint = Paint().apply {
			color = Color.WHITE
			isAntiAlias = true
			style = Paint.Style.FILL
			xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
		}

		imagePaint = Paint().apply { xfermode = null }
	}

	private fun drawTopLeftCorner(canvas: Canvas) {
		if (topLeftRadius > 0) {
			val path = Path().apply {
				moveTo(0f, topLeftRadius)
				lineTo(0f, 0f)
				lineTo(topLeftRadius, 0f)
				// The path runs along the two corner edges and back along a quarter arc, so the
				// filled wedge is the corner square minus the quarter disk. With a radius of 20,
				// the arc lies in the 40x40 box at the top left and sweeps from the top (-90°) to
				// the left (-180°).
				arcTo(RectF(0f, 0f, topLeftRadius * 2f, topLeftRadius * 2f), -90f, -90f)
				close()
			}
			canvas.drawPath(path, roundPaint)
		}
	}

	private fun drawTopRightCorner(canvas: Canvas) {
		if (topRightRadius > 0) {
			val path = Path().apply {
				moveTo(width - topRightRadius, 0f)
				lineTo(width.toFloat(), 0f)
				lineTo(width.toFloat(), topRightRadius)
				arcTo(RectF(width - topRightRadius * 2f, 0f, width.toFloat(), topRightRadius * 2f), 0f, -90f)
				close()
			}
			canvas.drawPath(path, roundPaint)
		}
	}

	private fun drawBottomRightCorner(canvas: Canvas) {
		if (bottomRightRadius > 0) {
			val path = Path().apply {
				moveTo(width - bottomRightRadius, height.toFloat())
				lineTo(width.toFloat(), height.toFloat())
				lineTo(width.toFloat(), height - bottomRightRadius)
				arcTo(RectF(width - bottomRightRadius * 2f, height - bottomRightRadius * 2f, width.toFloat(), height.toFloat()), 0f, 90f)
				close()
			}
			canvas.drawPath(path, roundPaint)
		}
	}

	private fun drawBottomLeftCorner(canvas: Canvas) {
		if (bottomLeftRadius > 0) {
			val path = Path().apply {
				moveTo(0f, height - bottomLeftRadius)
				lineTo(0f, height.toFloat())
				lineTo(bottomLeftRadius, height.toFloat())
				arcTo(RectF(0f, height - bottomLeftRadius * 2f, bottomLeftRadius * 2f, height.toFloat()), 90f, 90f)
				close()
			}
			canvas.drawPath(path, roundPaint)
		}
	}

	override fun dispatchDraw(canvas: Canvas) {
		// The layer is needed because DST_OUT should erase only the children's pixels. Drawn
		// straight to this canvas, the erase would also clear whatever lies beneath the view.
		canvas.saveLayer(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), imagePaint, Canvas.ALL_SAVE_FLAG)
		super.dispatchDraw(canvas)
		drawTopLeftCorner(canvas)
		drawTopRightCorner(canvas)
		drawBottomLeftCorner(canvas)
		drawBottomRightCorner(canvas)

		canvas.restore()
	}
}
