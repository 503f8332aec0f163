/*
 * Passes the push token to IMKit on every call while a user is logged in, but sends it to the
 * server through ApiProvider.checkAccountStatus at most once per process.
 */
package com.fendelix.lite.app.sdks

import app.chat2.Logger
import com.fendelix.im.IMKit
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import java.util.concurrent.atomic.AtomicBoolean

object FirebaseSdk {

    private var tokenUploaded = AtomicBoolean(false)

    @JvmStatic
    fun uploadMessageToken(token: String?) {
        // A logged-out state or a null or empty token returns here and leaves the flag unset.
        if (!UserCenter.isLoggedIn() || token.isNullOrEmpty()) return
        IMKit.setFcmToken(token)
        // The token is sent to the server only once per process
        if (!tokenUploaded.getAndSet(true)) {
            ApiProvider.checkAccountStatus(token) {
                Logger.debug("FirebaseSdk", "postPushMessageToken result $it")
            }
        }
    }
}
