/*
 * Lays out a fixed scatter of round avatar images over a FrameLayout. The companion table gives
 * each slot a position as a fraction of the screen width and height, plus a diameter in dp. init
 * turns every row into a Config in pixels with a random alpha. It then builds one hidden
 * SimpleDraweeView per Config, sizes and places it with margins, and keeps it in avatarViews in
 * table order. Each view carries its Config as its tag.
 */
package com.fendelix.lite.module.faceu.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import util.ActivityUtils
import app.util.RandomUtils
import util.ResourceUtils
import com.fendelix.lite.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

class CardAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var avatarViews: MutableList<SimpleDraweeView> = mutableListOf()
    private var avatarUrls: MutableList<String> = mutableListOf()
    private var animators: MutableList<Animator> = mutableListOf()
    private val pendingPairs: MutableList<Pair<SimpleDraweeView, String>> = mutableListOf()
    /**
     * Pixel values from one table row: start and top margins, half the diameter, and the view's
     * alpha.
     */
    data class Config(
        val startMargin: Int = 0,
        val topMargin: Int = 0,
        val radius: Int = 0,
        val alpha: Float = 0f
    )


    companion object {
        // x ratio, y ratio, diameter in dp
        private var avatarPositions = arrayOf(
            floatArrayOf(0.17f, 0.16f, 28f), // 1
            floatArrayOf(0.33f, 0.13f, 46f), // 2
            floatArrayOf(0.5f, 0.17f, 66f), // 3
            floatArrayOf(0.82f, 0.16f, 46f), // 4
            floatArrayOf(0.0f, 0.25f, 88f), // 5
            floatArrayOf(0.27f, 0.26f, 28f), // 6
            floatArrayOf(0.73f, 0.26f, 46f), // 7
            floatArrayOf(0.71f, 0.34f, 28f), // 8
            floatArrayOf(0.84f, 0.30f, 62f), // 9
            floatArrayOf(0.04f, 0.45f, 28f), // 10
            floatArrayOf(0.17f, 0.47f, 28f), // 11
            floatArrayOf(0.82f, 0.44f, 28f), // 12
            floatArrayOf(0.02f, 0.60f, 46f), // 13
            floatArrayOf(0.22f, 0.56f, 46f), // 14
            floatArrayOf(0.39f, 0.60f, 80f), // 15
            floatArrayOf(0.58f, 0.55f, 46f), // 16
            floatArrayOf(0.67f, 0.51f, 28f), // 17
            floatArrayOf(0.82f, 0.53f, 46f), // 18
            floatArrayOf(0.78f, 0.63f, 28f), // 19
        )

    }

    init {
        // ss = screen size
        val ssWidth = ActivityUtils.getScreenWidth(context).toFloat()
        // Margins are taken from the screen size, so they line up with the screen only when this
        // view covers it from its top-left corner.
        val ssHeight = ActivityUtils.getScreenHeight(context).toFloat()
        // view radius = dpToPx(positions[2]) / 2

        // init config list
        val configList = mutableListOf<Config>()
        for (item in avatarPositions) {
            // On a 1080 by 2400 screen, row 3 (0.5, 0.17, 66) gives startMargin 540 and topMargin
            // 408. At a density of 3, 66dp is 198px, so the radius is 99.
            val xPosition = (item[0] * ssWidth).toInt()
            val yPosition = (item[1] * ssHeight).toInt()
            val viewRadius = ResourceUtils.dpToPx(item[2]) / 2
            // A random integer divided by ten, so an integer of 2 gives alpha 0.2.
            val alpha = RandomUtils.nextInt(0, 4) * 1.0f / 10
            configList.add(Config(xPosition, yPosition, viewRadius, alpha))
        }

        val borderWidth = ResourceUtils.dpToPx(1.2f)
        val borderColor = Color.WHITE

        configList.forEach { config ->
            val view = SimpleDraweeView(context)
            // Starts hidden. The placeholder shows until an image is loaded into the view.
            view.visibility = View.GONE
            view.hierarchy.setPlaceholderImage(R.drawable.icon_silhouette)
            view.hierarchy.roundingParams = RoundingParams()
                .setBorder(borderColor, ResourceUtils.dpToPx(1.0f).toFloat())
                .setRoundAsCircle(true)

            view.alpha = config.alpha
            // 1.2dp
            view.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            // size
            view.tag = config
            val viewRadius = config.radius
            // Width and height are twice the radius, which is the diameter from the table row.
            val layoutParams = LayoutParams(viewRadius * 2, viewRadius * 2)
            layoutParams.marginStart = config.startMargin
            layoutParams.topMargin = config.topMargin
            view.layoutParams = layoutParams
            avatarViews.add(view)
            // Views are added in table order, the same order they have in avatarViews.
            addView(view)
        }

    }

}
