/*
 * Gift handler for SVGA resources, keyed on the prop's svgaUrl.
 */
package app.gift.source

import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.helper.gift.SourceType
import app.support.DownloadHelper
import java.io.File

/**
 * SVGA资源处理器
 */
class SvgaGiftHandler : BaseGiftHandler() {
    override fun getSourceType(): SourceType = SourceType.SVGA

    /**
     * 检查是否有SVGA URL
     */
    override fun canHandle(vpbProp: VPBProp): Boolean {
        // This is the gate the base class checks before calling the other overrides, which rely on
        // svgaUrl being present.
        return !vpbProp.svgaUrl.isNullOrEmpty()
    }

    /**
     * 检查是否已下载
     */
    override fun isCached(vpbProp: VPBProp): Boolean {
        return !vpbProp.svgaUrl.isNullOrEmpty() &&
                DownloadHelper.isDownloaded(vpbProp.svgaUrl!!)
    }

    /**
     * 获取SVGA URL
     */
    override fun getRemoteUrl(vpbProp: VPBProp): String? {
        // 只返回当前可用的资源
        return if (vpbProp.isActive) vpbProp.svgaUrl else null
    }

    /**
     * 获取本地SVGA文件路径
     */
    override fun getLocalPath(vpbProp: VPBProp): String? {
        // The !! holds because the base class calls this only after canHandle confirmed that
        // svgaUrl is set.
        val localPath = DownloadHelper.getLocalPath(vpbProp.svgaUrl!!)
        if (localPath.isNullOrEmpty()) return null
        
        // 查本地svga文件
        val svgaFile = File(DownloadHelper.findFileBySuffix(localPath, SourceType.SVGA.suffix))
        // A missing file yields null, which lets the chain try the next handler.
        return if (svgaFile.exists()) svgaFile.absolutePath else null
    }
}
