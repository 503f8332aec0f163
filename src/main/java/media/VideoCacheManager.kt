/*
 * Builds one shared ExoPlayer SimpleCache on first use and frees it on release, after which the
 * next call builds a new one.
 */
package media

import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/** The disk cache of played videos (cacheDir/video, least recently used out past 200 MB). */
object VideoCacheManager {
    private var cache: SimpleCache? = null

    /**
     * Synchronized so concurrent first calls cannot build two caches on the same folder, which
     * SimpleCache does not allow.
     */
    @Synchronized
    fun cache(): SimpleCache = cache ?: Utils.getApp().let {
        SimpleCache(File(it.cacheDir, "video"), LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024), StandaloneDatabaseProvider(it))
    }.also { cache = it }

    /** Opens the cache ahead of the first video. */
    fun preload() {
        cache()
    }

    @Synchronized
    fun release() {
        cache?.release()
        cache = null
    }
}
