/*
 * Gift handler for WebP resources, keyed on the prop's webpUrl; it mirrors the SVGA handler.
 */
package app.gift.source

import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.helper.gift.SourceType
import app.support.DownloadHelper
import java.io.File

/**
 * WebP资源处理器
 */
class WebpGiftHandler : BaseGiftHandler() {
    override fun getSourceType(): SourceType = SourceType.WEBP

    /**
     * 检查是否有WebP URL
     */
    override fun canHandle(vpbProp: VPBProp): Boolean {
        // Base-class methods call the other overrides only after this returns true.
        return !vpbProp.webpUrl.isNullOrEmpty()
    }

    /**
     * 检查文件是否已下载
     */
    override fun isCached(vpbProp: VPBProp): Boolean {
        // Cached status comes from DownloadHelper alone; the file lookup in getLocalPath is
        // separate.
        return !vpbProp.webpUrl.isNullOrEmpty() &&
                DownloadHelper.isDownloaded(vpbProp.webpUrl!!)
    }

    /**
     * 获取WebP URL
     */
    override fun getRemoteUrl(vpbProp: VPBProp): String? {
        // 只返回当前可用的资源
        return if (vpbProp.isActive) vpbProp.webpUrl else null
    }

    /**
     * 获取本地WebP文件路径
     */
    override fun getLocalPath(vpbProp: VPBProp): String? {
        // This is reached only after canHandle passed, so webpUrl is non-empty when the !! runs.
        val localPath = DownloadHelper.getLocalPath(vpbProp.webpUrl!!)
        if (localPath.isNullOrEmpty()) return null
        
        // 查本地webp文件
        val webpFile = File(DownloadHelper.findFileBySuffix(localPath, SourceType.WEBP.suffix))
        // Returns the absolute path only if the suffix-matched file exists; otherwise null sends
        // resolveSource down the chain.
        return if (webpFile.exists()) webpFile.absolutePath else null
    }
}
