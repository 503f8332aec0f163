/*
 * Reads the Play install referrer. It builds a client and connects asynchronously. When setup
 * reports OK, it stores the referrer URL under "install_referer" in defaultPrefs and then ends the
 * connection. Other response codes and disconnects are only logged.
 */
package app.support

import android.content.Context
import android.os.RemoteException
import app.media.PreferenceUtils
import app.chat2.Logger
import com.fendelix.lite.helper.defaultPrefs
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * InstallReferrer SDK 帮助类
 */
object InstallReferrerHelper {

    fun fetchInstallReferrer(context: Context) {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                Logger.info("InstallReferSdk", "onInstallReferrerSetupFinished:$responseCode")
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        val response = referrerClient.installReferrer
                        val referrerUrl = response.installReferrer
                        // Each successful call overwrites the stored value with the latest
                        // referrer string.
                        PreferenceUtils.putValue(
                            defaultPrefs, "install_referer", referrerUrl)
                        referrerClient.endConnection()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }

            // Nothing reconnects here; a later fetchInstallReferrer call builds a new client.
            override fun onInstallReferrerServiceDisconnected() {
                Logger.info("InstallReferSdk", "onInstallReferrerServiceDisconnected:")
            }
        })
    }
}
