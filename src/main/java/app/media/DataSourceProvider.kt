/*
 * Builds a DataSource factory whose sources read through the shared video cache. On a cache miss
 * they fetch over HTTP, with redirects between http and https allowed.
 */
package app.media

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import media.VideoCacheManager

/** Network reads of the players, kept in the video cache of VideoCacheManager. */
object DataSourceProvider {
    fun createFactory(): DataSource.Factory {
        val upstream = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        // The cache is looked up per source, so a cache released with the home screen is reopened.
        return DataSource.Factory {
            CacheDataSource.Factory().setCache(VideoCacheManager.cache())
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .createDataSource()
        }
    }
}
