/*
 * A data-binding adapter that loads an image URL into a SimpleDraweeView through Fresco, passing
 * the view's previous controller as the old controller.
 */
package app.chat3

import android.net.Uri
import androidx.databinding.BindingAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

object FrescoBindings {

    @BindingAdapter("frescoLoadUrl")
    @JvmStatic
    fun loadFrescoUrl(imageView: SimpleDraweeView, url: String?) {
        // A null URL leaves the view and its current image unchanged.
        url?.let {
            // Once the view has been measured, the request asks Fresco to resize the decoded image
            // to the view's size. Before layout the width or height is 0, so the plain URI is
            // loaded without resizing. Both paths turn on tap-to-retry and animation autoplay.
            if (imageView.width > 0 && imageView.height > 0) {
                val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(it))
                    .setResizeOptions(ResizeOptions(imageView.width, imageView.height))
                    .build()
                val controller = Fresco.newDraweeControllerBuilder()
                    .setTapToRetryEnabled(true)
                    .setAutoPlayAnimations(true)
                    .setOldController(imageView.controller)
                    .setImageRequest(imageRequest)
                    .build()
                imageView.controller = controller
            } else {
                val controller = Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true)
                    .setAutoPlayAnimations(true).setOldController(imageView.controller)
                    .setUri(it).build()
                imageView.controller = controller
            }
        }
    }
}
