/*
 * Entry activity for incoming deep links. If no user is logged in, it hands the link data to the
 * splash screen; otherwise the AppDeepLinkModule-based dispatcher routes the link. In both cases
 * the activity then finishes itself.
 */
package com.fendelix.lite.module.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.deeplinkdispatch.DeepLinkHandler
import deeplink.AppContextHolder
import app.deeplink.AppDeepLinkModule
import deeplink.DeepLinkModuleImpl
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.module.home.AlioSplashActivity

@DeepLinkHandler(AppDeepLinkModule::class)
class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!UserCenter.isLogin()) {
            // 未登录，跳转到启动页
            val splashIntent = Intent(this, AlioSplashActivity::class.java)
            splashIntent.action = Intent.ACTION_VIEW
            // Only the data URI is carried over; extras from the original intent are not forwarded
            // to the splash screen.
            splashIntent.data = intent.data
            startActivity(splashIntent)
            finish()
            return
        }

        // 已登录，分发 DeepLink 到对应模块
        val handler = AppContextHolder(DeepLinkModuleImpl())
        handler.dispatchFrom(this)
        finish()
    }
}
