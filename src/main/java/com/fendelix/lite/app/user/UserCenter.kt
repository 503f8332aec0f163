/*
 * Keeps the signed-in user, the wallet and the main configuration in lazily loaded memory caches
 * backed by JSON in shared preferences. Reads check the cache first and then the preferences.
 * Writes update the cache, persist the value and post an EventBus event. The refresh methods send
 * server requests through request, which writes data back only when the reply passes its error
 * checks. Many aliases forward to the same few members, so Kotlin and Java callers can use any of
 * them.
 */
package com.fendelix.lite.app.user

import android.content.Context
import app.api.ApiResponseHandler
import app.api.AppApi
import app.event.LoginUserHolder
import app.event.LoginUserKeyHolder
import app.event.MainInfoHolder
import app.event.UserAccountHolder
import app.home.tab.HomeTabManager
import app.media.UserIdMapper
import com.blankj.utilcode.util.Utils
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.account.UserAccount
import com.fendelix.lite.data.model.billing.iab.IabSku
import com.fendelix.lite.data.model.config.ChatConfig
import com.fendelix.lite.data.model.config.MainInfoModel
import com.fendelix.lite.data.model.user.LoginUser
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import network.ApiClient
import org.greenrobot.eventbus.EventBus
import rx.createDisposable

/**
 * The signed-in user, the wallet and the app configuration, kept in memory and in the
 * "user_center" preferences so that a restart stays signed in. Saves post their holder event.
 */
object UserCenter {
    /**
     * Preference keys for the three persisted objects; logout removes only the first two.
     */
    private const val KEY_USER = "login_user"
    private const val KEY_ACCOUNT = "user_account"
    private const val KEY_MAIN_INFO = "main_info"
    /**
     * Used by tabItems when the server config has no tabs.
     */
    private val DEFAULT_TABS = listOf("CHAT", "DISCOVER", "ON_CAM", "DASHBOARD")

    private val gson = Gson()
    /**
     * Lazy, so the preferences are opened on first use, through the application context from
     * Utils.getApp.
     */
    private val prefs by lazy { Utils.getApp().getSharedPreferences("user_center", Context.MODE_PRIVATE) }
    /**
     * A getter, so ApiClient's create is called again on every access.
     */
    private val api: AppApi get() = ApiClient.instance.create(AppApi::class.java)

    /**
     * Memory copies of the persisted objects. Null means not yet read or absent, and each getter
     * then reads the preferences again.
     */
    private var cachedUser: LoginUser? = null
    private var cachedAccount: UserAccount? = null
    private var cachedMainInfo: MainInfoModel? = null
    /**
     * Set by showNotice and cleared by logout; it is never persisted.
     */
    private var pendingMessage: String? = null

    /**
     * These three live in memory only; logout clears chatConfig and leaves the other two.
     */
    var chatConfig: ChatConfig? = null
    var iabSkus: List<IabSku> = emptyList()
    var voucherCount = 0

    /**
     * The JvmName and JvmStatic aliases let Java callers reach the object under several names, and
     * each one returns this same object.
     */
    @get:JvmName("instance")
    val instance: UserCenter get() = this
    val store: UserCenter get() = this
    val session: UserCenter get() = this

    @JvmStatic
    fun getInstance() = this
    fun getUserManager() = this

    /**
     * A missing or unreadable preference gives null, which is stored and therefore read again next
     * time.
     */
    @get:JvmName("loginUser")
    val loginUser: LoginUser?
        get() = cachedUser ?: load(KEY_USER, LoginUser::class.java).also { cachedUser = it }
    @get:JvmName("user")
    val user: LoginUser? get() = loginUser
    fun getLoginUser() = loginUser
    fun getUser() = loginUser
    fun currentUser() = loginUser
    fun getCurrentUser() = loginUser
    fun getCachedLoginUser() = loginUser

    @get:JvmName("userId")
    val userId: String? get() = loginUser?.userId
    fun getUserId() = userId
    fun uid() = userId
    val token: String? get() = loginUser?.token

    /**
     * True whenever a user can be loaded, so a user persisted before a restart counts as signed
     * in.
     */
    @get:JvmName("isLoginNow")
    val isLogin: Boolean get() = loginUser != null
    fun isLogin() = isLogin
    fun isLoggedIn() = isLogin

    val currentAccount: UserAccount?
        get() = cachedAccount ?: load(KEY_ACCOUNT, UserAccount::class.java).also { cachedAccount = it }

    /**
     * Never null: with nothing stored, a default MainInfoModel is created and cached but not
     * saved.
     */
    val mainInfo: MainInfoModel
        get() = cachedMainInfo ?: (load(KEY_MAIN_INFO, MainInfoModel::class.java) ?: MainInfoModel()).also { cachedMainInfo = it }
    @get:JvmName("config")
    val config: MainInfoModel get() = mainInfo
    @get:JvmName("appConfig")
    val appConfig: MainInfoModel get() = mainInfo
    fun getConfig() = mainInfo
    fun getAppConfig() = mainInfo
    fun userInfo() = mainInfo
    /**
     * Null or empty server tabs fall back to the four defaults.
     */
    fun tabItems(): List<String> = mainInfo.tabs.takeUnless { it.isNullOrEmpty() } ?: DEFAULT_TABS

    fun setLoginUser(user: LoginUser) = saveLoginUser(user)
    fun saveUser(user: LoginUser?) = saveLoginUser(user)

    /** Stores the user; [key] tells listeners who saved it. A first user also posts a login. */
    fun saveLoginUser(user: LoginUser?, key: String? = null) {
        user ?: return
        // Read before cachedUser changes, so LoginUserHolder is posted only when the save happens
        // while no user exists.
        val wasLoggedIn = isLogin
        // A user object without token or timSig takes them from the cached user, so the session
        // keeps its credentials.
        if (user.token == null) user.token = cachedUser?.token
        if (user.timSig == null) user.timSig = cachedUser?.timSig
        cachedUser = user
        save(KEY_USER, user)
        // Posted on every save, with the key naming the caller; the key is null when the caller
        // passes none.
        EventBus.getDefault().post(LoginUserKeyHolder(key, user))
        if (!wasLoggedIn) EventBus.getDefault().post(LoginUserHolder(user))
    }

    fun saveTimSig(timSig: String?) {
        // Does nothing while no user is loaded, and posts no event.
        loginUser?.let {
            it.timSig = timSig
            save(KEY_USER, it)
        }
    }

    fun saveAccount(account: UserAccount?) = saveUserAccount(account)
    fun updateAccount(account: UserAccount?) = saveUserAccount(account)

    fun saveUserAccount(account: UserAccount?, key: String? = null) {
        // A null account is ignored and the cache stays as it is.
        account ?: return
        cachedAccount = account
        save(KEY_ACCOUNT, account)
        EventBus.getDefault().post(UserAccountHolder(key, account))
    }

    fun setMainInfo(mainInfo: MainInfoModel?) {
        mainInfo ?: return
        // The cache and preferences are written before the tab and id-mapper calls, and the event
        // is posted last.
        cachedMainInfo = mainInfo
        save(KEY_MAIN_INFO, mainInfo)
        HomeTabManager.saveConfig(mainInfo.languages)
        UserIdMapper.load()
        EventBus.getDefault().post(MainInfoHolder(mainInfo))
    }

    /** Fetches the main info, then calls [callback] whether or not it came. */
    fun getMainInfo(callback: () -> Unit) = request(api.mainInfo, { setMainInfo(it) }, callback)

    /** Re-reads the wallet from the server; the cached one stays until the reply. */
    fun refreshUserAccount() {
        // Skipped while signed out; a failed reply leaves the cached wallet in place.
        if (isLogin) request(api.accountBalanceObservable, { saveAccount(it) })
    }

    fun refreshAccount() = refreshUserAccount()
    fun clearAccount() = refreshUserAccount()

    /** Re-reads profile and wallet, then calls [callback]. */
    fun refreshUser(callback: (() -> Unit)? = null) {
        if (!isLogin) return
        // The two requests run independently, and callback is chained only to the wallet request,
        // so it can run before the profile reply is saved.
        request(api.getUserProfile(userId), { saveLoginUser(it) })
        request(api.accountBalanceObservable, { saveAccount(it) }, callback)
    }

    fun syncUser() = refreshUser()
    fun updateSession() = refreshUser()
    fun clearUser(callback: (() -> Unit)?) = refreshUser(callback)

    /** Everything a screen shows of the user: main info, chat config, profile and wallet. */
    fun refresh() {
        if (!isLogin) return
        request(api.mainInfo, { setMainInfo(it) })
        // The chat config is kept in memory only.
        request(api.chatConfig, { chatConfig = it })
        refreshUser()
    }

    fun logout() {
        // mainInfo, iabSkus and voucherCount are kept, and no event is posted.
        cachedUser = null
        cachedAccount = null
        pendingMessage = null
        chatConfig = null
        // apply writes asynchronously, but the memory caches are already cleared, so reads see the
        // signed-out state at once.
        prefs.edit().remove(KEY_USER).remove(KEY_ACCOUNT).apply()
    }

    /** Keeps a server notice (code 102) for the next screen to show. */
    fun showNotice(msg: String?) {
        pendingMessage = msg
    }

    fun getPendingMessage() = pendingMessage

    /**
     * done is called from both handlers given to createDisposable, so callers hear back whether
     * the call succeeds or fails.
     */
    private fun <T : Any> request(call: Observable<ApiResponse<T>>, onData: (T) -> Unit, done: (() -> Unit)? = null) =
        createDisposable(call, {
            // Data is passed on only when handleError returns false, the error flag is unset and
            // data is non-null.
            if (!ApiResponseHandler.handleError(it) && !it.isError && it.data != null) onData(it.data)
            done?.invoke()
        }, { done?.invoke() })

    /**
     * Every value is stored as Gson JSON under its key.
     */
    private fun save(key: String, value: Any) = prefs.edit().putString(key, gson.toJson(value)).apply()

    /**
     * runCatching turns JSON that cannot be parsed into null instead of throwing, and a missing
     * key also gives null.
     */
    private fun <T> load(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { runCatching { gson.fromJson(it, type) }.getOrNull() }
}
