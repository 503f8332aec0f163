/*
 * Forms a linked chain of gift resource handlers. Each query is answered by the first handler that
 * can handle the prop and has a result; otherwise it is passed to the next handler, and the end of
 * the chain yields null or false. Subclasses supply the per-type remote URL, local path and cache
 * check.
 */
package app.gift.source

import android.util.Pair
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.helper.gift.SourceType

/**
 * 礼物资源处理器抽象基类
 * 实现了基本的链式调用逻辑，子类只需实现特定资源的逻辑
 */
abstract class BaseGiftHandler : IGiftHandler {
    // 链表的下一个节点
    private var nextHandler: IGiftHandler? = null

    /**
     * 获取当前资源的下载地址（如果有的话）
     * 子类实现
     */
    abstract fun getRemoteUrl(vpbProp: VPBProp): String?
    
    /**
     * 获取本地资源路径（如果有的话）
     * 子类实现，用于实际获取本地文件路径
     */
    abstract fun getLocalPath(vpbProp: VPBProp): String?
    
    /**
     * 检查资源是否已缓存
     * 子类实现
     */
    abstract fun isCached(vpbProp: VPBProp): Boolean

    /**
     * 获取实际的资源地址
     * 如果当前处理器没有资源，则尝试从下一个处理器获取
     */
    final override fun getUrl(vpbProp: VPBProp): String? {
        // 如果本地处理器能处理这个资源并且本地没有保存url，则尝试下一个处理器
        if (canHandle(vpbProp)) {
            // An inactive or empty URL falls through to the next handler, even when this handler
            // can handle the prop.
            val finalUrl = getRemoteUrl(vpbProp)
            if (!finalUrl.isNullOrEmpty()) {
                return finalUrl
            }
        }

        // For example, a prop with only a WebP URL skips an SVGA handler placed first and is
        // answered by a WebP handler behind it.
        return nextHandler?.getUrl(vpbProp)
    }

    /**
     * 是否已下载资文件
     * 如果当前处理器无法处理，则尝试下一个处理器
     */
    final override fun isDownloaded(vpbProp: VPBProp): Boolean {
        // 当前处理器可以处理且已下载？
        if (canHandle(vpbProp) && isCached(vpbProp)) {
            return true
        }

        // 委托给下一个处理器
        return nextHandler?.isDownloaded(vpbProp) ?: false
    }

    /**
     * 获取资源
     * 如果当前处理器没有资源，则尝试从下一个处理器获取
     */
    final override fun resolveSource(vpbProp: VPBProp): Pair<String, SourceType>? {
        // 当前处理器可以处理？
        if (canHandle(vpbProp)) {
            val localPath = getLocalPath(vpbProp)
            if (!localPath.isNullOrEmpty()) {
                // The pair carries this handler's own source type, so the caller knows which
                // player fits the path.
                return Pair(localPath, getSourceType())
            }
        }

        return nextHandler?.resolveSource(vpbProp)
    }

    /**
     * 设置下一个处理器
     */
    open fun setNextHandler(handler: IGiftHandler) {
        nextHandler = handler
    }
}
