package com.fendelix.lite.app.service

import com.fendelix.lite.app.sdks.FirebaseSdk
import com.fendelix.lite.helper.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import h6.ufc9b_2
import h6.ufcce_2
import h6.ufcd0ufcd0_2
import app.chat2.Logger
import push.notice.NoticeItem

class GoogleFCMMsgService : FirebaseMessagingService() {
    private val tag = "GoogleFCMMsgService"

    /**
     * job is cancelled here, so coroutines started through scope by showPushNotification do not
     * outlive the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.ﲷ()
    }

    private val job = ufcd0ufcd0_2.ﲭ()
    private val scope = ufc9b_2.ﲷ(ufcce_2.ﲭ() + job)

    /**
     * @param remoteMessage Object representing the message received from FCM.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(tag, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        remoteMessage.data.let {
            // Only a non-empty data payload produces a notification; a notification-only message
            // is just logged below.
            if (it.isNotEmpty()) {
                Logger.d(tag, "Message data payload: " + remoteMessage.data)
                NotificationHelper.getInstance().showPushNotification(scope, NoticeItem(remoteMessage.data))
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
        // Each refreshed token is uploaded, so the server always holds the latest one.
        FirebaseSdk.uploadMessageToken(token)
    }

}
