/*
 * Ties the binding to MqttClientService to the listeners. The first addListener binds, and
 * removing the last listener detaches and unbinds. When the service connects, the manager becomes
 * the service's listener and subscribes. It subscribes again on every later broker connect. Every
 * AnchorStateMsg that carries an anchor id goes out to all listeners.
 */
package app.media

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.blankj.utilcode.util.Utils
import com.fendelix.lite.app.service.MqttClientService
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.anchor.AnchorStateMsg
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Anchor presence: while any listener is registered, MqttClientService stays bound and subscribed to the
 * signed-in user's topic anchor/state/<unionCode>; each state it receives goes to every listener.
 */
class AnchorStateManager private constructor() : MqttClientService.AnchorStateListener, ServiceConnection {

    interface AnchorStateListener {
        fun onAnchorStateUpdate(uid: String, state: Int, unionCode: String)
    }

    /**
     * Copy-on-write, so fan-out can run while listeners are added or removed. addIfAbsent keeps
     * only one entry per listener.
     */
    private val listeners = CopyOnWriteArrayList<AnchorStateListener>()
    private var service: MqttClientService? = null
    private var bound = false

    fun addListener(listener: AnchorStateListener) {
        listeners.addIfAbsent(listener)
        if (!bound) {
            val context = Utils.getApp()
            // bound records whether bindService accepted the request. If it was refused, the next
            // addListener tries again.
            bound = context.bindService(Intent(context, MqttClientService::class.java), this, Context.BIND_AUTO_CREATE)
        }
    }

    fun removeListener(listener: AnchorStateListener) {
        listeners.remove(listener)
        if (listeners.isEmpty() && bound) {
            // The service listener is cleared before unbinding, so no state reaches this manager
            // after the last listener has left.
            bound = false
            service?.setListener(null)
            service = null
            Utils.getApp().unbindService(this)
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = (binder as? MqttClientService.LocalBinder)?.getService()?.also { it.setListener(this) }
        // The broker may have connected before the listener was set, and that onConnected went to no one.
        onConnected()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }

    override fun onConnected() {
        // Without a signed-in user or a union code, nothing is subscribed.
        UserCenter.getCurrentUser()?.unionCode?.let { service?.subscribe("anchor/state/$it") }
    }

    override fun onAnchorState(stateMsg: AnchorStateMsg) {
        val uid = stateMsg.anchorId ?: return
        // A missing unionCode is passed on as an empty string. Messages without an anchor id were
        // already dropped above.
        listeners.forEach { it.onAnchorStateUpdate(uid, stateMsg.state, stateMsg.unionCode ?: "") }
    }

    companion object {
        @JvmStatic
        val instance by lazy { AnchorStateManager() }

        @JvmStatic
        fun register(listener: AnchorStateListener) = instance.addListener(listener)

        @JvmStatic
        fun unregister(listener: AnchorStateListener) = instance.removeListener(listener)
    }
}
