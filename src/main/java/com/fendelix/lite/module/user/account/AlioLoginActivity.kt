/*
 * Hosts LoginFragment and hands it the launch intent's extras. The launch helper copies an
 * optional deep link into the intent data and the bundle into the extras.
 */
package com.fendelix.lite.module.user.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendelix.lite.base.BaseActivity

class AlioLoginActivity : BaseActivity() {

    /**
     * Left empty, so this activity sets no status bar color of its own.
     */
    override fun setStatusBarColor() {

    }

    override fun createFragment(): Fragment {
        return LoginFragment.newInstance(intent.extras)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, targetDeepLink: Uri?, bundle: Bundle) {
            val intent = Intent(context, AlioLoginActivity::class.java)
            if (targetDeepLink != null) {
                intent.data = targetDeepLink
            }
            intent.putExtras(bundle)
            // A missing or different "from" value adds the clear-task and new-task flags, so login
            // becomes the only activity in a fresh task. Launches from the splash screen keep the
            // existing task.
            if (bundle.getString("from") != "SplashActivity") {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Alias that forwards to launch with the same arguments.
         */
        fun start(context: Context, targetDeepLink: Uri?, bundle: Bundle) = launch(context, targetDeepLink, bundle)
    }
}
