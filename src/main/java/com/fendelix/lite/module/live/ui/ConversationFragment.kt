/*
 * Runs the live call screen on the activity's LiveVideoCallViewModel. It adds the anchor's video
 * as a child fragment and the user's camera view to the widget, wires the gift, sticker and text
 * panels, and turns the view model's LiveData into on-screen events. Texts from either side go
 * into chatMsgs, which backs the chat list. IM and EventBus listeners are registered in
 * onViewCreated and unregistered in onDestroyView, so they last as long as the view. The anchor's
 * details and the follow button fill in once the user info loads.
 */
package com.fendelix.lite.module.live.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountState
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import app.chat.message.ChatColors
import app.event.EventBus
import app.event.UserAccountHolder
import app.util.DateFormatUtils
import chat.model.ChatMsg
import com.fendelix.im.IMKit
import com.fendelix.im.model.DynamicEmojiMsg
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.chat.Material
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.databinding.FragmentConversationBinding
import com.fendelix.lite.databinding.ItemChatMsgBinding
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
 * widget; shows the running time, both sides' texts and the time the balance still pays for.
 * Its panels send the anchor gifts, stickers and texts, follow or report her, and answer her
 * requests for a gift or a top-up.
 */
class ConversationFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding: FragmentConversationBinding

    /** The call's texts, both sides, oldest first. */
    private val chatMsgs = ArrayList<ChatMsg>()

    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a first creation; after a restore, the child fragment manager already holds the
        // restored AnchorVideoFragment.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.video_full, AnchorVideoFragment()).commit()
        }
        // true asks renderViews for the user's own camera view, which is placed in the small
        // widget.
        binding.videoWidget.addView(viewModel.renderViews(requireContext(), true))
        binding.ivClose.setOnClickListener { viewModel.leaveChannel() }
        binding.ivCameraSwitch.setOnClickListener { viewModel.switchCamera() }
        binding.ivGift.setOnClickListener {
            // The gift panel gets the current gem balance each time it opens, as well as on
            // account changes.
            binding.giftsView.updateCoins(AccountState.gemsBalance, false)
            binding.giftsView.showView()
        }
        binding.ivEmoji.setOnClickListener { binding.emojisView.showView() }
        binding.tvMessage.setOnClickListener { binding.inputView.showView() }
        binding.ivCoins.setOnClickListener { openCoinStore(null) }
        // stackFromEnd lays a short list against the bottom edge, so new texts appear at the
        // bottom.
        binding.rvChat.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.rvChat.adapter = object : AbstractAdapter<ChatMsg>(requireContext(), chatMsgs) {
            override fun createViewHolder(viewType: Int): ItemViewBinder<ChatMsg> = ChatMsgViewHolder()
        }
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
            override fun onSend(content: String) {
                IMKit.sendTextMessage(content, viewModel.userId)
                // The user's own text is added locally once sent; the anchor's texts arrive
                // through receiveTextLiveData.
                addChatMsg(ChatMsg(content, null, isSender = true))
            }
        }
        // The anchor's requests: a gift she names, a product to buy, a sticker.
        viewModel.receiveGiftLiveData.observe(viewLifecycleOwner) { binding.askGiftView.show(it, ::sendGift) }
        // A recharge request opens the coin store on the product the anchor named.
        viewModel.receiveRechargeLiveData.observe(viewLifecycleOwner) { msg ->
            binding.askRechargeView.show(msg) { openCoinStore(msg.productId) }
        }
        // The sticker plays once over the call, then goes.
        binding.lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.lottie.visibility = View.GONE
            }
        })
        viewModel.receiveEmojiLiveData.observe(viewLifecycleOwner) {
            binding.lottie.visibility = View.VISIBLE
            // Lottie looks the sticker up by file name under the sticker folder of the assets.
            binding.lottie.setAnimation("sticker/" + it.fileName)
            binding.lottie.playAnimation()
        }
        viewModel.durationLiveData.observe(viewLifecycleOwner) {
            // Multiplied by 1000 for formatDuration, so a value of 75 is passed as 75,000.
            binding.tvCurrentTime.text = DateFormatUtils.formatDuration(it * 1000)
        }
        viewModel.receiveTextLiveData.observe(viewLifecycleOwner) { addChatMsg(ChatMsg(it, null)) }
        viewModel.remainTimeLiveData.observe(viewLifecycleOwner) {
            // first says whether to show the tip; second, the remaining time, is formatted only
            // while the tip shows.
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
            // Report and follow are wired only after the info loads, since both need it; until
            // then tapping report does nothing.
            binding.ivReport.setOnClickListener { ReportUserDialog(requireContext(), info, "live").show() }
            binding.followingView.refreshState(info.isFollowed, object : FollowingView.FollowListener {
                override val userId: String
                    get() = viewModel.userId

                override fun onFollowChanged(followed: Boolean) {
                    // The loaded info object keeps the new follow state.
                    info.isFollowed = followed
                }
            })
        }
    }

    /** As in the chat: a gift beyond the balance opens the coin store instead. */
    private fun sendGift(prop: VPBProp) {
        // Nothing is sent when the balance falls short.
        if (AccountState.hasEnoughGems(prop.gemsPrice)) {
            MessageUtils.sendGiftMessage(viewModel.userId, prop)
        } else {
            openCoinStore(null)
        }
    }

    /** A new text goes at the bottom of the chat list, which scrolls to it. */
    private fun addChatMsg(msg: ChatMsg) {
        // Appends the message, then notifies by the new last index; the third message gives
        // position 2.
        chatMsgs.add(msg)
        binding.rvChat.adapter?.notifyItemInserted(chatMsgs.size - 1)
        binding.rvChat.scrollToPosition(chatMsgs.size - 1)
    }

    private fun openCoinStore(productId: String?) =
        BottomCoinStoreFragment.create(viewModel.userId, trackNode.trackParams, productId).show(childFragmentManager)

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerIMListener and EventBus.register in onViewCreated, so the listeners
        // don't outlive the view they update.
        viewModel.unregisterIMListener()
        EventBus.unregister(this)
    }

    /** As in the chat: the gift panel shows the balance whenever the account changes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(holder: UserAccountHolder) = binding.giftsView.updateCoins(AccountState.gemsBalance, true)

    /** One text of the call: the user's own in the violet bubble, the anchor's in the grey one, as in the chat. */
    inner class ChatMsgViewHolder : ItemViewBinder<ChatMsg> {
        // Set in findViews and reused by every bindViewData for that holder's row.
        private lateinit var itemBinding: ItemChatMsgBinding

        override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
            inflater.inflate(R.layout.item_chat_msg, parent, false)

        override fun findViews(view: View, viewType: Int) {
            itemBinding = ItemChatMsgBinding.bind(view)
        }

        override fun bindViewData(position: Int, item: ChatMsg, viewType: Int) {
            itemBinding.tvContent.text = item.content
            // Colour and background follow isSender, and both are set on every bind so a reused
            // row shows the right side.
            itemBinding.tvContent.setTextColor(if (item.isSender) ChatColors.getSelfTextColor() else ChatColors.getOtherTextColor())
            itemBinding.tvContent.setBackgroundResource(if (item.isSender) R.drawable.bg_message_self else R.drawable.bg_message_other)
        }
    }
}
