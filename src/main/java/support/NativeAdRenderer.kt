/*
 * createView inflates the layout, and renderAdView resets clickViews to hold that single view. The
 * list is therefore empty until the first render.
 */
package support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.anythink.nativead.api.ATNativeAdRenderer
import com.anythink.nativead.api.NativeAd

/**
 * Builds a native ad's view from [layoutId]; the whole view takes the ad's clicks.
 */
class NativeAdRenderer(private val layoutId: Int) : ATNativeAdRenderer<NativeAd> {
    val clickViews = ArrayList<View>()

    /**
     * With a null root, the layout_ attributes on the layout's own root are not applied.
     */
    override fun createView(context: Context, networkFirmId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, null, false)

    override fun renderAdView(view: View, ad: NativeAd) {
        // Clearing first stops views from earlier renders piling up in the list.
        clickViews.clear()
        clickViews.add(view)
    }
}
