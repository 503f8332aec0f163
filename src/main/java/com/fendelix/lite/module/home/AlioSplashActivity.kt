/*
 * Shows a shimmering splash screen while deciding where to send the user, and every route finishes
 * this activity. For a logged-in user, the main info is fetched first. skipToHome then tries a
 * view deeplink, then a tapped notification, and otherwise opens home. For a logged-out user,
 * credentials parsed from clipboard text are used to log in. No match or a failed login opens the
 * login screen, while a successful login saves the user and joins the logged-in path.
 */
package com.fendelix.lite.module.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.fendelix.im.chat.ChatFragment
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import util.ActivityUtils
import app.util.CommonUtils
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.lite.databinding.ActivitySplashBinding
import com.fendelix.lite.module.user.account.AlioLoginActivity
import com.fendelix.lite.module.user.account.LoginFragment
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AlioSplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    /**
     * Re-sends the incoming uri as a new view intent only when its scheme is "aliolite". Any other
     * scheme returns false so the caller moves on.
     */
    private fun handleDeeplink(): Boolean {
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            if ("aliolite" == intent.data?.scheme) {
                startActivity(Intent(Intent.ACTION_VIEW, intent.data))
                return true
            }
        }
        return false
    }

    /**
     * Opens what a tapped FCM notification carries: a deeplink uri, or the chat named in the "ext" payload.
     */
    private fun handleFCMNotificationIntent(): Boolean {
        if (intent?.action == Intent.ACTION_MAIN && intent.extras != null) {
            val uri = intent.extras?.getString("uri")
            if (uri != null && uri.startsWith("aliolite")) {
                val builder = Uri.parse(uri).buildUpon()
                startActivity(Intent(Intent.ACTION_VIEW, builder.build()))
                return true
            } else {
                // Only text that starts with "{" and ends with "}" is parsed. Any error, including
                // a missing "entity" object, is caught and the method returns false, so home opens
                // instead.
                intent.extras?.getString("ext")?.apply {
                    if (startsWith("{") && endsWith("}")) {
                        try {
                            val obj = JSONObject(this).optJSONObject("entity")
                            val id = obj.optString("sender")
                            var name = obj.optString("nickName")
                            // An empty nickName falls back to the sender id. For example, sender
                            // "42" with nickName "" opens a chat named "42".
                            if (TextUtils.isEmpty(name)) {
                                name = id
                            }
                            AlioHostActivity.launch(this@AlioSplashActivity, AlioHostActivity.CHAT_TYPE, ChatFragment.buildArgs(id, name))
                            // apply is inline, so this return exits handleFCMNotificationIntent
                            // itself with true.
                            return true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        return false
    }

    private fun skipToHome() {
        // The deeplink is checked before the notification payload, so an intent carrying both is
        // treated as a deeplink.
        if (handleDeeplink()) {
            finish()
            return
        }
        if (handleFCMNotificationIntent()) {
            finish()
            return
        }
        AlioHomeActivity.launch(this)
        finish()
    }

    private fun skipToLogin() {
        // The incoming uri is passed on, so a deeplink that arrives while logged out reaches the
        // login activity.
        AlioLoginActivity.start(this, intent.data, LoginFragment.createArgument("SplashActivity"))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar().init()
        ActivityUtils.applyWindowStyle(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        if (UserCenter.isLogin()) {
            fetchMainInfo()
        } else {
            val triple = CommonUtils.parseTransferUrl(CommonUtils.getClipboardText(applicationContext))
            if (triple != null) {
                loginWithPwd(triple.first, triple.second, triple.third)
            } else {
                skipToLogin()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the shimmer runs only while the screen is visible.
        binding.sfl.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        binding.sfl.stopShimmer()
    }

    private fun fetchMainInfo() {
        // Routing waits until getMainInfo invokes this callback.
        UserCenter.getInstance().getMainInfo { skipToHome() }
    }

    private fun loginWithPwd(userId: String, password: String, appId: String) {
        // The login call runs on IO inside lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            var user: LoginUser? = null
            try {
                user = ApiProvider.instance.loginWithPwd(userId, password, appId)
            } catch (ignored: Exception) {
                // a failed login falls through to the login screen
            }
            // A null user, whether from an exception or a null return, leads to the login screen.
            // Saving and navigation happen on Main.
            withContext(Dispatchers.Main) {
                if (user == null) {
                    skipToLogin()
                } else {
                    UserCenter.getInstance().saveUser(user)
                    fetchMainInfo()
                }
            }
        }
    }
}
