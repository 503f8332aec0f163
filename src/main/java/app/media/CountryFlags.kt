package app.media

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A country's flag, drawn as its emoji (the two regional indicator letters of the ISO code). */
object CountryFlags {
    fun getFlag(countryCode: String?): Drawable? {
        val code = countryCode?.trim()?.uppercase()?.takeIf { it.length == 2 && it.all { c -> c in 'A'..'Z' } } ?: return null
        val emoji = code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
        return FlagDrawable(emoji)
    }

    private class FlagDrawable(private val emoji: String) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

        override fun draw(canvas: Canvas) {
            paint.textSize = bounds.height() * 0.8f
            canvas.drawText(emoji, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
