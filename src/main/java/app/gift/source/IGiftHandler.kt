package app.gift.source

import android.util.Pair
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.helper.gift.SourceType

/**
 * 礼物资源处理器接口
 * 定义了获取礼物URL、本地路径、下载状态等操作
 */
interface IGiftHandler {
    /**
     * 礼物资源类型（SVGA、WebP等）
     */
    fun getSourceType(): SourceType
    
    /**
     * 是否能处理此礼物
     */
    fun canHandle(vpbProp: VPBProp): Boolean
    
    /**
     * 是否已下载资文件
     */
    fun isDownloaded(vpbProp: VPBProp): Boolean
    
    /**
     * 获取下载地址
     */
    fun getUrl(vpbProp: VPBProp): String?
    
    /**
     * 获取本地路径
     * 返回Pair(路径, 资源类型)，如果没有则返回null
     */
    fun resolveSource(vpbProp: VPBProp): Pair<String, SourceType>?
}
