/*
 * Runs a bound Android service that owns one Paho MqttClient, created and connected in onBind and
 * disconnected and closed in onUnbind. Connect, disconnect, subscribe and unsubscribe are queued
 * on a scheduled executor so broker calls stay off the caller's thread. A failed connect is
 * retried after a random 3 to 6 second delay. Messages on topics starting with "anchor/state/" are
 * parsed as AnchorStateMsg JSON and tagged with the third topic segment. They reach the single
 * listener on the main thread, as do connection events. Clients get the instance through
 * LocalBinder.getService(), then call setListener and subscribe.
 */
package com.fendelix.lite.app.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.fendelix.lite.data.model.anchor.AnchorStateMsg
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import kotlin.random.Random
import app.chat2.Logger
import org.eclipse.paho.client.mqttv3.MqttException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class MqttClientService : Service() {

    /**
     * Both callbacks are posted through mainHandler, so implementations run on the main thread.
     */
    interface AnchorStateListener {
        fun onConnected()
        fun onAnchorState(stateMsg: AnchorStateMsg)
    }


    private var mqttClient: MqttClient? = null
    private var listener: AnchorStateListener? = null
    /**
     * With three threads, tasks submitted one after another are not guaranteed to run in
     * submission order.
     */
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(3)
    private val binder = LocalBinder()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     *
     * 创建客户端 注册回调
     *
     */
    override fun onBind(intent: Intent?): IBinder {
        val clientId = MqttClient.generateClientId()
        // The broker URI comes from the BROKER_PROPERTY system property when it is set, otherwise
        // from the local default shown.
        mqttClient = MqttClient(System.getProperty(BROKER_PROPERTY, "tcp://127.0.0.1:1883"), clientId, MemoryPersistence()).apply {
            this.setCallback(MqttCallbackHandler())
        }
        connect()
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending main-thread posts keeps the listener from being called after the
        // service is gone. shutdown lets already queued tasks finish but rejects new ones.
        mainHandler.removeCallbacksAndMessages(null)
        scheduler.shutdown()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        disconnect()
        return super.onUnbind(intent)
    }


    // 连接
    private fun connect() {
        // 15 s connect timeout, 30 s keep-alive, and Paho's automatic reconnect after a lost
        // connection.
        val options = MqttConnectOptions().apply {
            this.setUserName("")
            this.setPassword("".toCharArray())
            this.setConnectionTimeout(15)
            this.setKeepAliveInterval(30)
            this.setAutomaticReconnect(true)
        }
        scheduler.execute { connectClient(this, options) }
    }

    private fun disconnect() {
        scheduler.execute { disconnectClient(this) }
    }

    fun getListener(): AnchorStateListener? {
        return listener
    }

    fun subscribe(topic: String) {
        scheduler.execute { subscribeTopic(this, topic) }
    }

    fun unsubscribe(topic: String) {
        scheduler.execute { unsubscribeTopic(this, topic) }
    }

    fun setListener(listener: AnchorStateListener?) {
        this.listener = listener
    }

    inner class LocalBinder : Binder() {
        fun getService(): MqttClientService {
            return this@MqttClientService
        }
    }

    inner class MqttCallbackHandler : MqttCallbackExtended {

        override fun connectionLost(cause: Throwable?) {
            Logger.d("MqttClientService", "connectionLost ${cause?.message}")
        }

        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            Logger.d("MqttClientService", "connectComplete, isReconnect => $reconnect")
            // Runs on the first connect and again after every automatic reconnect; the reconnect
            // flag is only logged.
            mainHandler.post { notifyConnected() }
        }

        override fun messageArrived(topic: String?, message: MqttMessage?) {
            // A null topic, a null message or an empty payload is dropped without a callback.
            if (topic == null || message == null || message.getPayload().isEmpty()) return
            try {
                val data = String(message.getPayload(), Charsets.UTF_8)
                if (topic.isEmpty() || !topic.startsWith("anchor/state/")) return
                // For "anchor/state/ABC" the split gives ["anchor", "state", "ABC"], so unionCode
                // is "ABC". getOrNull keeps a short topic from throwing.
                val arrays = topic.split("/")
                val unionCode = arrays.getOrNull(2)
                // Malformed JSON throws and is swallowed by the catch below; a null parse result
                // also ends handling.
                val stateMsg = JSON.parseObject(data, AnchorStateMsg::class.java) ?: return
                // State messages without an anchorId are never forwarded.
                if (stateMsg.anchorId == null) return
                stateMsg.unionCode = unionCode
                mainHandler.post { notifyAnchorState(stateMsg) }
            } catch (e: Exception) {
                return
            }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
        }

        private fun notifyConnected() {
            listener?.onConnected()
        }

        private fun notifyAnchorState(stateMsg: AnchorStateMsg) {
            listener?.onAnchorState(stateMsg)
        }

    }

    companion object {
        /** The broker's server URI, a setting (system property). */
        const val BROKER_PROPERTY = "fendelix.mqtt.broker"

        // 连接
        private fun connectClient(service: MqttClientService, options: MqttConnectOptions) {
            try {
                service.mqttClient?.connect(options)
            } catch (e: MqttException) {
                // The retry goes through connect(), which builds new options and queues another
                // attempt, so retries repeat until a connect succeeds. A null client does nothing
                // and schedules no retry.
                service.scheduler.schedule(
                    Runnable {
                        retryConnect(service)
                    },
                    (3000L..6000L).random(Random),
                    TimeUnit.MILLISECONDS
                )
                Logger.e("MqttClientService", "doConnect@error(${e.reasonCode})")
            }
        }

        private fun retryConnect(service: MqttClientService) {
            service.connect()
        }

        private fun disconnectClient(service: MqttClientService) {
            try {
                service.mqttClient?.disconnect()
                Logger.d("MqttClientService", "disconnect@success")
            } catch (e: MqttException) {
                Logger.e("MqttClientService", "disconnect@error(${e.reasonCode})")
            } finally {
                // Closing also ends Paho's automatic reconnect; mqttClient is cleared whether or
                // not the disconnect succeeded.
                try {
                    service.mqttClient?.close()
                } catch (_: MqttException) {
                }
                service.mqttClient = null
            }
        }

        // 订阅
        private fun subscribeTopic(service: MqttClientService, topic: String) {
            try {
                // QoS 2 asks the broker for exactly-once delivery on this subscription.
                service.mqttClient?.subscribe(topic, 2)
                Logger.d("MqttClientService", "doSubscribe@success => $topic")
            } catch (e: MqttException) {
                Logger.e("MqttClientService", "doSubscribe@error(${e.reasonCode}) => $topic")
            }
        }

        // 取消订阅
        private fun unsubscribeTopic(service: MqttClientService, topic: String) {
            try {
                service.mqttClient?.unsubscribe(topic)
                Logger.d("MqttClientService", "doSubscribe@success => $topic")
            } catch (e: MqttException) {
                Logger.e("MqttClientService", "doSubscribe@error(${e.reasonCode}) => $topic")
            }
        }
    }


}
