/*
 * Extension helpers for Fresco image views, one-shot GIF and SVGA playback, Lottie, and small text
 * utilities. Each Fresco loader builds a new request and controller, passing the current
 * controller as the old one. GIF and SVGA playback make the view visible when playback starts and
 * hide it when it ends: GIF through VisibilityAnimationListener and a single-loop backend, SVGA
 * through its finish callback.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileInputStream

fun SimpleDraweeView.loadImage(url: String?) {
    // Resizes to the view's pixel size only when both sides are already laid out; before layout
    // they are zero and no resize is requested.
    if (width > 0 && height > 0) loadImageWithOptions(url, ResizeOptions(width, height))
    else loadImageWithOptions(url, null)
}

fun SimpleDraweeView.loadBlurredImage(url: String?, radius: Int = 25, iterations: Int = 5) {
    // Null or empty URLs return early and leave the previous image in place; radius and iterations
    // go to the box blur post-processor.
    if (url.isNullOrEmpty()) return
    val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        .setPostprocessor(IterativeBoxBlurPostProcessor(iterations, radius))

    // Если есть размер — ограничиваем, если нет — грузим в полном размере
    val size = width
    if (size > 0 && height > 0) {
        requestBuilder.setResizeOptions(ResizeOptions(size, height))
    }

    val request = requestBuilder.build()

    controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(controller)
        .build()
}

fun SimpleDraweeView.loadImageWithOptions(url: String?, options: ResizeOptions?) {
    // Decodes as RGB_565, two bytes per pixel with no alpha channel, so transparency is not kept.
    val request = ImageRequestBuilder
        .newBuilderWithSource(Uri.parse(url ?: ""))
        .setResizeOptions(options)
        .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build())
        .build()
    controller = Fresco.newDraweeControllerBuilder()
        .setOldController(controller)
        .setImageRequest(request)
        .build()
}

fun SimpleDraweeView.playGifFile(file: File?) {
    // Missing files and directories are ignored and visibility stays unchanged.
    if (file == null || !file.exists() || !file.isFile) return
    visibility = View.VISIBLE
    controller = Fresco.newDraweeControllerBuilder()
        .setOldController(controller)
        .setAutoPlayAnimations(true)
        .setUri(Uri.fromFile(file))
        .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                if (animatable is AnimatedDrawable2) {
                    // If the final image is set again while the animation runs, it is left alone,
                    // so the backend is never wrapped twice.
                    if (animatable.isRunning) return
                    animatable.setAnimationListener(VisibilityAnimationListener(this@playGifFile))
                    // Wrapping the existing backend limits playback to one loop; when it stops,
                    // the listener hides the view.
                    val delegate = animatable.animationBackend
                    animatable.animationBackend = SingleLoopBackend(delegate)
                    animatable.start()
                }
            }
        })
        .build()
}

fun SVGAImageView.playSvgaFile(file: File?) {
    if (file == null || !file.exists() || !file.isFile) return

    // The view becomes visible only in onComplete; on a parse error it is left as it was.
    SVGAParser.shareParser().decodeFromInputStream(
        FileInputStream(file),
        file.name,
        object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                visibility = View.VISIBLE
                setVideoItem(videoItem)
                startAnimation()
            }

            override fun onError() {}
        },
        true
    )

    // Hides the view when playback finishes; step and repeat events are ignored.
    setCallback(object : SVGACallback {
        override fun onStep(frameIndex: Int, percentage: Double) {}

        override fun onRepeat() {}

        override fun onFinished() {
            visibility = View.GONE
        }
    })
}

fun View.detachFromParent(): ViewGroup? {
    // Returns the parent the view was removed from, or null when it had none; the cast requires
    // that parent to be a ViewGroup.
    return parent?.let { it as ViewGroup }?.also { it.removeView(this) }
}

fun LottieAnimationView.playLottieUrl(url: String) {
    if (url.startsWith("file:///android_asset/")) {
        val fileName = url.removePrefix("file:///android_asset/")
        setAnimation(fileName)
    } else {
        setAnimationFromUrl(url)
    }
    playAnimation()
}

fun View.clearAnimations() {
    animation?.cancel()
    clearAnimation()
    animation?.setAnimationListener(null)
}

fun durationStatus(duration: Long): String {
    // The bound is inclusive: 60 gives sufficient, 59 gives insufficient.
    return if (duration >= 60) "sufficient" else "insufficient"
}

fun Boolean.toYesNo(): String {
    return if (this) "yes" else "no"
}

fun TextView.setLeftDrawable(@DrawableRes resId: Int) {
    // setCompoundDrawables draws nothing without bounds, so they are set to the intrinsic size;
    // the top, right and bottom drawables are cleared.
    ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        setCompoundDrawables(this, null, null, null)
    }
}

// Расширение для установки кликабельных подчеркиваний
fun Spanned.setClickableUnderlines(listener: (Int) -> Unit): SpannableString {
    // Works on a copy, so the receiver stays unchanged. Each UnderlineSpan gets a ClickableSpan
    // over the same range, and a click passes that span's position in the getSpans result, for
    // example 1 for the second span. Clicks reach the spans only when the TextView uses a movement
    // method such as LinkMovementMethod.
    val spannableString = SpannableString(this)
    val spans = spannableString.getSpans(0, length, UnderlineSpan::class.java)

    spans?.forEachIndexed { index, span ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener(index)
            }
            // Skipping the superclass call keeps the text's own colour instead of the link colour
            // while still underlining it.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        spannableString.setSpan(
            clickableSpan,
            spannableString.getSpanStart(span),
            spannableString.getSpanEnd(span),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}
