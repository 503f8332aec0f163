package com.fendelix.lite.module.live.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.AccountState
import app.base.ViewHolderMarker
import app.event.EventBus
import app.event.UserAccountHolder
import app.util.DateFormatUtils
import com.fendelix.im.IMKit
import com.fendelix.im.model.DynamicEmojiMsg
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.chat.Material
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.databinding.FragmentConversationBinding
import com.fendelix.lite.dialog.ReportUserDialog
import com.fendelix.lite.module.billing.ui.coin.BottomCoinStoreFragment
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.fendelix.lite.module.live.widget.EmojisView
import com.fendelix.lite.module.live.widget.FollowingView
import com.fendelix.lite.module.live.widget.GiftsView
import com.fendelix.lite.module.live.widget.VideoChatInputView
import com.fendelix.lite.module.message.conversations.MessageUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The call itself: the anchor's video fills the screen, the user's own camera sits in the small
 * widget; shows the running time, the anchor's texts and the time the balance still pays for.
 * Its panels send the anchor gifts, stickers and texts, follow or report her, and answer her
 * requests for a gift or a top-up.
 */
class ConversationFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding: FragmentConversationBinding

    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.video_full, AnchorVideoFragment()).commit()
        }
        binding.videoWidget.addView(viewModel.renderViews(requireContext(), true))
        binding.ivClose.setOnClickListener { viewModel.leaveChannel() }
        binding.ivCameraSwitch.setOnClickListener { viewModel.switchCamera() }
        binding.ivGift.setOnClickListener {
            binding.giftsView.updateCoins(AccountState.gemsBalance, false)
            binding.giftsView.showView()
        }
        binding.ivEmoji.setOnClickListener { binding.emojisView.showView() }
        binding.tvMessage.setOnClickListener { binding.inputView.showView() }
        binding.ivCoins.setOnClickListener { openCoinStore(null) }
        binding.giftsView.reload(this, UserCenter.instance.mainInfo.propCategories)
        binding.giftsView.callback = object : GiftsView.OnGiftActionListener {
            override fun onSendGift(prop: VPBProp) = sendGift(prop)

            override fun onDismiss() {
                binding.giftsView.hideView()
            }
        }
        binding.emojisView.reload(this)
        binding.emojisView.callback = object : EmojisView.SelectListener {
            override fun onEmojiSelected(material: Material) =
                IMKit.sendCustomMessage(DynamicEmojiMsg(material.name), 136, "dynamic_emoji", viewModel.userId)
        }
        binding.inputView.callback = object : VideoChatInputView.OnSendListener {
            override fun onSend(content: String) = IMKit.sendTextMessage(content, viewModel.userId)
        }
        // The anchor's requests: a gift she names, a product to buy, a sticker.
        viewModel.receiveGiftLiveData.observe(viewLifecycleOwner) { binding.askGiftView.show(it, ::sendGift) }
        viewModel.receiveRechargeLiveData.observe(viewLifecycleOwner) { msg ->
            binding.askRechargeView.show(msg) { openCoinStore(msg.productId) }
        }
        viewModel.receiveEmojiLiveData.observe(viewLifecycleOwner) {
            binding.lottie.setAnimation("sticker/" + it.fileName)
            binding.lottie.playAnimation()
        }
        viewModel.durationLiveData.observe(viewLifecycleOwner) {
            binding.tvCurrentTime.text = DateFormatUtils.formatDuration(it * 1000)
        }
        viewModel.receiveTextLiveData.observe(viewLifecycleOwner) {
            binding.tvMessage.text = it
            binding.tvMessage.visibility = View.VISIBLE
        }
        viewModel.remainTimeLiveData.observe(viewLifecycleOwner) {
            binding.tvGiftTips.visibility = if (it.first) View.VISIBLE else View.GONE
            if (it.first) binding.tvGiftTips.text = DateFormatUtils.formatDuration(it.second * 1000)
        }
        viewModel.registerIMListener()
        EventBus.register(this)
        lifecycleScope.launch {
            val info = viewModel.getAndSetUserInfo(viewModel.userId) ?: return@launch
            binding.ivAvatar.setImageURI(info.avatar)
            binding.tvName.text = info.userName
            binding.tvCountry.text = info.country
            binding.ivReport.setOnClickListener { ReportUserDialog(requireContext(), info, "live").show() }
            binding.followingView.refreshState(info.isFollowed, object : FollowingView.FollowListener {
                override val userId: String
                    get() = viewModel.userId

                override fun onFollowChanged(followed: Boolean) {
                    info.isFollowed = followed
                }
            })
        }
    }

    /** As in the chat: a gift beyond the balance opens the coin store instead. */
    private fun sendGift(prop: VPBProp) {
        if (AccountState.hasEnoughGems(prop.gemsPrice)) {
            MessageUtils.sendGiftMessage(viewModel.userId, prop)
        } else {
            openCoinStore(null)
        }
    }

    private fun openCoinStore(productId: String?) =
        BottomCoinStoreFragment.create(viewModel.userId, trackNode.trackParams, productId).show(childFragmentManager)

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unregisterIMListener()
        EventBus.unregister(this)
    }

    /** As in the chat: the gift panel shows the balance whenever the account changes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(holder: UserAccountHolder) = binding.giftsView.updateCoins(AccountState.gemsBalance, true)
}
