package app.support

import android.content.Context
import app.api.AppApi
import app.chat2.Logger
import app.tracker.Tracker
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.user.User
import com.fendelix.tracker.core.TrackParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import network.ApiClient
import java.util.concurrent.TimeUnit

/**
 * Tells the server that the signed-in user is active (POST /account/heartbeat, once a minute while someone is
 * signed in) and reports the user the app starts with.
 */
object UserStatsReporter {
    private const val TAG = "UserStatsReporter"
    private const val HEARTBEAT_MINUTES = 1L

    fun start(context: Context) {
        Observable.interval(0, HEARTBEAT_MINUTES, TimeUnit.MINUTES, Schedulers.io())
            .filter { UserCenter.isLogin() }
            .concatMap { ApiClient.getInstance().create(AppApi::class.java).heartbeat().onErrorComplete() }
            .subscribe({ Logger.d(TAG, "heartbeat: ${it.code}") }, { Logger.d(TAG, "heartbeat stopped: $it") })
    }

    fun reportUser(user: User) {
        Tracker.trackEvent("user_start", TrackParams().also {
            it.set("user_id", user.userId)
            it.set("country", user.country)
        })
    }
}
