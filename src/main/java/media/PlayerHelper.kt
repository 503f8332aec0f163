/*
 * Routes the attached screen's volume keys to the media stream and restores the default on detach.
 */
package media

import android.app.Activity
import android.media.AudioManager
import java.lang.ref.WeakReference

/** While attached, the screen's volume keys set the media volume that its video players use. */
object PlayerHelper {
    /**
     * Held weakly so a closed screen can be collected; once it is gone, detach has nothing to
     * reset.
     */
    private var activity: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        this.activity = WeakReference(activity)
    }

    fun detach() {
        activity?.get()?.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
        activity = null
    }
}
