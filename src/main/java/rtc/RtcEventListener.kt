/*
 * Four callbacks for local and remote joins and leaves, each keyed by user id; callEnd may be null
 * on a local leave.
 */
package rtc

import com.fendelix.lite.module.live.viewmodel.CallEnd

/** Channel events of RtcEngineManager, delivered on the main thread. */
interface RtcEventListener {
    fun onLocalUserJoin(localUserId: String)

    fun onRemoteUserJoin(remoteUserId: String)

    fun onRemoteUserLeave(remoteUserId: String)

    fun onLocalUserLeave(localUserId: String, callEnd: CallEnd?)
}
