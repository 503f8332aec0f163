/*
 * Shows a settings screen: a list of five fixed titles, plus log-out and delete-account actions
 * for signed-in users. The adapter creates one SettingViewHolder per row. Each holder remembers
 * the row index it was last bound to and routes clicks by that index. Both account actions go
 * through a confirmation dialog, then clear the session and open the login screen with
 * "SettingFragment" as its argument.
 */
package com.fendelix.lite.module.setting

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.databinding.FragmentSettingBinding
import com.fendelix.lite.databinding.ItemSettingViewBinding
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.user.account.AlioLoginActivity
import com.fendelix.lite.module.user.account.LoginFragment
import app.api.ApiResponseHandler
import app.base.ViewHolderMarker as FragmentModel
import app.base.ItemViewBinder
import app.dialog.DeleteAccountDialog
import app.dialog.LogoutReminderDialog
import app.dialog.showDialog
import app.support.AiHelpHelper
import util.ActivityUtils
import app.util.subscribe3

class SettingFragment : BaseFragment<FragmentModel>() {
    companion object {
        @JvmStatic
        fun createBundle() = Bundle()

        fun newInstance(bundle: Bundle) = SettingFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Each title's index in this list is the position that onClick switches on, so adding,
     * removing or reordering an entry changes which action a row triggers.
     */
    private var titles: MutableList<String> = ArrayList()
    private lateinit var binding: FragmentSettingBinding
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titles.add(getString(R.string.cancel_subscription))
        titles.add(getString(R.string.blocked_list))
        titles.add(getString(R.string.faq))
        titles.add(getString(R.string.rate_us))
        titles.add(getString(R.string.about_us))
        // The adapter holds the same titles list, and createViewHolder returns a fresh inner
        // holder whatever view type it is given.
        binding.settingRv.adapter = object : AbstractAdapter<String>(requireContext(), titles) {
            override fun createViewHolder(i: Int): ItemViewBinder<String> {
                return SettingViewHolder()
            }
        }
        // Login state is read once per view creation, so signing in or out while this view exists
        // does not update the buttons.
        if (UserCenter.isLogin) {
            binding.logOut.visibility = View.VISIBLE
            binding.logOut.setOnClickListener {
                // The logout runs only from the dialog's confirm callback, and the session is
                // cleared before the login screen is launched.
                showDialog(LogoutReminderDialog(requireContext(), {
                    UserCenter.getInstance().logout()
                    AlioLoginActivity.launch(requireContext(), null, LoginFragment.createArgument("SettingFragment"))
                }))
            }
            // This listener is set only in the signed-in branch, and this code never changes the
            // delete button's visibility.
            binding.deleteAccount.setOnClickListener {
                showDialog(DeleteAccountDialog(requireContext(), {
                    onClickDeleteUserAccount()
                }))
            }

        } else {
            binding.logOut.visibility = View.GONE
        }
    }

    /**
     * The account is cleared locally only when handleError returns false for the response. Any
     * other outcome leaves the session and the current screen unchanged.
     */
    fun onClickDeleteUserAccount() {
        ApiProvider.iAccountApi.deleteAccount().subscribe3 {
            if (!ApiResponseHandler.handleError(it)) {
                UserCenter.getInstance().logout()
                AlioLoginActivity.launch(requireContext(), null, LoginFragment.createArgument("SettingFragment"))
            }
        }
    }

    inner class SettingViewHolder : ItemViewBinder<String>, View.OnClickListener {
        private lateinit var itemBinding: ItemSettingViewBinding
        /**
         * This is overwritten on every bind because holders can be rebound to other rows, so
         * onClick acts on the row most recently bound.
         */
        private var position = 0
        override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
            val view = inflater.inflate(R.layout.item_setting_view, parent, false)
            return view
        }

        override fun findViews(viewContainer: View, viewType: Int) {
            itemBinding = ItemSettingViewBinding.bind(viewContainer)
        }

        // Positions follow the order of titles added in onViewCreated
        override fun onClick(v: View) {
            when (position) {
                0 -> {
                    ActivityUtils.openUrl(requireContext(), "https://support.google.com/googleplay/answer/7018481")
                }
                1 -> {
                    AlioHostActivity.launch2(requireContext(), 7, BlacklistFragment.createBundle())
                    // The transition override comes right after the launch so the new screen
                    // slides in from the bottom while this one stays still.
                    activity?.overridePendingTransition(R.anim.bottom_in, R.anim.anim_none)
                }
                2 -> {
                    // The progress indicator stays up until the asynchronous init calls back, and
                    // only then is user info pushed to the helper.
                    showProgress()
                    AiHelpHelper.init(requireActivity(), UserCenter.userId, UserCenter.user?.userName
                    ) {
                        hideProgress()
                        AiHelpHelper.updateUserInfo()
                    }
                }
                3 -> {
                    // This opens the app's store page through a market URI rather than a web link.
                    ActivityUtils.openUri(requireContext(), Uri.parse("market://details?id=com.fendelix.lite"))
                }
                4 -> {
                    AlioHostActivity.launch2(requireContext(), 8, AboutUsFragment.newBundle())
                    activity?.overridePendingTransition(R.anim.bottom_in, R.anim.anim_none)
                }
            }
        }

        override fun bindViewData(position: Int, model: String, viewType: Int) {
            this.position = position
            itemBinding.title.text = model
            // The holder itself is the click listener, so clicks read the position field stored
            // just above.
            itemBinding.root.setOnClickListener(this)
        }
    }
}
