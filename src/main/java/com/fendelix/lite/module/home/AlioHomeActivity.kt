/*
 * Hosts the app's tabbed home screen. A bottom bar drives a ViewPager2 with swiping turned off,
 * and the pager's fragments come from the bar itself. Each tab change is passed to the registered
 * listeners and restyles the status bar. onCreate wires the pager, then starts listeners,
 * background work and delayed dialogs, and creates the purchase view model before building the
 * deep-link router from it. The pending intent waits in mLastIntent until routeLink consumes it,
 * either from onResume or when purchase items arrive. onDestroy unregisters the event bus and
 * stops or releases the helpers started during creation.
 */
package com.fendelix.lite.module.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bootstrap.AppBootstrap
import com.fendelix.im.IMKit
import com.fendelix.lite.R
import com.fendelix.lite.app.sdks.IMManager
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.databinding.ActivityHomeBinding
import com.fendelix.lite.helper.AIAHelper
import com.fendelix.lite.helper.AIBHelper
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.helper.defaultPrefs
import com.fendelix.lite.module.billing.BillingRestore
import com.fendelix.lite.module.billing.DirectPurchaseViewModel
import com.fendelix.lite.module.deeplink.AppDeepLinkRouter
import com.fendelix.lite.module.deeplink.DeepLinkManager
import com.fendelix.lite.module.discover.DiscoverFragment
import com.fendelix.lite.module.home.view.BottomBar
import com.fendelix.lite.module.home.view.ViewPager2FragmentAdapter
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.module.permission.PermissionDialogFragment
import com.gyf.immersionbar.ImmersionBar
import app.dialog.BaseDialog
import app.dialog.PaymentSuccessDialog
import app.dialog.PromptDialog
import app.dialog.RewardCoinsDialog
import app.dialog.RulesDialog
import app.event.BadgeCounter
import app.event.ChangeEvent
import app.event.EventBus as EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import media.PlayerHelper
import app.media.PreferenceUtils
import app.media.ScreenFlags
import app.media.UpgradeChecker
import media.VideoCacheManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionSets
import pub.devrel.easypermissions.EasyPermissions
import app.support.AppUpdateHelper
import app.support.DownloadHelper
import app.util.ToastHelper as ToastUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The main home screen.
 */
class AlioHomeActivity : BaseActivity() {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Time in ms of the last back press that showed the exit toast. Starting at zero means the
     * first press always lands far outside the window and toasts.
     */
    private var lastPressedBackTime: Long = 0
    /**
     * Intent still waiting to be routed. It is set to null once handled, so each link is routed at
     * most once.
     */
    private var mLastIntent: Intent? = null
    private lateinit var directPurchase: DirectPurchaseViewModel
    private lateinit var mRouter: AppDeepLinkRouter
    /**
     * Called with the tab name on every tab selection. The copy-on-write list lets listeners add
     * or remove themselves while forEach is iterating.
     */
    var bottomBarClickListeners = CopyOnWriteArrayList<(String) -> Unit>()

    private fun addListener() {
        EventBusHelper.register(this)
        AIAHelper.instance.setFakeVideoCallListener { call ->
            LiveActivity.startMockRing(this, call.userId, call.videoUrl, call.mute)
        }
        AIBHelper.instance.callback = { info ->
            LiveActivity.startAibRing(this, info.userId.orEmpty(), info)
        }
        AIBHelper.instance.scheduleNext()
        IMManager.officialMsgEvent.observe(this) { msg ->
            BaseDialog.show(PaymentSuccessDialog(this, msg))
        }
    }

    fun checkPermission() {
        val permissions = PermissionSets.ALL_PERMISSIONS
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            // The flag limits the explanatory dialog to the first time permissions are missing.
            // Later launches go straight to the system request.
            val isPromptShow = defaultPrefs.getBoolean("permission_prompt", false)
            if (!isPromptShow) {
                PreferenceUtils.putValue(defaultPrefs, "permission_prompt", true)
                PermissionDialogFragment().apply {
                    // After the permission dialog's callback fires, the first-time reward dialog
                    // is shown.
                    callback = { RewardCoinsDialog.showFirstTimeReward(this@AlioHomeActivity) }
                    show(supportFragmentManager)
                }
            } else {
                // Asks for the permissions with an empty rationale and request code 0.
                EasyPermissions.requestPermissions(this, "", 0, *permissions)
            }
        }
    }

    private fun startBackgroundWorker() {
        UserCenter.instance.refresh()
        VideoCacheManager.preload()
        BillingRestore.checkWebPayedOrders()
        // Counts home screen creations by reading the stored value, adding one and writing it
        // back.
        PreferenceUtils.putValue(
            defaultPrefs,
            "home_create_times",
            defaultPrefs.getInt("home_create_times", 0) + 1
        )
        CountDownHelper.getInstance().requestReward(2)
        // The heavier setup waits half a second after creation. The collect never completes, so
        // this coroutine runs until lifecycleScope is cancelled. A null unread count is shown as
        // 0.
        lifecycleScope.launch {
            delay(500L)
            AppBootstrap.initWithActivity(this@AlioHomeActivity)
            PlayerHelper.attach(this@AlioHomeActivity)
            IMKit.unreadCountFlow()
                .flowOn(Dispatchers.IO)
                .collect { count ->
                    BadgeCounter.getInstance().setSecondCount(count ?: 0)
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on so an in-progress app update flow can see it.
        AppUpdateHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A second press within 2000 ms exits. For example, a press at t=10000 toasts, and a press
        // at t=11500 exits. A press at t=12500 would instead toast again and restart the window.
        if (System.currentTimeMillis() - lastPressedBackTime < 2000) {
            super.onBackPressed()
        } else {
            lastPressedBackTime = System.currentTimeMillis()
            ToastUtils.showShort(this, R.string.back_again_exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.homeBar.setupItems(
            UserCenter.instance.tabItems(),
            object : BottomBar.OnCheckListener {
                override fun onTabSelected(index: Int, name: String) {
                    // Jumps to the page without smooth scrolling.
                    binding.pager.setCurrentItem(index, false)
                    bottomBarClickListeners.forEach { it.invoke(name) }
                    // Status bar text is dark on every tab except ON_CAM and DISCOVER, which get
                    // light text.
                    ImmersionBar.with(this@AlioHomeActivity)
                        .statusBarDarkFont(!(name == "ON_CAM" || name == "DISCOVER"))
                        .transparentStatusBar()
                        .init()
                }
            }
        )
        binding.pager.adapter = ViewPager2FragmentAdapter(this, binding.homeBar.fragments)
        // Keeps every tab fragment alive off screen, because the limit equals the tab count.
        binding.pager.offscreenPageLimit = binding.homeBar.fragments.size
        // Swiping is disabled, so only the bottom bar changes pages.
        binding.pager.isUserInputEnabled = false
        binding.pager.setCurrentItem(0, true)
        binding.homeBar.selectTab(0)
        addListener()
        startBackgroundWorker()
        showDialogs()
        // direct_recharge links buy through this view model; its products load while home is open.
        directPurchase = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[DirectPurchaseViewModel::class.java]
        directPurchase.init(this, supportFragmentManager, TAG)
        // Every time the product list emits, routing is retried. This lets a deferred
        // direct_recharge link continue once products have loaded.
        directPurchase.itemsLiveData.observe(this) { routeLink() }
        directPurchase.resultLiveData.observe(this) { ToastUtils.showShort(this, if (it.success) R.string.purchase_success else R.string.purchase_error) }
        // The router needs directPurchase, so it must be created after that field is assigned.
        mRouter = AppDeepLinkRouter(this, directPurchase)
        // The launch intent is stored here and first routed in the onResume that follows creation.
        mLastIntent = intent
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        DownloadHelper.stopAll()
        CountDownHelper.getInstance().stopCountDown()
        AIBHelper.instance.stop()
        AIAHelper.instance.release()
        UpgradeChecker.release()
        VideoCacheManager.release()
        ScreenFlags.reset()
        PlayerHelper.detach()
        bottomBarClickListeners.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new intent. mLastIntent queues it for
        // routing on the next onResume.
        setIntent(intent)
        mLastIntent = intent
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeEvent(ev: ChangeEvent) {
        // Recomputes the total badge on any ChangeEvent and shows it on the CHAT tab. Delivery on
        // the main thread is needed because this touches views.
        val count = BadgeCounter.getInstance().getTotal()
        binding.homeBar.setBadgeShow(binding.homeBar.indexOfKey("CHAT"),count)
    }

    override fun onResume() {
        super.onResume()
        // 处理deepLink 路由跳转
        routeLink()
        AppUpdateHelper.resumeUpdate(this)
    }

    private fun routeLink() {
        val link = mLastIntent ?: return
        // A direct_recharge link waits until the products it buys from are loaded.
        if (link.action == DeepLinkManager.ACTION_DIRECT_RECHARGE && directPurchase.itemsLiveData.value == null) return
        mRouter.handleIntent(link)
        // The intent is cleared only after the router has handled it.
        mLastIntent = null
    }

    fun selectMessageTab() {
        val index = binding.homeBar.indexOfKey("CHAT")
        binding.pager.setCurrentItem(index)
        binding.homeBar.selectTab(index)
    }

    fun selectDiscoverTab(page: String?) {
        val index = binding.homeBar.indexOfKey("DISCOVER")
        binding.pager.setCurrentItem(index)
        // The page is assigned only when the fragment at that index is a DiscoverFragment.
        // Otherwise it is dropped without notice.
        binding.homeBar.selectTab(index)
        (binding.homeBar.fragments.getOrNull(index) as? DiscoverFragment)?.page = page
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .init()
    }

    private fun showDialogs() {
        lifecycleScope.launch {
            delay(500L)
            // Users who have not agreed see the rules dialog. Agreeing runs checkPermission and
            // declining finishes the activity. The return also skips the prompt dialog for this
            // launch.
            if (!defaultPrefs.getBoolean("agreed_to_rules", false)) {
                BaseDialog.show(RulesDialog(this@AlioHomeActivity, { checkPermission() }, { finish() }))
                return@launch
            }else{
                checkPermission()
            }
            // Once the permission flow has started, waits two seconds and then shows the prompt
            // dialog if the user info carries a prompt config.
            delay(2_000L)
            UserCenter.instance.userInfo().promptConfig?.let {
                BaseDialog.show(PromptDialog(this@AlioHomeActivity, it))
            }
        }
    }

    companion object {
        private const val TAG = "HomeActivity"

        /**
         * [context] the context
         * [extras] extra data
         */
        @JvmStatic
        fun launch(context: Context, extras: Bundle? = null) {
            val intent = Intent(context, AlioHomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Extras ride on the launch intent, which onCreate stores in mLastIntent for deep-link
            // routing.
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }
}
