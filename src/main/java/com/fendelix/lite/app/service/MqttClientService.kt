package com.fendelix.lite.app.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.fendelix.lite.data.model.anchor.AnchorStateMsg
import e7.ufc9e
import e7.ufcb3_2
import e7.ufcbe
import e7.ufcd9
import e7.ufcda
import kotlin.random.Random
import app.chat2.Logger
import org.eclipse.paho.client.mqttv3.MqttException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class MqttClientService : Service() {

    interface AnchorStateListener {
        fun onConnected()
        fun onAnchorState(stateMsg: AnchorStateMsg)
    }


    private var mqttClient: ufcda? = null
    private var listener: AnchorStateListener? = null
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(3)
    private val binder = LocalBinder()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     *
     * 创建客户端 注册回调
     *
     */
    override fun onBind(intent: Intent?): IBinder {
        // A fresh client is built on every bind, and onUnbind disconnects it. Bind and unbind are
        // expected to alternate.
        val clientId = ufcda.ﲶ()
        mqttClient = ufcda("tcp://api.example:1883", clientId, k7.ufcb7()).apply {
            this.ﲼ(MqttCallbackHandler())
        }
        connect()
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any posted connected or state callbacks, so the listener is not called after the
        // service is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        disconnect()
        return super.onUnbind(intent)
    }


    // 连接
    private fun connect() {
        val options = ufcd9().apply {
            this.ﲪ("")
            this.ﳆ("".toCharArray())
            this.ﳖ(15)
            this.ﲴ(30)
            this.ﳉ(true)
        }
        // Connection work runs on scheduler threads, so bind returns without waiting for the
        // network.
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

    inner class MqttCallbackHandler : ufcb3_2 {

        override fun ﲭ(cause: Throwable?) {
            Logger.d("MqttClientService", "connectionLost ${cause?.message}")
        }

        override fun ﲞ(reconnect: Boolean, serverURI: String?) {
            Logger.d("MqttClientService", "connectComplete, isReconnect => $reconnect")
            // Listener callbacks are always posted to the main looper, so listeners may touch
            // views directly.
            mainHandler.post { notifyConnected() }
        }

        override fun ﲷ(topic: String?, message: ufcbe?) {
            // Null or empty messages are ignored before any decoding.
            if (topic == null || message == null || message.ﲭ().isEmpty()) return
            try {
                val data = String(message.ﲭ(), Charsets.UTF_8)
                if (topic.isEmpty() || !topic.startsWith("anchor/state/")) return
                // For "anchor/state/u1" this splits into ["anchor", "state", "u1"], and index 2
                // becomes unionCode. The prefix check guarantees at least three parts, so for
                // "anchor/state/" it is "".
                val arrays = topic.split("/")
                val unionCode = arrays.getOrNull(2)
                // Any parse failure is swallowed by the catch below, and messages without anchorId
                // are dropped. Listeners only ever see complete states.
                val stateMsg = JSON.parseObject(data, AnchorStateMsg::class.java) ?: return
                if (stateMsg.anchorId == null) return
                stateMsg.unionCode = unionCode
                mainHandler.post { notifyAnchorState(stateMsg) }
            } catch (e: Exception) {
                return
            }
        }

        override fun ﲢ(token: ufc9e?) {
        }

        private fun notifyConnected() {
            listener?.onConnected()
        }

        private fun notifyAnchorState(stateMsg: AnchorStateMsg) {
            listener?.onAnchorState(stateMsg)
        }

    }

    private companion object {

        // 连接
        private fun connectClient(service: MqttClientService, options: ufcd9) {
            try {
                service.mqttClient?.ﲭ(options)
            } catch (e: MqttException) {
                // Each failed attempt schedules another one 3000 to 6000 ms later, chosen at
                // random so clients do not retry in lockstep. The retry rebuilds the options from
                // scratch through connect().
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
                service.mqttClient?.ﲯ()
                service.mqttClient = null
                Logger.d("MqttClientService", "disconnect@success")
            } catch (e: MqttException) {
                Logger.e("MqttClientService", "disconnect@error(${e.reasonCode})")
                // A failed disconnect is queued again, and mqttClient is only cleared after a
                // successful one.
                service.disconnect()
            }
        }

        // 订阅
        private fun subscribeTopic(service: MqttClientService, topic: String) {
            try {
                service.mqttClient?.ﳉ(topic, 2)
                Logger.d("MqttClientService", "doSubscribe@success => $topic")
            } catch (e: MqttException) {
                Logger.e("MqttClientService", "doSubscribe@error(${e.reasonCode}) => $topic")
            }
        }

        // 取消订阅
        private fun unsubscribeTopic(service: MqttClientService, topic: String) {
            try {
                service.mqttClient?.ﲰ(topic)
                Logger.d("MqttClientService", "doSubscribe@success => $topic")
            } catch (e: MqttException) {
                Logger.e("MqttClientService", "doSubscribe@error(${e.reasonCode}) => $topic")
            }
        }
    }


}
