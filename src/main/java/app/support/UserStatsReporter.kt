/*
 * Sends one user_profile event with the user's id, gender and country to Tracker. start sends it
 * only for the logged-in user and does nothing when UserCenter has none.
 */
package app.support

import android.content.Context
import app.tracker.Tracker
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.user.User
import com.fendelix.tracker.core.TrackParams

/**
 * Reports who the user is (id, gender, country) to the registered trackers.
 */
object UserStatsReporter {

    fun start(context: Context) {
        UserCenter.loginUser?.let { reportUser(it) }
    }

    fun reportUser(user: User) {
        Tracker.trackEvent("user_profile", TrackParams().also {
            it["user_id"] = user.userId
            it["gender"] = user.gender
            it["country"] = user.country
        })
    }
}
