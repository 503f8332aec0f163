/*
 * Reports user identity and purchases to the Facebook App Events SDK. setUser sets the user ID and
 * user data, including a one-letter gender and the country. logPurchase2 checks the server
 * purchase config, scales and formats the amount, and logs a purchase with payment and content
 * parameters through a logger built from the app context.
 */
package app.support

import android.os.Bundle
import app.bootstrap.AppBootstrap
import app.chat2.Logger
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.user.User
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

/**
 * Facebook 帮助类
 */
object FacebookHelper {

    fun setUser(user: User) {
        AppEventsLogger.setUserID(user.userId)
        // Only "2" maps to "f"; every other value, including null, becomes "m".
        val gender = if (user.gender == "2") "f" else "m"
        AppEventsLogger.setUserData("", user.userName, "", "", "", gender, "", "", "", user.country)
    }

    /**
     * 支付金额统计
     */
    fun logPurchase2(paymentChannel: String?, contentId: String?, contentType: String?, amount: Double, currency: String?, extra: String?) {
        val sdkConfig = UserCenter.instance.getConfig().sdkConfig
        val purchasePostTimes = sdkConfig?.purchasePostTimes
        // Shares the af_status_off switch with the Adjust purchase event; only an explicit true
        // skips logging.
        if (purchasePostTimes?.af_status_off == true) return
        val facebookTimes = purchasePostTimes?.facebook_times ?: 1.0

        try {
            val parameters = Bundle()
            parameters.putString("fb_payment_channel", paymentChannel)
            parameters.putString("fb_market_code", "google")
            parameters.putString("fb_content_id", contentId)
            parameters.putString("fb_content_type", contentType)
            // Locale.US guarantees a dot decimal separator that BigDecimal can parse, and "#.##"
            // keeps at most two decimals: 10 × 0.3333 gives 3.333, which is formatted as "3.33".
            val df = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US))
            val value = df.format(facebookTimes * amount)
            val bValue = BigDecimal(value)
            // A null or unknown currency code throws here; the catch logs the message and no
            // purchase is sent.
            val bCurr = Currency.getInstance(currency)
            val facebookLogger = AppEventsLogger.newLogger(AppBootstrap.getAppContext())
            facebookLogger.logPurchase(bValue, bCurr, parameters)
        } catch (e: Exception) {
            Logger.info("FacebookSdk", e.message)
        }
    }
}
