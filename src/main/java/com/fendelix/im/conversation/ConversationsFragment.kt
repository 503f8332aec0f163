/*
 * Shows the paged conversation list, sends the adapter's tap callbacks to host-activity screens,
 * and starts ad loads at fixed lifecycle points. Conversations flow from the view model's LiveData
 * into ConversationsAdapter through submitData, and the adapter reports user actions back through
 * ConversationActionListener. EventBus delivery runs from onAttach to onDetach, and a VideoCall
 * report event sets a flag that the next onResume consumes. The bottom-bar listener is added in
 * onViewCreated and removed in onDestroyView. It posts reward results into rewardLiveData, which
 * the view observer turns into a coin dialog.
 */
package com.fendelix.im.conversation

import app.account.AccountState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewHolderMarker
import com.fendelix.im.IMKit
import com.fendelix.im.chat.ChatFragment
import com.fendelix.im.conversation.adapter.ConversationsAdapter
import com.fendelix.im.db.entity.ConversationModel
import com.fendelix.lite.R
import com.fendelix.lite.app.sdks.TopOnSdk
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentConversationListBinding
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.home.AlioHomeActivity
import com.fendelix.lite.module.home.AlioHostActivity
import com.facebook.drawee.backends.pipeline.Fresco
import app.dialog.RewardCoinsDialog
import app.event.EventBus as EventBusHelper
import app.event.ExitEvent
import app.event.UserAccountHolder
import app.event.UserIdPair
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.PopupHelper
import app.chat3.showFragmentToast
import util.ActivityUtils
import util.ResourceUtils

class ConversationsFragment : BaseFragment<ViewHolderMarker>(),
    ConversationsAdapter.ConversationActionListener {

    /**
     * Created lazily and scoped to this fragment. NewInstanceFactory needs ConversationsViewModel
     * to have a no-argument constructor.
     */
    private val viewModel: ConversationsViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(ConversationsViewModel::class.java)
    }

    /**
     * Built once per fragment instance, so it outlives view recreation. It registers this fragment
     * so that adapter clicks come back to the overrides below.
     */
    private val conversationsAdapter by lazy {
        ConversationsAdapter().apply {
            setItemActionListener(this@ConversationsFragment)
        }
    }
    /**
     * Assigned in createContentView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentConversationListBinding

    companion object {
        fun newInstance(): ConversationsFragment {
            return ConversationsFragment()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_conversation_list, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDetach, so subscriber methods can fire while no view exists.
        // That is why they avoid touching binding.
        EventBusHelper.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(accountHolder: UserAccountHolder) {
        // Only paid accounts reload the two conversation-list ads when the account changes.
        if (AccountState.isPaid()) {
            IMKit.loadAd("ad_conversation_native_id")
            IMKit.loadAd("ad_conversation_reward_id")
        }
    }

    override fun onClickAd() {
        // The tap does nothing unless a reward ad has already loaded.
        if (TopOnSdk.isRewardAdReady()) {
            TopOnSdk.showRewardAd(requireActivity())
        }
    }

    override fun onClickNotificationTipClose() {
        // Blocks the notification-switcher branch in every later onResume of this fragment
        // instance.
        mClickClosedNotification = true
        IMKit.loadAd("notification_switcher_id")
    }

    override fun onClickNotificationTipOpen() {
        ActivityUtils.openNotificationSettings(requireContext())
    }

    override fun onClickAvatar(conversationModel: ConversationModel) {
        AlioHostActivity.launch(
            requireContext(),
            5,
            DetailFragment.createBundle(conversationModel.userID)
        )
    }

    override fun onClickConversation(conversationModel: ConversationModel) {
        AlioHostActivity.launch(
            requireContext(),
            13,
            ChatFragment.buildArgs(
                conversationModel.userID,
                conversationModel.nickname
            )
        )
    }


    /**
     * Works like onClickConversation but titles the chat with the localized official-notification
     * string instead of the nickname. It is not an override, so the adapter interface does not
     * call it.
     */
    fun onClickOfficialConversation(conversationModel: ConversationModel){
        AlioHostActivity.launch(
            requireContext(),
            13,
            ChatFragment.buildArgs(
                conversationModel.userID,
                ResourceUtils.getString(R.string.official_notification)
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? AlioHomeActivity)?.bottomBarClickListeners?.remove(bottomBarListener)
    }

    override fun onDetach() {
        EventBusHelper.unregister(this)
        super.onDetach()
    }

    override fun onLongClickConversation(conversationModel: ConversationModel,builder: PopupHelper.Builder) {
        context?.let {
            // The pin action writes the inverse of the isPinned value captured when the popup
            // opened. The delete action shows progress, and both its success and failure callbacks
            // hide it again. On failure the toast shows the returned message, or a fallback string
            // when that message is null.
            val customPopup = builder.asCustom(
                EditConversationPop(
                    it,
                    conversationModel.isPinned, {
                        IMKit.setPinned(conversationModel.id, !conversationModel.isPinned)
                    }, {
                        lifecycleScope.launch {
                            showProgress(true)
                            IMKit.deleteConversation(conversationModel.id, {
                                this@ConversationsFragment.showFragmentToast(
                                    ResourceUtils.getString(R.string.conversation_deleted)
                                )
                                // Drops the row from the adapter right away instead of waiting for
                                // the next paging refresh.
                                conversationsAdapter.deleteConversation(conversationModel)
                                hideProgress()
                            }, { _, msg ->
                                this@ConversationsFragment.showFragmentToast(
                                    msg
                                        ?: ResourceUtils.getString(R.string.failed_to_delete_the_conversation)
                                )
                                hideProgress()
                            })
                        }
                    }
                )
            )
            // asCustom may yield null, in which case no popup appears.
            customPopup?.show()
        }
    }

    /**
     * Set only by a VideoCall report event, and reset on every onResume.
     */
    private var mNeedResumeLoad = false
    private var mClickClosedNotification = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(model: UserIdPair) {
        if (model.extra == "VideoCall") {
            mNeedResumeLoad = true
        }
        // Every report event rebuilds the block list, loads a per-user ad keyed "c2c_" plus the
        // user id, and resyncs that single user.
        viewModel.updateBlockUserList()
        IMKit.loadAd("c2c_" + model.userId)
        IMKit.syncUsers(arrayListOf(model.userId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedUnlockEvent(unBlockEvent: ExitEvent) {
        viewModel.updateBlockUserList()
    }

    override fun onResume() {
        super.onResume()
        if (mNeedResumeLoad) {
            // The refresh of rows and online status runs 500 ms after resume, not immediately.
            sendUiRunnable({
                conversationsAdapter.refresh()
                conversationsAdapter.refreshOnlineStatus()
            }, 500)
        }
        // Cleared even when the flag was false, so one event causes at most one delayed refresh.
        mNeedResumeLoad = false

        lifecycleScope.launch {
            if (mClickClosedNotification) {
                return@launch
            }
            // When notifications are disabled the suspend loader is used with an extra argument.
            // Otherwise the plain loadAd call runs.
            if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                IMKit.loadAdSuspend("notification_switcher_id", 9)
            } else {
                IMKit.loadAd("notification_switcher_id")
            }
        }

        // The loaded native view is handed to the adapter before the matching conversation native
        // ad load is started.
        TopOnSdk.loadNativeAdPrimary(requireActivity(), lifecycle) { nativeAdView ->
            conversationsAdapter.adView = nativeAdView
            lifecycleScope.launch {
                IMKit.loadNativeAdSuspend(
                    "ad_conversation_native_id",
                    10,
                    "ad_conversation_native_id"
                )
            }
        }
    }

    /**
     * Kept as a property so that add and remove receive the identical lambda. A freshly built
     * lambda would not match on remove. Only the "CHAT" tag starts a reward ad load.
     */
    private val bottomBarListener =
        { tag: String ->
            if (tag == "CHAT") {
                TopOnSdk.loadMessageListRewardAd(
                    requireActivity(),
                    this.lifecycle,
                    { ready, _ ->
                        if (ready) {
                            lifecycleScope.launch {
                                IMKit.loadAdSuspend("ad_conversation_reward_id", 8)
                            }
                        }
                    }, {
                        // postValue lets this callback publish from any thread. The observer in
                        // onViewCreated then shows the dialog.
                        viewModel.rewardLiveData.postValue(it)
                    })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.conversationRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // The refresh spinner stops only when the online-status update invokes its callback, not
        // when the paging refresh ends.
        binding.conversationRefreshLayout.setOnRefreshListener {
            conversationsAdapter.refresh()
            conversationsAdapter.refreshOnlineStatus {
                binding.conversationRefreshLayout.isRefreshing = false
            }
        }
        binding.rvConversations.adapter = conversationsAdapter
        // Pause image loading while the list is scrolling
        binding.rvConversations.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The Fresco pipeline is paused for both dragging and settling, and resumed only
                // at SCROLL_STATE_IDLE.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Fresco.getImagePipeline().resume()
                } else {
                    Fresco.getImagePipeline().pause()
                }
            }

        })

        viewModel.conversations.observe(viewLifecycleOwner, Observer {
            // Each emitted PagingData is submitted under the fragment's lifecycle, while the
            // observation itself follows the view lifecycle.
            conversationsAdapter.submitData(lifecycle, it)
        })
        viewModel.rewardLiveData.observe(viewLifecycleOwner, Observer {
            // A null reward value returns before anything runs. A non-null value shows the dialog
            // and then reloads the reward ad so another is ready.
            RewardCoinsDialog.showWithConfig(requireContext(), it ?: return@Observer)
            IMKit.loadAd("ad_conversation_reward_id")
        })
        lifecycleScope.launch {
            IMKit.loadAd("ad_conversation_reward_id")
            IMKit.loadAd("ad_conversation_native_id")
        }
        (activity as? AlioHomeActivity)?.bottomBarClickListeners?.let {
            it.add(bottomBarListener)
        }

    }

    override fun updateOnlineStatus(
        conversationModels: List<ConversationModel>,
        callback: () -> Unit
    ) {
        // Passes the rows and the completion callback straight to the view model, which decides
        // when the callback runs.
        viewModel.updateAnchorsOnlineState(conversationModels, callback)
    }
}
