/*
 * Runs a main-thread timer that, when it fires and the account passes the config, balance,
 * do-not-disturb and daily-count checks, fetches an anchor with up to five delayed tries and hands
 * it to callback if shouldRing allows. scheduleNext posts message 60930 after computeInterval
 * seconds, and handleMessage does the checks and the fetch. A rejected or exhausted fetch calls
 * scheduleNext again without force. Fetch subscriptions and the ring coroutine are kept, so
 * cancelScheduled drops them together with the pending message.
 */
package com.fendelix.lite.helper

import app.account.AccountState
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.module.live.rtm.shouldRing
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat2.Logger
import app.media.PreferenceUtils
import app.util.RandomUtils

class AIBHelper private constructor() : Handler.Callback {
    companion object {
        val instance by lazy { AIBHelper() }
    }

    /**
     * Adds 30 seconds per unit to every computed interval, before the 300-second cap.
     */
    var attempt: Int = 0

    /**
     * Receives the chosen anchor on the main thread, after the daily count has been raised.
     */
    var callback: ((AnchorInfo) -> Unit)? = null
    private var disposables = mutableSetOf<Disposable>()
    private var ringJob: Job? = null
    private val handler = Handler(Looper.getMainLooper(), this)
    private fun disposeAll() {
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun fetchAnchorInfo(
        times: Int,
        callback: (AnchorInfo) -> Unit,
        failedCallback: () -> Unit
    ) {
        // times counts down from 5, and the wait is (5 - times) * 2 seconds: 0 s at 5, 2 s at 4,
        // up to 8 s at 1; a null result at 1 reaches zero and runs the failure path.
        if (times <= 0) {
            failedCallback()
            return
        }
        // Each retry waits two seconds longer than the previous one
        disposables.add(ApiProvider.fetchAnchorInfoDelayed(
            ((5 - times) * 2).toLong()
        ) { info ->
            Logger.d("AIBHelper", "fetchAnchorInfo: userId=${info?.userId}")
            if (info != null) {
                ringJob = GlobalScope.launch {
                    // shouldRing runs off the main thread, and both outcomes switch back to Main,
                    // so callers run on the same looper as the handler.
                    if (shouldRing(info.userId.orEmpty())) {
                        withContext(Dispatchers.Main) {
                            callback(info)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            failedCallback()
                        }
                    }
                }
            } else {
                fetchAnchorInfo(times - 1, callback, failedCallback)
            }
        })
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 60930) {
            val config = UserCenter.instance.chatConfig?.aibConfig
            // A missing config does not stop the run; only an explicit closed flag does.
            if (config?.isOpen == false) {
                return true
            }
            val state = AccountState
            // Without config the balance must reach 60.
            if (state.gemsBalance < (config?.minCoins ?: 60)) {
                return true
            }
            val account = state.account
            if (account.disturbed) {
                return true
            }
            val currentTime = System.currentTimeMillis()
            var lastTime = defaultPrefs.getLong("aib_last_day_time", 0)
            var count = defaultPrefs.getInt("aib_last_day_count", 0)
            // The first run stores the current time as the window start, so the 24-hour check has
            // a base.
            if (lastTime < 1) {
                PreferenceUtils.putValue(
                    defaultPrefs,
                    "aib_last_day_time",
                    currentTime
                )
                lastTime = currentTime
            }
            // Reset the daily counter once more than a day has passed
            if (currentTime - lastTime > 24 * 60 * 60 * 1000) {
                count = 0
                PreferenceUtils.putValue(
                    defaultPrefs,
                    "aib_last_day_time",
                    currentTime
                )
                PreferenceUtils.putValue(
                    defaultPrefs,
                    "aib_last_day_count",
                    0
                )
            }
            // The run goes on while the stored count does not exceed maximum; with no config
            // maximum is 0, so only a count of 0 passes.
            if (count > (config?.maximum ?: 0)) {
                return true
            }
            // Earlier fetch subscriptions are disposed, so only one retry chain stays live.
            disposeAll()
            fetchAnchorInfo(5, {
                // count is the value read before the fetch, so success stores that value plus one.
                PreferenceUtils.putValue(
                    defaultPrefs,
                    "aib_last_day_count",
                    count + 1
                )
                callback?.invoke(it)
            }, {
                // force = false keeps an already queued message instead of replacing it.
                scheduleNext(force = false)
            })
        }
        return true
    }

    fun cancelScheduled() {
        handler.removeMessages(60930)
        disposeAll()
        ringJob?.cancel()
    }

    fun computeInterval(): Int {
        try {
            val config = UserCenter.instance.chatConfig?.aibConfig
            if (null != config) {
                // Interval is either a single number of seconds or a "min-max" range
                val intents = config.interval.split("-")
                val range = if (intents.isEmpty()) {
                    config.interval.toInt()
                } else if (intents.size == 1) {
                    intents[0].toInt()
                } else {
                    (intents[0].toInt() .. intents[1].toInt()).random()
                }
                // For interval "30-90" with a pick of 45 and attempt 2, the result is 45 plus the
                // random addition plus 60, and anything above 300 becomes 300.
                return (range
                        + RandomUtils.nextInt(1, 15)
                        + attempt * 30).coerceAtMost(300)
            }
        } catch (e: Exception) {
        }
        // Reached when config is null or a part of interval is not a number, since toInt throws
        // and the catch swallows it.
        return (RandomUtils.nextInt(1, 15) + 60
                + attempt * 30).coerceAtMost(300)
    }

    fun stop() {
        cancelScheduled()
    }

    /**
     * The default is evaluated at each call, so every schedule gets a fresh random interval.
     */
    fun scheduleNext(seconds: Long = computeInterval().toLong(), force: Boolean = true) {
        if (handler.hasMessages(60930) && !force) {
            Logger.d("AIBHelper", "nextAnchor in queue")
            return
        }
        Logger.d("AIBHelper", "nextAnchor:$seconds")
        // Cancelling first also disposes running fetches and the ring job, so only the newly
        // posted message remains.
        cancelScheduled()
        handler.sendEmptyMessageDelayed(
            60930,
            TimeUnit.SECONDS.toMillis(seconds)
        )
    }
}
