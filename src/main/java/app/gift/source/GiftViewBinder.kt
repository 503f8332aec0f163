/*
 * Plays a gift's resolved local file in one of two views: SVGA sources go to the SVGA view, and
 * every other source type goes to the drawee view.
 */
package app.gift.source

import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.helper.gift.GiftDownloadHelper
import com.fendelix.lite.helper.gift.SourceType
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import app.util.playGifFile
import app.util.playSvgaFile
import java.io.File

/**
 * 绑定礼物到视图
 * 自动识别资源类型（SVGA或WebP）并播放到对应视图
 * 
 * @param svgaImageView SVGA播放视图
 * @param draweeView 图片播放视图
 * @param prop VPBProp数据
 */
fun bindGift(
    svgaImageView: SVGAImageView,
    draweeView: SimpleDraweeView,
    prop: VPBProp?
) {
    if (prop == null) return

    val source = GiftDownloadHelper.getSource(prop)

    // With no resolved source, neither view is touched.
    source?.let { pair ->
        if (pair.second == SourceType.SVGA) {
            svgaImageView.playSvgaFile(File(pair.first))
        } else {
            draweeView.playGifFile(File(pair.first))
        }
    }
}
