/*
 * Runs a one-to-one chat screen with the peer named by the "user_id" argument, tying together the
 * message list adapter, the input bar, the emoji and gift panels and a voice-recording overlay.
 * onCreate registers with the event bus, and onViewCreated reads the arguments and decides whether
 * the peer is the official account before running initView (header, history, ads) and then
 * initAction (listeners, panels, pending greeting). onDestroy undoes both registrations. Messages
 * reach the screen through onReceiveOrSendMessage, which filters them by peer and type before
 * adding them to the adapter. Text, emoji, image and audio go out through MessageUtils with a
 * callback that opens the VIP page, while gifts first check the gem balance and open the coin
 * store when it is short.
 */
package com.fendelix.im.chat

import app.account.AccountState as AccountManager
import app.analytics.trackEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewHolderMarker
import billing.PurchaseResult
import app.bootstrap.AppBootstrap
import app.chat3.AudioManager
import chat.MediaHelper
import app.chat3.TypeCodes
import app.chat3.showFragmentToast
import app.chat3.showToast
import com.fendelix.im.IMKit
import com.fendelix.im.chat.action.MsgActionPopup
import com.fendelix.im.chat.adapter.MessageListAdapter
import com.fendelix.im.model.CustomMessageInfo
import com.fendelix.im.model.MessageInfo
import com.fendelix.im.widget.InputAudioView
import com.fendelix.im.widget.InputLayoutUI
import com.fendelix.im.widget.MessageEmojisView
import com.fendelix.im.widget.MessageGiftsView
import com.fendelix.im.widget.RecordStatus
import com.fendelix.lite.R
import com.fendelix.lite.app.sdks.TopOnSdk
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.data.model.chat.Material
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.databinding.FragmentChatBinding
import com.fendelix.lite.helper.NotificationHelper
import com.fendelix.lite.helper.gift.GiftDownloadHelper
import com.fendelix.lite.module.billing.DirectPurchaseViewModel
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.fendelix.lite.module.billing.ui.vip.VipSubscriptionFragment
import com.fendelix.lite.module.deeplink.DeepLinkDispatcher
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.module.message.conversations.MessageUtils
import com.fendelix.lite.module.user.VideoPhotoFragment
import com.blankj.utilcode.util.KeyboardUtils
import app.dialog.MoreOptionsDialog
import app.dialog.showSafely
import app.event.EventBus
import app.event.UserAccountHolder
import app.event.UserIdPair
import app.event.VpbPropHolder
import app.gift.source.bindGift
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import im.listener.ChatEventListener
import im.listener.IMConnectionListener
import im.listener.LifecycleCallback
import im.listener.ViewClickListener
import app.media.ImagePicker
import network.ApiCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionSets
import popup.PopupHelper
import pub.devrel.easypermissions.EasyPermissions
import util.ActivityUtils
import util.ResourceUtils
import app.util.ToastHelper
import app.util.ToastHelper as ToastUtils
import app.util.ViewAnimations
import app.util.toYesNo
import java.io.FileNotFoundException

/**
 * Acts as the listener for its own title bar, input bar, audio recorder, message items and IM
 * events, so most overrides below are callbacks from those widgets or from IMKit.
 */
class ChatFragment : BaseFragment<ViewHolderMarker>(), ViewClickListener, InputLayoutUI.InputLayoutListener,
    IMConnectionListener, InputAudioView.AudioRecordCallback, ChatEventListener {

    companion object {

        /**
         * Used as the page name, as the tag for the purchase view model and for the deep-link
         * dispatcher.
         */
        const val TAG = "ChatFragment"

        /**
         * The keys written here must match the ones read in onViewCreated ("user_id", "title") and
         * in initAction ("greet"); null values are stored as null entries.
         */
        fun buildArgs(userId: String?, userName: String?, greetings: String? = null): Bundle {
            return bundleOf(
                "user_id" to userId,
                "title" to userName,
                "greet" to greetings
            )
        }

        fun newInstance(args: Bundle?): ChatFragment = ChatFragment().apply { arguments = args }
    }

    /**
     * Assigned in createContentView; every view access below assumes that has already run.
     */
    private lateinit var binding: FragmentChatBinding

    /**
     * Built lazily on the first access, which is the creation of messageAdapter in initView. That
     * timing matters: viewLifecycleOwner is only available once the view exists, and targetId is
     * copied into the tracking map at that moment, so it must already be set.
     */
    private val deepLinkDispatcher by lazy {
        val baseActivity = activity as BaseActivity
        val viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(DirectPurchaseViewModel::class.java)
        viewModel.init(
            baseActivity,
            childFragmentManager,
            TAG,
            mutableMapOf(
                "user_id" to targetId.orEmpty()
            )
        )
        // Purchase results started through onClickAskRecharge come back here for the lifetime of
        // the view.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            handlePurchaseResult(it)
        }
        DeepLinkDispatcher(baseActivity, TAG, viewModel)
    }

    private val messageAdapter by lazy { MessageListAdapter(requireContext(), deepLinkDispatcher) }
    /**
     * Holds the frame animation started in startRecording so that the stop and failure paths can
     * halt it later.
     */
    private var volumeAnim: AnimationDrawable? = null
    private var targetId: String? = null
    private var userInfo: AnchorInfo? = null
    private var title: String? = null
    /**
     * Set when a message arrives and consumed in onResume, so the list jumps to position 0 again
     * after the screen returns.
     */
    private var isNeedScrollEnd = false
    /**
     * Computed in onViewCreated. When true, the anchor fetch and the ad are skipped, and the more
     * button, input bar and panels are hidden.
     */
    private var isOfficial = false
    /**
     * These two flags mirror panel visibility; emojiPanelAnim and giftsPanelAnim keep at most one
     * of them true.
     */
    private var isShowEmojiPanel = false
    private var isShowGiftsPanel = false

    private fun initView() {
        // Returning false leaves the touch unconsumed, so the list still scrolls while the
        // keyboard and both panels are dismissed.
        binding.messageLayoutUI.setOnTouchListener { v, event ->
            ActivityUtils.hideKeyboard(requireContext(), binding.inputLayoutUI)
            emojiPanelAnim(false)
            giftsPanelAnim(false)
            false
        }
        binding.titleLayoutUI.root.setOnTouchListener { v, event ->
            ActivityUtils.hideKeyboard(requireContext(), binding.inputLayoutUI)
            emojiPanelAnim(false)
            giftsPanelAnim(false)
            false
        }
        title?.let {
            binding.titleLayoutUI.setNickName(it)
        }

        if (!isOfficial) {
            // Fetched asynchronously; on success the data is added as a header message carrying
            // the anchor, and its id and role go into the tracking node for later events.
            ApiProvider.fetchAnchorInfo(targetId, object : ApiCallback<AnchorInfo>() {
                override fun onSuccess(data: AnchorInfo?) {
                    userInfo = data
                    messageAdapter.addHeaderCustomMessage(CustomMessageInfo(162, "AnchorInfo", userInfo))
                    userInfo?.let {
                        trackNode.set("user_id", it.userId)
                        trackNode.set("user_type", it.role)
                    }
                }
            })
        }
        binding.titleLayoutUI.setListener(this)
        // Marks the conversation read as soon as it is opened; onPause and incoming peer messages
        // repeat this.
        IMKit.markConversationRead(targetId)
        binding.messageLayoutUI.setAdapter(messageAdapter)
        binding.messageLayoutUI.setHasFixedSize(true)
        initHeaderView()
        // First adds an anchor header without data, then loads history; the scroll listener in
        // initAction loads later pages without the true flag.
        lifecycleScope.launch {
            if (!isOfficial) {
                // add anchor header
                messageAdapter.addHeaderCustomMessage(CustomMessageInfo(162, "AnchorInfo"))
            }
            //chat history
            messageAdapter.getHistoryMessages(requireContext(), targetId, true)
        }
        if (!isOfficial) {
            // Tied to the fragment lifecycle; when an ad arrives it is appended as a footer and
            // the list is moved to position 0.
            TopOnSdk.loadNativeAdSecondary(requireActivity(), lifecycle) {
                messageAdapter.addFooterCustomMessage(CustomMessageInfo(161, "NativeAd", it))
                binding.messageLayoutUI.scrollToPosition(0)
            }
        }
    }

    /**
     * The same instance must receive onActivityResult, which is why it lives in a field rather
     * than being created per click.
     */
    private val selectPicHandler by lazy { ImagePicker(this) }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // The tracking node is filled before trackEvent so the event carries the pay channel (yes
        // only when it equals "GOOGLE_PAY") and the outcome.
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNo())
        trackNode.set("pay_result", result.success.toYesNo())
        trackEvent("purchase_coin")
        if (result.success) {
            ToastHelper.makeToastFromResource(requireContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show()
        } else {
            ToastHelper.makeToastFromResource(requireContext(), R.string.purchase_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Passes the "message_chat" plan unless a caller supplies another, along with the current
     * tracking parameters.
     */
    private fun onUnlockVIP(plan: String = "message_chat") {
        AlioHostActivity.launch2(requireContext(), 17, VipSubscriptionFragment.createArguments(plan), trackNode.trackParams)
    }

    private fun sendDynamicEmoji(material: Material) {
        // Does nothing while targetId is null; the trailing lambda given to MessageUtils opens the
        // VIP page when invoked.
        targetId?.let {
            MessageUtils.sendDynamicEmojiMessage(it, material) {
                onUnlockVIP()
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        // Replaces the top system inset with 0 and keeps the others, so insets of left 0, top 80,
        // right 0, bottom 120 become 0, 0, 0, 120 before being applied to the root.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clRoot) { _, insets: WindowInsetsCompat ->
            ViewCompat.onApplyWindowInsets(
                binding.clRoot, insets.replaceSystemWindowInsets(
                    insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
                )
            )
        }
        return binding.root
    }

    @SuppressLint("StringFormatMatches")
    fun initHeaderView() {
        if (!isOfficial) {
            AccountManager.run {
                if (isVip()) {
                    ViewAnimations.transitionVisibility(binding.freeMessageRemain.root, View.GONE)
                    binding.inputLayoutUI.setEtHint("")
                } else {
                    ViewAnimations.transitionVisibility(binding.freeMessageRemain.root, View.VISIBLE)
                    binding.freeMessageRemain.tvMessage.text = ResourceUtils.getFormattedString(R.string.free_messages_remaining, freeMsgsCount)
                    val str = ResourceUtils.getFormattedString(R.string.free_messages_remaining, freeMsgsCount)
                    binding.inputLayoutUI.setEtHint(str)
                    binding.freeMessageRemain.root.setOnClickListener { onUnlockVIP() }
                    binding.freeMessageRemain.ivClose.setOnClickListener {
                        ViewAnimations.transitionVisibility(binding.freeMessageRemain.root, View.GONE)
                    }
                }
            }
        } else {
            binding.titleLayoutUI.ivMore.visibility = View.GONE
            binding.inputLayoutUI.visibility = View.GONE
            binding.emojisView.visibility = View.GONE
            binding.giftsView.visibility = View.GONE
        }
    }

    private fun initAction() {
        // 事件监听
        IMKit.addListener(this)
        // A height above 0 means the keyboard is showing, so the list moves to position 0 and both
        // panels close; the listener is removed in onPause.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height > 0) {
                binding.messageLayoutUI.scrollToPosition(0)
                emojiPanelAnim(false)
                giftsPanelAnim(false)
            }
        }
        // Disables further clicks for 500 ms after hiding the keyboard, so repeated taps in that
        // window are ignored.
        binding.messageLayoutUI.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                ActivityUtils.hideKeyboard(requireContext(), binding.inputLayoutUI)
                v.postDelayed({ v.isClickable = true }, 500)
            }
        })
        binding.messageLayoutUI.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(-1) is false once the list rests at its top edge, which is
                // when the next page of history is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !binding.messageLayoutUI.canScrollVertically(-1)) {
                    if (context != null) {
                        if (!targetId.isNullOrEmpty()) {
                            messageAdapter.getHistoryMessages(requireContext(), targetId)
                        }
                    }
                }
            }
        })

        messageAdapter.setItemClickListener(this)
        // Lets the adapter ask for a jump to position 0, for example after it inserts messages.
        messageAdapter.onScrollChange = { binding.messageLayoutUI.scrollToPosition(0) }

        // emoji
        binding.emojisView.apply {
            reload(this@ChatFragment)
            callback = object : MessageEmojisView.EmojiCallback {
                override fun onEmojiSelected(material: Material) {
                    sendDynamicEmoji(material)
                }
            }
        }
        binding.inputLayoutUI.setListener(this)
        binding.inputLayoutUI.setAudioRecordCallback(this)
        // gifts
        val props = UserCenter.instance.mainInfo.propCategories
        binding.giftsView.apply {
            reload(this@ChatFragment, props.orEmpty())
            updateCoins(AccountManager.gemsBalance, false)
            callback = object : MessageGiftsView.GiftCallback {
                override fun onGiftSend(gift: VPBProp) {
                    // Sends only when the balance covers the gift price; otherwise it opens the
                    // coin store for this peer.
                    if (AccountManager.hasEnoughGems(gift.gemsPrice)) {
                        sendGift(gift)
                    } else {
                        BottomCoinStoreFragment.newInstance(targetId, trackNode.trackParams).show(childFragmentManager)
                    }
                }

                override fun onCoinsClick() {
                    BottomCoinStoreFragment.newInstance(targetId, trackNode.trackParams).show(childFragmentManager)
                }
            }
        }

        selectPicHandler.apply {
            setSelectCallback(object : ImagePicker.SelectCallback {
                override fun onSelectSuccess(imgUri: Uri) {
                    targetId?.let {
                        // The picked Uri is turned into a file path through MediaHelper, which
                        // onCreate initialises.
                        MessageUtils.sendImageMessage(it, MediaHelper.getPathFromUri(requireContext(), imgUri)) {
                            onUnlockVIP()
                        }
                    }
                }

                override fun onSelectFailed(msg: String) {
                    // Uses the application context so the toast does not depend on the fragment
                    // still being attached.
                    ToastUtils.showShort(AppBootstrap.appContext, msg)
                }
            })
        }
        // The "greet" argument is cleared after sending, so it is not sent again when
        // initAction runs for a new view.
        arguments?.let {
            val greetings = it.getString("greet")
            if (greetings?.isNotEmpty() == true) {
                greetings.let { msg ->
                    targetId?.let {
                        // Goes straight through IMKit rather than MessageUtils, so no VIP callback
                        // is attached to the greeting.
                        IMKit.sendText(msg, it)
                    }
                }
                it.remove("greet")
            }
        }
    }

    override fun onCameraClick() {
        // Closes the emoji panel before the camera opens; onAlbumClick does the same for the
        // gallery.
        emojiPanelAnim(false)
        onClickCamera()
    }

    override fun onAlbumClick() {
        emojiPanelAnim(false)
        onClickPic()
    }

    /**
     * Returns true only when audio permission is already granted; otherwise it asks with an empty
     * rationale and request code 0 and returns false.
     */
    override fun onAudioClick(): Boolean {
        val context = requireContext()
        return if (!EasyPermissions.hasPermissions(context, *PermissionSets.AUDIO_PERMISSIONS)) {
            EasyPermissions.requestPermissions(requireActivity(), "", 0, *PermissionSets.AUDIO_PERMISSIONS)
            false
        } else {
            true
        }
    }

    override fun onEmojiClick() {
        if (isShowEmojiPanel)
            emojiPanelAnim(false)
        else
            emojiPanelAnim(true)
    }

    override fun onGiftsClick() {
        if (isShowGiftsPanel)
            giftsPanelAnim(false)
        else
            giftsPanelAnim(true)
    }

    private fun emojiPanelAnim(visible: Boolean) {
        // The early return stops the two panel methods from calling each other forever. Example:
        // with gifts open, emojiPanelAnim(true) calls giftsPanelAnim(false), which sees the emoji
        // flag still false, hides gifts and returns, and then the emoji panel is shown.
        if (isShowEmojiPanel == visible) return
        if (isShowGiftsPanel) giftsPanelAnim(false)
        if (visible) binding.messageLayoutUI.scrollToPosition(0)
        ViewAnimations.transitionVisibility(binding.emojisView, if (!visible) View.GONE else View.VISIBLE)
        isShowEmojiPanel = visible
    }

    private fun giftsPanelAnim(visible: Boolean) {
        if (isShowGiftsPanel == visible) return
        if (isShowEmojiPanel) emojiPanelAnim(false)
        if (visible) binding.messageLayoutUI.scrollToPosition(0)
        ViewAnimations.transitionVisibility(binding.giftsView, if (!visible) View.GONE else View.VISIBLE)
        isShowGiftsPanel = visible
    }

    private fun onClickCamera() {
        val context = requireContext()
        // Asks for camera permission first; the photo is only taken on a later tap once permission
        // is held.
        if (!EasyPermissions.hasPermissions(context, *PermissionSets.CAMERA_PERMISSIONS)) {
            EasyPermissions.requestPermissions(requireActivity(), "", 0, *PermissionSets.CAMERA_PERMISSIONS)
        } else {
            selectPicHandler.takePhoto()
        }
    }

    private fun onClickPic() {
        selectPicHandler.pickFromGallery()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(report: UserIdPair) {
        if (!ActivityUtils.isActivityDestroyed(activity)) {
            activity?.finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        selectPicHandler.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Pairs with the bus registration in onCreate and the IMKit listener added in initAction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        IMKit.removeListener(this)
    }

    override fun onReceiveOrSendMessage(info: MessageInfo, isRead: Boolean) {
        // Launching on the main dispatcher keeps adapter and view updates on the UI thread,
        // whatever thread IMKit calls back on. Messages for other peers or with a type not in
        // TypeCodes.codes are dropped.
        lifecycleScope.launch(Dispatchers.Main) {
            if (info.userID != targetId) {
                return@launch
            }
            if (!TypeCodes.codes.contains(info.msgType)) {
                return@launch
            }
            messageAdapter.addNewMessage(info)
            binding.messageLayoutUI.scrollToPosition(0)
            // Lets onResume repeat the scroll if the message arrived while the screen was paused.
            isNeedScrollEnd = true
            if (!info.isSelf) {
                //  对方发送的消息 设置当前会话为已读
                IMKit.markConversationRead(targetId)
            }
        }
    }

    override fun onImageClick(isUser: Boolean, url: String) {
        // An image the user sent passes no anchor info, while the peer's images carry the loaded
        // anchor.
        AlioHostActivity.launch2(requireContext(), 14,
            VideoPhotoFragment.createAlbumArgs(0, arrayListOf(url), if (isUser) null else userInfo))
    }

    override fun onVideoClick(url: String) {
        AlioHostActivity.launch2(requireContext(), 14, VideoPhotoFragment.createMediaArgs(MediaInfo(url), userInfo))
    }

    override fun onLongClick(view: View, info: MessageInfo) {
        PopupHelper.prepare(view)
        PopupHelper.Builder(requireContext())
            .setCancelable(true)
            .setHasShadow(false)
            .atView(view)
            .asCustom(MsgActionPopup(requireContext(), info, object : LifecycleCallback {
                override fun onLoad() {

                }

                // In this popup, onUnload deletes and onReset recalls. A message without an
                // underlying IM message cannot be deleted, so nothing happens.
                override fun onUnload() {
                    if (info.v2TIMMessage == null) return
                    // Each result callback checks the activity first, because requireContext and
                    // the adapter are unusable once it is destroyed.
                    IMKit.deleteMessage(info) { isSuccess ->
                        if (ActivityUtils.isActivityDestroyed(activity)) {
                            return@deleteMessage
                        }
                        if (isSuccess) {
                            messageAdapter.deleteMessageInfo(info)
                        } else {
                            showToast(requireContext(), R.string.delete_failed)
                        }
                    }
                }

                override fun onReset() {
                    IMKit.recallMessage(info) { isSuccess ->
                        if (ActivityUtils.isActivityDestroyed(activity)) {
                            return@recallMessage
                        }
                        if (isSuccess) {
                            messageAdapter.revokeMessage(info)
                        } else {
                            showToast(requireContext(), R.string.recall_failed)
                        }
                    }
                }

            }))
            .show()
    }

    override fun onMsgStatusRefresh(userID: String, msgUUID: String, status: Int, errCode: Int?, errMsg: String?) {
        // Status updates for other conversations are ignored; for this one, errMsg is shown and
        // the adapter updates the row whose id matches msgUUID.
        super.onMsgStatusRefresh(userID, msgUUID, status, errCode, errMsg)
        // 刷新消息状态
        if (userID != targetId) return
        showFragmentToast(errMsg)
        messageAdapter.updateMsgStatus(msgUUID, status)
    }

    override fun onPause() {
        // Marks the conversation read on leaving and removes the keyboard listener added in
        // initAction.
        super.onPause()
        IMKit.markConversationRead(targetId)
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    override fun onRecordStatusChange(status: RecordStatus, duration: Int) {
        // Maps each recorder state to an overlay update; a too-short recording and a failed one
        // share the same handler.
        when (status) {
            RecordStatus.RECORD_START -> {
                startRecording()
            }

            RecordStatus.RECORD_STOP -> {
                stopRecording()
            }

            RecordStatus.RECORD_CANCEL -> {
                cancelRecording()
            }

            RecordStatus.RECORD_TOO_SHORT, RecordStatus.RECORD_FAILED -> {
                stopAbnormally(status)
            }

            RecordStatus.RECORD_SEND -> {
                sendRecording(duration)
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        if (isNeedScrollEnd) {
            binding.messageLayoutUI.scrollToPosition(0)
            isNeedScrollEnd = false
        }
        // Clears every notification while the chat is in front.
        NotificationHelper.instance.cancelAll()
    }

    override fun getCurrentPage(): String {
        return TAG
    }

    private fun cancelRecording() {
        // Each overlay change is posted to the overlay view so it runs on the UI thread in order
        // with the other recording updates.
        binding.clRecording.post {
            binding.ivRecordingIcon.setImageResource(R.drawable.custom_reocrding_cl_cancel)
            binding.tvrecordingTips.text = resources.getString(R.string.custom_recording_cl_cancel_tip)
        }
    }

    private fun startRecording() {
        binding.clRecording.post {
            // Stops any audio playback before the recording overlay appears. volumeAnim stays null
            // when the icon's drawable is not a frame animation.
            AudioManager.stopPlay()
            binding.clRecording.visibility = View.VISIBLE
            binding.ivRecordingIcon.setImageResource(R.drawable.custom_reocrding_cl_icon_anim)
            val drawable = binding.ivRecordingIcon.drawable
            volumeAnim = if (drawable is AnimationDrawable) drawable else null
            volumeAnim?.start()
            binding.tvrecordingTips.text = resources.getString(R.string.custom_recording_cl_cancel_tip_move_up)
        }
    }

    private fun sendRecording(duration: Int) {
        targetId?.let {
            // Sends whatever file AudioManager last recorded, with the duration reported by
            // RECORD_SEND.
            MessageUtils.sendAudioMessage(it, AudioManager.filePath, duration) {
                onUnlockVIP()
            }
        }
    }

    private fun stopRecording() {
        // The overlay stays up for 500 ms after a normal stop before hiding.
        binding.clRecording.postDelayed({
            volumeAnim?.stop()
            binding.clRecording.visibility = View.GONE
        }, 500)
    }

    private fun stopAbnormally(status: RecordStatus) {
        // Shows the short-time or error tip, then hides the overlay after 1000 ms, so the message
        // stays readable for about a second.
        binding.clRecording.post {
            volumeAnim?.stop()
            binding.ivRecordingIcon.setImageResource(R.drawable.custom_reocrding_cl_short_anim)
            binding.tvrecordingTips.text =
                if (status == RecordStatus.RECORD_TOO_SHORT) resources.getString(R.string.custom_recording_cl_tip_time_short)
                else resources.getString(R.string.custom_recording_cl_tip_time_error)
        }
        binding.clRecording.postDelayed({ binding.clRecording.visibility = View.GONE }, 1000)
    }

    override fun onVideoCallClick() {
        // Prefers the loaded anchor for the call. Before it arrives only targetId is passed, and
        // if both are null nothing happens.
        userInfo?.let { anchor ->
            LiveActivity.startNormalCall(requireContext(), anchor.userId.orEmpty(), anchor, trackNode.trackParams)
        } ?: targetId?.let {
            LiveActivity.startNormalCall(requireContext(), it, null, trackNode.trackParams)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(FileNotFoundException::class)
    fun onGiftPlay(event: VpbPropHolder) {
        // Plays the gift animation posted by sendGift or by a finished download.
        bindGift(binding.svgaAnimView, binding.webpAnimView, event.vpbProp)
    }

    override fun onClickAskRecharge(skuItem: SkuItem?, userId: String) {
        // Starts the purchase through the shared view model; its result returns via the observer
        // set up in deepLinkDispatcher.
        deepLinkDispatcher.viewModel?.onSkuItemClick(skuItem?.productId)
        trackNode.set("product_id", skuItem?.productId)
        trackEvent("click_product")
    }

    override fun onClickSendGift(gift: VPBProp) {
        if (AccountManager.hasEnoughGems(gift.gemsPrice)) {
            // A gift that is not yet downloaded is fetched and its animation posted when the
            // download succeeds. sendGift then only posts for downloaded gifts, so the animation
            // is posted once in either case.
            if (!GiftDownloadHelper.isDownloaded(gift)) {
                GiftDownloadHelper.startDownload(gift, object : GiftDownloadHelper.DownloadCallback {
                    override fun onSuccess(g: VPBProp) {
                        EventBus.post(VpbPropHolder(g))
                    }
                })
            }
            sendGift(gift)
        } else {
            BottomCoinStoreFragment.newInstance(targetId, trackNode.trackParams).show(childFragmentManager)
        }
    }

    private fun sendGift(gift: VPBProp) {
        if (GiftDownloadHelper.isDownloaded(gift)) {
            EventBus.post(VpbPropHolder(gift))
        }
        // The gift message is sent only when targetId is set; the animation event does not depend
        // on it.
        targetId?.let { MessageUtils.sendGiftMessage(it, gift) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, because the lazy dispatcher, the anchor fetch and the
        // isOfficial check all read these values.
        targetId = arguments?.getString("user_id")
        title = arguments?.getString("title")
        // With no support config, officialUid is null, so only a null targetId would match.
        isOfficial = targetId == UserCenter.instance.mainInfo.supportConfig?.officialUid
        initView()
        initAction()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.ivMore -> {
                clickMore()
            }

            R.id.ivBack -> {
                requireActivity().onBackPressed()
            }

            else -> {}
        }
    }

    override fun onUserAvatarClick() {
        AlioHostActivity.launch2(requireContext(), 5, DetailFragment.createBundle(targetId))
    }

    private fun clickMore() {
        // Does nothing until the anchor info has loaded.
        userInfo?.run {
            MoreOptionsDialog(requireContext(), this).showSafely()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised before any picker result is converted to a path.
        MediaHelper.init(requireContext().applicationContext)
        // Registers for the report, gift-play and account events handled by the @Subscribe
        // methods.
        EventBus.register(this)
    }

    override fun onSendTextMsg(content: String) {
        targetId?.let {
            MessageUtils.sendTextMessage(it, content) {
                onUnlockVIP()
            }
        }
    }

    /**
     * Switching to text closes the emoji panel; switching away only moves the list to position 0.
     */
    override fun onInputTypeChange(isText: Boolean) {
        if (isText) {
            emojiPanelAnim(false)
        } else {
            binding.messageLayoutUI.scrollToPosition(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(holder: UserAccountHolder) {
        with(AccountManager) {
            if (isVip()) {
                ViewAnimations.transitionVisibility(binding.freeMessageRemain.root, View.GONE)
                binding.inputLayoutUI.setEtHint("")
            } else {
                val str = ResourceUtils.getFormattedString(R.string.free_messages_remaining, freeMsgsCount)
                binding.inputLayoutUI.setEtHint(str)
            }
            binding.freeMessageRemain.tvMessage.text = ResourceUtils.getFormattedString(R.string.free_messages_remaining, freeMsgsCount)
            binding.giftsView.updateCoins(gemsBalance, true)
        }
    }
}
