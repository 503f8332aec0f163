/*
 * Handles Firebase Cloud Messaging callbacks. A message with a non-empty data map becomes a
 * NoticeItem and goes to NotificationHelper along with this service's IO coroutine scope. A
 * notification payload is only logged. A new registration token is logged and handed to
 * FirebaseSdk for upload.
 */
package com.fendelix.lite.app.service

import com.fendelix.lite.app.sdks.FirebaseSdk
import com.fendelix.lite.helper.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.chat2.Logger
import push.notice.NoticeItem

class GoogleFCMMsgService : FirebaseMessagingService() {
    private val tag = "GoogleFCMMsgService"

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the SupervisorJob in onDestroy stops any coroutine launched on scope, so
        // notification work does not outlive the service.
        job.cancel()
    }

    private val job = SupervisorJob()
    /**
     * SupervisorJob lets one failing child coroutine fail without cancelling the others on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * @param remoteMessage Object representing the message received from FCM.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(tag, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        remoteMessage.data.let {
            if (it.isNotEmpty()) {
                Logger.d(tag, "Message data payload: " + remoteMessage.data)
                NotificationHelper.instance.showPushNotification(scope, NoticeItem(remoteMessage.data))
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Logger.d(tag, "Message Notification Body: ${it.body}")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.i(tag, "google fcm onNewToken : $token")
        FirebaseSdk.uploadMessageToken(token)
    }

}
