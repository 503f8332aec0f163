/*
 * Shows the signed-in user's profile and account screen. When the base loader runs, doRequest
 * makes two blocking API calls in sequence, first for user info and then for the account, and
 * posts each result to the store on the UI thread under the key "mine". After that,
 * handleSuccessResponse draws the user from the returned data and the account from AccountState.
 * Event-bus handlers redraw when other code changes the user or account, and they ignore the
 * "mine" key this screen writes with. The click handlers open other screens, dialogs, restore
 * purchases or flip the do-not-disturb setting.
 */
package com.fendelix.lite.module.user

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.account.AccountState
import app.analytics.trackEvent
import app.api.ApiResponseHandler
import app.base.ViewHolderMarker
import app.dialog.AccountInfoDialog
import app.dialog.DisturbReminderDialog
import app.dialog.showDialog
import app.event.EventBus as EventBusHelper
import app.event.LoginUserHolder
import app.event.LoginUserKeyHolder
import app.event.UserAccountHolder
import app.support.AiHelpHelper
import app.util.DateUtils
import util.ResourceUtils
import app.util.loadBlurredImage
import app.util.toYesNo
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.LoadingFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.lite.databinding.FragmentMineBinding
import com.fendelix.lite.module.billing.BillingRestore
import com.fendelix.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.setting.SettingFragment
import com.fendelix.lite.module.user.info.UserInfoEditFragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : LoadingFragment<ViewHolderMarker>() {


    companion object {
        const val TAG = "MineFragment"

        /**
         * Sets both loading flags to true in the arguments bundle, so create the screen through
         * this factory rather than the bare constructor.
         */
        fun newInstance() = MineFragment().apply {
            arguments = bundleOf(
                "arg_load_on_start" to true,
                "arg_need_refresh" to true
            )
        }
    }

    override fun getCurrentPage(): String? {
        return TAG
    }

    /**
     * Assigned only in createLoadedView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMineBinding

    override fun createLoadedView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun doRequest(): ApiResponse<LoginUser> {
        // Starts from the cached login user with error false, so if both calls fail the screen
        // still renders the cached user.
        val result = ApiResponse<LoginUser>()
        result.data = UserCenter.loginUser
        result.error = false

        try {
            val provider = ApiProvider
            // execute() is synchronous and blocks the calling thread until the response arrives.
            val response = provider.iAccountApi.getUserInfo(UserCenter.token).execute()

            // UserInfo
            val data = response.body()
            if (data != null && !ApiResponseHandler.handleError(data)) {
                // Saving is posted to the UI thread and may run after this method returns, so
                // result.data is also set directly for rendering.
                sendUiRunnable {
                    UserCenter.store.saveLoginUser(data.data, "mine")
                }
                // The fresh user replaces the cached one only when the body is non-null and
                // handleError returns false.
                result.data = data.data
            }

            // Account
            val response2 = provider.iAccountApi.getUserAccount().execute()
            val data2 = response2.body()
            if (data2 != null && !ApiResponseHandler.handleError(data2)) {
                sendUiRunnable {
                    UserCenter.store.saveUserAccount(data2.data, "mine")
                }
            }
        } catch (e: Exception) {
            // The exception is swallowed, and the result still carries the cached user with error
            // false.
            e.printStackTrace()
        }

        return result
    }

    /**
     * The user comes from the response, while the account view reads AccountState instead.
     */
    override fun handleSuccessResponse(response: ApiResponse<*>) {
        // 刷新用户信息.
        refreshUserInfo(response.data as LoginUser)

        // 刷新用户账户信息
        refreshUserAccount()
    }

    private fun onClickCoinStore() {
        val f = BottomCoinStoreFragment.newInstance(
            params = trackNode.trackParams
        )
        f.show(childFragmentManager)
    }

    private fun onClickEditProfile() {
        AlioHostActivity.launch2(
            context = requireContext(),
            f = UserInfoEditFragment.createArguments(),
            pageId = 1,
            trackParams = trackNode.trackParams,
        )
    }



    private fun onClickSetting() {
        AlioHostActivity.launch2(
            context = requireActivity(),
            f = SettingFragment.createBundle(),
            pageId = 6,
            trackParams = trackNode.trackParams,
        )
    }

    private fun onClickUserAccount() {
        AccountInfoDialog(requireContext()).showDialog()
    }

    private fun onClickPaymentHistory() {
        AlioHostActivity.launch2(
            context = requireContext(),
            pageId = 4,
        )
    }

    private fun onClickRestorePurchase() {
        // All three restore calls are started back to back, and the progress dialog hides after a
        // fixed 2000 ms whether or not they have finished.
        showProgress(content = ResourceUtils.getString2(R.string.restore_purchases))
        BillingRestore.restoreSubscriptions()
        BillingRestore.restoreInAppPurchases()
        BillingRestore.checkWebPayedOrders()
        sendUiRunnable({
            hideProgress()
        }, 2000)
    }

    private fun onClickNotDisturb() {
        // Turning the setting on needs confirmation in a dialog, while turning it off applies at
        // once.
        if(!binding.btnSwitch.isChecked) {
            DisturbReminderDialog(requireContext()) {
                trackNode.set("switch_status", true.toYesNo())
                trackEvent("click_disturb")

                showProgress()
                ApiProvider.setCallPrivacy(true) {
                    hideProgress()
                    // The switch and AccountState change only when the server call reports
                    // success, so on failure the switch keeps its old position.
                    if(it) {
                        binding.btnSwitch.toggle()
                        AccountState.setDisturbed(true)
                    }
                }
            }.showDialog()
        } else {
            trackNode.set("switch_status", false.toYesNo())
            trackEvent("click_disturb")

            showProgress()
            ApiProvider.setCallPrivacy(false) {
                hideProgress()
                if(it) {
                    binding.btnSwitch.toggle()
                    AccountState.setDisturbed(false)
                }
            }
        }
    }

    private fun onClickFreeCoins() {
        AlioHostActivity.launch2(
            context = requireContext(),
            f = FreeCoinsFragment.createBundle(),
            pageId = 3,
        )
    }

    private fun onClickCustomService() {
        // Progress stays visible until the helper's init callback fires, and login is called only
        // after that.
        showProgress()
        AiHelpHelper.init(
            requireActivity(),
            UserCenter.token,
            UserCenter.loginUser?.userName
        ) {
            hideProgress()
            AiHelpHelper.login()
        }
    }

    private fun onClickVip() {
        AlioHostActivity.launchVipSubscription(
            context = requireContext(),
            vipType = "unique_logo",
            trackParams = trackNode.trackParams
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDetach, so the @Subscribe methods below receive events only
        // while the fragment is attached.
        EventBusHelper.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.setStatusBarView(this, binding.headSpace)


        binding.clGemsStore.setOnClickListener {
            onClickCoinStore()
        }

        binding.llSubscribeVip.setOnClickListener {
            onClickVip()
        }

        binding.ivAvatar.setOnClickListener {
            onClickEditProfile()
        }

        // The avatar and the edit icon both open profile editing.
        binding.ivEdit.setOnClickListener {
            onClickEditProfile()
        }


        binding.llAccountInfo.setOnClickListener {
            onClickUserAccount()
        }

        binding.llSetting.setOnClickListener {
            onClickSetting()
        }

        binding.llRestorePurchase.setOnClickListener {
            onClickRestorePurchase()
        }

        // The do-not-disturb row reacts through btnClick, while btnSwitch only shows the state.
        binding.btnClick.setOnClickListener {
            onClickNotDisturb()
        }

        binding.llPaymentHistory.setOnClickListener {
            onClickPaymentHistory()
        }

        binding.llFreeCoins.setOnClickListener {
            onClickFreeCoins()
        }

        binding.llCustomer.setOnClickListener {
            onClickCustomService()
        }
    }

    private fun refreshUserInfo(user: LoginUser) {
        binding.apply {
            ivAvatar.setImageURI(user.avatar)

            val age = DateUtils.getAge(user.birthday)
            // An age of 0 or less shows the name alone. With name "Ana" and age 25 the text is
            // "Ana,25".
            tvName.text = if(age <=0) user.userName else String.format("%s,%s", user.userName, age)
            tvId.text = ResourceUtils.getFormattedString(R.string.text_common_id, user.userId)

            // The country label is hidden when the country is null or empty.
            tvCountry.visibility = if(user.country.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvCountry.text = user.country
            topBlur.loadBlurredImage(user.avatar)
        }
    }

    private fun refreshUserAccount() {
        binding.tvMyCoins.text = ResourceUtils.getFormattedString(R.string.text_format_gem, AccountState.gemsBalance)
        // There are three cases: an active VIP shows "subscribed", a VIP that is not active shows
        // its expiry date, and anyone else sees the subscribe prompt. The first two cases share
        // the same border colour and badge.
        if (AccountState.isVipActive()) {
            binding.tvVipExpired.text = ResourceUtils.getString2(R.string.text_vip_subscribed)
            binding.ivAvatar.hierarchy.roundingParams?.borderColor = ResourceUtils.getColor(R.color.frame_border_color)
            binding.ivVipLabel.visibility = View.VISIBLE
        } else if (AccountState.isVip) {
            // vipExpired is multiplied by 1000 before formatting, treating it as seconds. A value
            // of 90 becomes 90000 ms.
            val msg = String.format(getString(R.string.vip_expire_on), DateUtils.formatMillis(AccountState.account.vipExpired*1000, null))
            binding.tvVipExpired.text = msg

            binding.ivAvatar.hierarchy.roundingParams?.borderColor = ResourceUtils.getColor(R.color.frame_border_color)
            binding.ivVipLabel.visibility = View.VISIBLE
        } else {
            binding.tvVipExpired.text = ResourceUtils.getString2(R.string.text_subscribe_vip)
            binding.ivAvatar.hierarchy.roundingParams?.borderColor = ResourceUtils.getColor(R.color.white)
            binding.ivVipLabel.visibility = View.GONE
        }

        val inactiveCoins = AccountState.totalInactiveCoins
        // The inactive-coins line appears only for a positive count and is hidden at 0 or below.
        if(inactiveCoins > 0) {
            binding.tvInactivatedCoins.text = ResourceUtils.getFormattedString(R.string.text_inactive_coins, inactiveCoins)
            binding.tvInactivatedCoins.visibility = View.VISIBLE
        } else {
            binding.tvInactivatedCoins.visibility = View.GONE
        }

        // Copies AccountState.account.disturbed onto the switch each time the account is redrawn.
        binding.btnSwitch.setCheckedImmediatelyNoEvent(AccountState.account.disturbed)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(holder: LoginUserHolder) {
        // A login event reloads data through the base class, which runs doRequest again.
        refreshDataWithoutLoading()
    }

    /**
     * 用户信息更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfo(holder: LoginUserKeyHolder) {
        // "mine" is the key this screen passes to saveLoginUser, so its own saves are skipped
        // because handleSuccessResponse already draws them.
        if ("mine" == holder.key) {
            return
        }

        // Nothing is redrawn when there is no cached user.
        val cachedUser = UserCenter.store.getCachedLoginUser() ?: return
        refreshUserInfo(cachedUser)
    }

    /**
     * 用户账户订阅更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAccountChanged(holder: UserAccountHolder) {
        // Same rule as the user-info event: account saves tagged "mine" by doRequest are skipped.
        if ("mine" == holder.key) {
            return
        }
        refreshUserAccount()
    }
}
