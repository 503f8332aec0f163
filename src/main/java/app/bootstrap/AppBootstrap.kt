/*
 * Holds the process-wide context, channel and network value, and runs one-time startup.
 * initWithApplication must run first, since reading appContext before it is set throws. The
 * network value is loaded from default preferences there, and setAdjustNetwork writes it back.
 * initWithActivity runs only on its first call: it reports the cached login user, refreshes the
 * user, prepares resources and starts TopOnSdk.
 */
package app.bootstrap

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import app.media.PreferenceUtils
import util.ResourceUtils
import app.support.FacebookHelper
import app.support.UserStatsReporter
import app.util.CommonUtils
import com.fendelix.lite.app.sdks.TopOnSdk
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.helper.getDefaultPrefs
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 应用启动初始化管理器
 * 负责应用的初始化逻辑
 */
@SuppressLint("StaticFieldLeak")
object AppBootstrap {

    @JvmStatic
    lateinit var appContext: Context
        private set

    @JvmStatic
    @JvmName("appContextOf")
    fun getAppContext(): Context = appContext

    private var channelValue: String? = null
    private var adjustNetworkValue: String? = null

    /**
     * Returns an empty string until initWithApplication has set the channel.
     */
    @JvmStatic
    val channel: String
        get() = channelValue ?: ""

    @JvmStatic
    val adjustNetwork: String
        get() = adjustNetworkValue ?: ""

    /**
     * Set once and never reset, so later activities skip startup.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun setAdjustNetwork(network: String?) {
        this.adjustNetworkValue = network
        // Persisted so that the next initWithApplication restores the same value.
        PreferenceUtils.putValue(getDefaultPrefs(), "adjust_network", network)
    }

    fun initWithActivity(activity: Activity) {
        // getAndSet returns the previous value, so only the first caller sees false and continues.
        if (initialized.getAndSet(true)) return

        // 在应用启动时提前获取用户并设置用户信息
        UserCenter.loginUser?.let { user ->
            FacebookHelper.setUser(user)
            UserStatsReporter.reportUser(user)
        }
        UserCenter.instance.refreshUser()

        ResourceUtils.prepare(activity)
        TopOnSdk.init(activity.applicationContext)
    }

    fun initWithApplication(application: Application) {
        appContext = application.applicationContext
        channelValue = CommonUtils.getChannel(application)
        adjustNetworkValue = getDefaultPrefs().getString("adjust_network", "") as String
    }

    /**
     * Replaces the context that getAppContext returns from then on.
     */
    fun updateContext(sContext: Context) {
        appContext = sContext
    }
}
