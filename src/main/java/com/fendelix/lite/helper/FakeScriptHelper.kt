package com.fendelix.lite.helper

import android.os.Handler
import android.os.Looper
import app.chat2.Logger as LogUtils
import app.util.RandomUtils
import com.fendelix.im.IMKit
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.call.FakeScript
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

object FakeScriptHelper {

    private val requestHolder = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())

    fun startSendMsg(userId: String, msgCallback: (String) -> Unit) {
        handler.removeCallbacksAndMessages(null)
        // only about half of the calls start a script
        if(RandomUtils.nextInt(4) > 1){
            return
        }
        requestHolder.add(ApiProvider.fetchFakeScripts(userId) {
            if (it != null && it.isNotEmpty()) {
                scheduleSend(userId, 0, it[0], msgCallback, RandomUtils.nextInt(3, 8).toLong())
            }
        })
    }

    private fun scheduleSend(userId: String, index: Int, script: FakeScript, msgCallback: (String) -> Unit, time: Long) {
        if (index < 0 || index >= script.text.size) {
            return
        }
        handler.postDelayed(
                {
                    sendMessage(script, index, msgCallback, userId)
                },
                TimeUnit.SECONDS.toMillis(time)
        )
    }

    private fun sendMessage(script: FakeScript, index: Int, msgCallback: (String) -> Unit, userId: String) {
        val text = script.text[index]
        msgCallback.invoke(text)
        sendToIm(text, userId)
        LogUtils.log("FakeScriptHelper", "sendMsgDelay $text")
        scheduleSend(userId, index + 1, script, msgCallback, RandomUtils.nextInt(8, 14).toLong())
    }

    private fun sendToIm(text: String, userId: String) {
        IMKit.sendTextMessage(text, userId, userId)
    }

    fun stop() {
        requestHolder.clear()
        handler.removeCallbacksAndMessages(null)
    }
}
