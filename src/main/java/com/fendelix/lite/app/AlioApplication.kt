/*
 * Application class that runs setup only in the main process: helpers and SDKs start in a fixed
 * order, and Fresco gets an image pipeline with fixed cache sizes and RGB_565 bitmaps. Three
 * memory-pressure paths all end in clearing the pipeline's memory caches: the registered trim
 * callback, onLowMemory, and onTrimMemory at moderate level or above. The two system callbacks
 * check Fresco.hasBeenInitialized because initFresco swallows any exception, so Fresco can be left
 * uninitialised.
 */
package com.fendelix.lite.app

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import androidx.multidex.MultiDex
import app.context.AppContextHolder
import app.core.CoreSetup
import app.live.rtc.RtcEngineManager
import app.support.AdjustHelper
import app.support.DownloadHelper
import app.support.InstallReferrerHelper
import app.support.UserStatsReporter
import app.util.CommonUtils
import app.util.TrimmableRegistry
import com.fendelix.lite.analysis.AnalysisSdk
import com.fendelix.lite.app.sdks.IMManager
import com.fendelix.lite.module.live.rtm.CallManager
import com.fendelix.lite.util.LocaleSetter
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.opensource.svgaplayer.SVGAParser
import im.listener.ImActivityCallbacks

class AlioApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing MultiDex in attachBaseContext loads the secondary dex files before onCreate,
        // so classes in them are available to the setup below.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // 获取进程名称并检查是否是目标进程
        if ("com.fendelix.lite" != CommonUtils.getProcessName(this)) return
        // Reached only in the process named com.fendelix.lite; other processes of the app also run
        // onCreate but return before any setup.
        AppContextHolder.setApplication(this)

        LocaleSetter.register(this)
        InstallReferrerHelper.fetchInstallReferrer(this)
        CoreSetup.install(this)
        initFresco()
        DownloadHelper.init(this)
        IMManager.init(this)
        UserStatsReporter.start(this)
        AdjustHelper.init(this)
        registerActivityLifecycleCallbacks(ImActivityCallbacks())
        AnalysisSdk.init(this)
        SVGAParser.shareParser().init(this)
        CallManager.init(this)
        RtcEngineManager.initEngine(this)
    }

    private fun initFresco() {
        try {
            val imagePipelineConfig = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier { bitmapCacheParams() }
                .setEncodedMemoryCacheParamsSupplier { encodedCacheParams() }
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setMemoryTrimmableRegistry(TrimmableRegistry())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build()
            // If building the config or initializing throws, the empty catch lets onCreate go on
            // with Fresco uninitialised.
            Fresco.initialize(this, imagePipelineConfig)
            // Hooks trimImageMemory into the registry's trim events so the pipeline caches can be
            // dropped under memory pressure.
            NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable { trimType ->
                trimImageMemory(trimType)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Compares suggestedTrimRatio values, not enum identity, so any type whose ratio equals one of
     * the three listed types clears the caches; a null trimType yields null, matches none, and
     * clears nothing.
     */
    private fun trimImageMemory(trimType: MemoryTrimType?) {
        val suggestedTrimRatio = trimType?.suggestedTrimRatio
        if (MemoryTrimType.OnCloseToDalvikHeapLimit.suggestedTrimRatio == suggestedTrimRatio
            || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.suggestedTrimRatio == suggestedTrimRatio
            || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.suggestedTrimRatio == suggestedTrimRatio
        ) {
            ImagePipelineFactory.getInstance().imagePipeline.clearMemoryCaches()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (Fresco.hasBeenInitialized()) {
            ImagePipelineFactory.getInstance().imagePipeline.clearMemoryCaches()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // This level and higher ones, such as TRIM_MEMORY_COMPLETE, clear the memory caches.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE && Fresco.hasBeenInitialized()) {
            // For example, TRIM_MEMORY_UI_HIDDEN (20) or TRIM_MEMORY_BACKGROUND (40) falls below
            // TRIM_MEMORY_MODERATE (60) and leaves the caches alone.
            ImagePipelineFactory.getInstance().imagePipeline.clearMemoryCaches()
        }
    }

    /**
     * Limits for decoded bitmaps: 30 MB (31,457,280 bytes) over at most 256 entries, plus a 15 MB
     * eviction queue. At 2 bytes per RGB_565 pixel, a 1080x1920 bitmap takes 4,147,200 bytes, so
     * about seven such bitmaps fill the cache.
     */
    private fun bitmapCacheParams(): MemoryCacheParams {
        val maxMemory = 30 * 1024 * 1024 // 30MB
        val maxCacheItems = 256 // 最大图片数量
        val maxEvictionQueueSize = 15 * 1024 * 1024 // 排除队列大小
        val maxEvictionQueueItems = Int.MAX_VALUE // 排除队列中文件数量
        val maxCacheEntrySize = Int.MAX_VALUE // 图片最大限制
        return MemoryCacheParams(
            maxMemory,
            maxCacheItems,
            maxEvictionQueueSize,
            maxEvictionQueueItems,
            maxCacheEntrySize
        )
    }

    /**
     * Limits for encoded image bytes: 10 MB with no entry-count cap, and no single entry above 8
     * MB (8,388,608 bytes).
     */
    private fun encodedCacheParams(): MemoryCacheParams {
        val maxMemory = 10 * 1024 * 1024 // 10MB
        val maxCacheItems = Int.MAX_VALUE // 最大图片数量
        val maxEvictionQueueSize = 10 * 1024 * 1024 // 排除队列大小
        val maxEvictionQueueItems = Int.MAX_VALUE // 排除队列中文件数量
        val maxCacheEntrySize = 8 * 1024 * 1024
        return MemoryCacheParams(
            maxMemory,
            maxCacheItems,
            maxEvictionQueueSize,
            maxEvictionQueueItems,
            maxCacheEntrySize
        )
    }
}
