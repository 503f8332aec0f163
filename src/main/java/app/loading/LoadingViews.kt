/*
 * Builds a DefaultLoadingView that fills its parent's width at the given height, using FrameLayout
 * layout parameters, and returns it as a LoadingView.
 */
package app.loading

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fendelix.lite.base.loading.DefaultLoadingView
import com.fendelix.lite.base.loading.LoadingView

object LoadingViews {
    @JvmStatic
    fun createLoadingView(context: Context, height: Int): LoadingView {
        return DefaultLoadingView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
            )
        }
    }
}
