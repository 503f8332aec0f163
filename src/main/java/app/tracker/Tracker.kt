/*
 * Holds the global provider list and settings that both trackEvent paths share; providers must be
 * registered before events reach any backend.
 */
package app.tracker

import app.analytics.EasyTracker
import com.fendelix.tracker.core.TrackParams

class Tracker {
    companion object {

        var providers = mutableListOf<TrackProvider>()
            private set

        var debugEnabled = false
            private set

        var globalParams: Map<String, String>? = null
            private set

        // 小心！！！此处参数如果涉及View，会出现View泄露
        var paramsProvider: (() -> TrackParams)? = null
            private set

        fun setDebugEnabled(debugEnabled: Boolean) {
            Tracker.debugEnabled = debugEnabled
            EasyTracker.setDebugEnabled(debugEnabled)
        }

        /**
         * initialize runs first, so a provider whose initialize throws is never added.
         */
        fun registerProvider(provider: TrackProvider) {
            provider.initialize()
            providers.add(provider)
            // note：未对重复的provider实例进行去重处理。
        }

        /**
         * Unlike the extension trackEvent, this calls every provider whether enabled or not,
         * collects no view params, and merges into the caller's own params object.
         */
        fun trackEvent(event: String, params: TrackParams) {
            paramsProvider?.let { params.merge(it.invoke()) }
            providers.forEach {
                it.track(event, params)
            }
        }

        fun setGlobalParams(params: Map<String, String>?) {
            this.globalParams = params
        }

        fun setParamsProvider(provider: (() -> TrackParams)?) {
            this.paramsProvider = provider
        }
    }
}
