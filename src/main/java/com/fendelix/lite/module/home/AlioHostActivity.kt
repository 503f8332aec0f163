/*
 * Hosts one of seventeen full-screen fragments in a single activity, chosen by an integer page
 * type. The companion launch methods store that type under the "host_type" extra, next to the
 * page's own arguments and any tracking params, and then start the activity. createFragment later
 * reads the same extra and passes the whole extras bundle to the chosen fragment. The page type
 * also changes back-press handling, and a "setStatusBar" extra can turn off the base status-bar
 * styling.
 */
package com.fendelix.lite.module.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendelix.im.chat.ChatFragment
import app.analytics.putTrackParams
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.module.billing.ui.vip.VipSubscriptionFragment
import com.fendelix.lite.module.billing.ui.web.PaymentFragment
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.discover.BrowseFragment
import com.fendelix.lite.module.faceu.FaceFragment
import com.fendelix.lite.module.friends.FollowingFragment
import com.fendelix.lite.module.search.SearchFragment
import com.fendelix.lite.module.setting.AboutUsFragment
import com.fendelix.lite.module.setting.BlacklistFragment
import com.fendelix.lite.module.setting.ContactUsFragment
import com.fendelix.lite.module.setting.SettingFragment
import com.fendelix.lite.module.user.FreeCoinsFragment
import com.fendelix.lite.module.user.VideoPhotoFragment
import com.fendelix.lite.module.user.bill.BillingDetailFragment
import com.fendelix.lite.module.user.info.UserInfoEditFragment
import com.fendelix.lite.module.user.info.edit.TextEditFragment
import com.fendelix.tracker.core.TrackParams

class AlioHostActivity : BaseActivity() {

    /**
     * These page types are stored under "host_type". Each value maps to exactly one fragment in
     * createFragment, so a new page needs both a new constant and a matching branch there.
     */
    companion object {
        const val EDIT_TYPE = 1
        const val TEXT_EDIT_TYPE = 2
        const val FREE_COINS = 3
        const val BILLING_HISTORY_TYPE = 4
        const val ANCHOR_DETAIL_TYPE = 5
        const val SETTING_TYPE = 6
        const val BLACKLIST_TYPE = 7
        const val ABOUT_US_TYPE = 8
        const val CONTACT_US_TYPE = 9
        const val SEARCH_TYPE = 10
        const val FRIENDS_TYPE = 11
        const val BROWSE_TYPE = 12
        const val CHAT_TYPE = 13
        const val VIDEOS_PHOTOS_TYPE = 14
        const val WEB_PAY_TYPE = 15
        const val ON_CAM_TYPE = 16
        const val VIP_SUBSCRIPTION_TYPE = 17

        @JvmStatic
        fun launch(context: Context, type: Int, args: Bundle? = null, trackParams: TrackParams? = null) {
            val intent = Intent(context, AlioHostActivity::class.java)
            // When args is supplied, "host_type" is written into the caller's own bundle. Reusing
            // that bundle for another launch carries the old type unless it is overwritten.
            val bundle = args ?: Bundle()
            bundle.putInt("host_type", type)
            intent.putExtras(bundle)
            putTrackParams(intent, trackParams)
            context.startActivity(intent)
        }

        /** 进入 VIP 订阅页（带 vipType 入参）。 */
        @JvmStatic
        fun launchVipSubscription(context: Context, vipType: String, trackParams: TrackParams?) {
            val intent = Intent(context, AlioHostActivity::class.java)
            // Starts from VipSubscriptionFragment's own argument bundle, so newInstance later
            // reads back what createArguments wrote, plus the page type.
            val bundle = VipSubscriptionFragment.createArguments(vipType)
            bundle.putInt("host_type", VIP_SUBSCRIPTION_TYPE)
            intent.putExtras(bundle)
            putTrackParams(intent, trackParams)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(2130772019, 2130772004)
        }

        @JvmStatic
        fun launchForResult(fragment: Fragment, requestCode: Int, type: Int, args: Bundle?, trackParams: TrackParams? = null) {
            val intent = Intent(fragment.context, AlioHostActivity::class.java)
            val bundle = args ?: Bundle()
            bundle.putInt("host_type", type)
            intent.putExtras(bundle)
            putTrackParams(intent, trackParams)
            // The activity is started from the fragment, so the result returns to that fragment's
            // onActivityResult with requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * launch2, launchFragment, launchForResult2 and launchVipSubscription2 only forward to the
         * matching method above. launchFragment and launchForResult2 pass no tracking params.
         */
        fun launch2(context: Context, pageId: Int, f: Bundle? = null, trackParams: TrackParams? = null) = launch(context, pageId, f, trackParams)

        fun launchFragment(context: Context, type: Int, args: Bundle?) = launch(context, type, args)

        fun launchForResult2(fragment: Fragment, requestCode: Int, type: Int, args: Bundle?) = launchForResult(fragment, requestCode, type, args)

        fun launchVipSubscription2(context: Context, source: String, trackParams: TrackParams?) = launchVipSubscription(context, source, trackParams)
    }

    override fun createFragment(): Fragment? {
        val bundle = intent.extras ?: return super.createFragment()
        // getInt returns 0 for a missing key, and 0 matches no constant. Such an intent therefore
        // falls to the else branch, as does an intent with no extras at all.
        when (bundle.getInt("host_type")) {
            EDIT_TYPE -> return UserInfoEditFragment.newInstance(bundle)
            TEXT_EDIT_TYPE -> return TextEditFragment.newInstance(bundle)
            FREE_COINS -> return FreeCoinsFragment.newInstance(bundle)
            BILLING_HISTORY_TYPE -> return BillingDetailFragment.newInstance(bundle)
            ANCHOR_DETAIL_TYPE -> return DetailFragment.newInstance(bundle)
            SETTING_TYPE -> return SettingFragment.newInstance(bundle)
            BLACKLIST_TYPE -> return BlacklistFragment.newInstance(bundle)
            ABOUT_US_TYPE -> return AboutUsFragment.newInstance(bundle)
            CONTACT_US_TYPE -> return ContactUsFragment.newInstance(bundle)
            SEARCH_TYPE -> return SearchFragment.newInstance(bundle)
            // This is the only branch that ignores the bundle; FollowingFragment gets no
            // arguments.
            FRIENDS_TYPE -> return FollowingFragment.newInstance()
            BROWSE_TYPE -> return BrowseFragment.newInstance(bundle)
            CHAT_TYPE -> return ChatFragment.newInstance(bundle)
            VIDEOS_PHOTOS_TYPE -> return VideoPhotoFragment.newInstance(bundle)
            WEB_PAY_TYPE -> return PaymentFragment.newInstance(bundle)
            ON_CAM_TYPE -> return FaceFragment.newInstance(bundle)
            VIP_SUBSCRIPTION_TYPE -> return VipSubscriptionFragment.newInstance(bundle)
            else -> return super.createFragment()
        }
    }

    override fun onBackPressed() {
        intent.extras?.apply {
            when (getInt("host_type")) {
                // Anchor detail finishes the activity outright and skips super.onBackPressed, so
                // any back handling in the base class does not run for that page.
                ANCHOR_DETAIL_TYPE -> {
                    finish()
                    return
                }
            }
        }
        super.onBackPressed()
    }

    override fun setStatusBarColor() {
        intent.extras?.apply {
            // The default is true, so only an explicit false skips the base styling. With no
            // extras at all, the apply block never runs and the styling is skipped too.
            if (getBoolean("setStatusBar", true)) {
                super.setStatusBarColor()
            }
        }
    }
}
