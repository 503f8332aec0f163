/*
 * Shows a paged conversation list that mixes ordinary conversations with three special rows: a
 * notification tip, a native ad and a reward ad, each marked by a fixed id on its item.
 * getItemViewType maps each item's id to a view type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills only conversation and native-ad rows, while tip and reward
 * rows set themselves up once when created. Every user action goes out through one
 * ConversationActionListener. Binding also collects non-official conversations into `list`, which
 * refreshOnlineStatus passes to the listener and deleteConversation prunes.
 */
package com.fendelix.im.conversation.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import app.util.DateFormatUtils
import app.util.RandomUtils
import util.ResourceUtils
import app.util.detachFromParent
import com.fendelix.im.db.entity.ConversationModel
import com.fendelix.lite.R
import com.fendelix.lite.app.sdks.TopOnSdk
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.databinding.ItemAdForChatBinding
import com.fendelix.lite.databinding.ItemConversationBinding
import com.fendelix.lite.databinding.ItemNativeAdForConversationBinding
import com.fendelix.lite.databinding.ItemNotificationTipBinding
import ui.popup.ConversationMenuBuilder

class ConversationsAdapter :
    PagingDataAdapter<ConversationModel, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ConversationModel>() {
            /**
             * Only these displayed fields decide whether a row is redrawn, so a change in any
             * other field of the model does not rebind the row.
             */
            override fun areContentsTheSame(
                oldItem: ConversationModel,
                newItem: ConversationModel
            ): Boolean {
                return oldItem.lastMsgContent == newItem.lastMsgContent &&
                    oldItem.unreadCount == newItem.unreadCount &&
                    oldItem.avatar == newItem.avatar &&
                    oldItem.userID == newItem.userID &&
                    oldItem.timestamp == newItem.timestamp &&
                    oldItem.nickname == newItem.nickname &&
                    oldItem.isPinned == newItem.isPinned &&
                    oldItem.draftText == newItem.draftText &&
                    oldItem.state == newItem.state
            }

            override fun areItemsTheSame(
                oldItem: ConversationModel,
                newItem: ConversationModel
            ): Boolean {
                // Rows are matched by id, so the special rows keep their identity across refreshes
                // through their fixed ids.
                return oldItem.id == newItem.id
            }
        }
    ) {
    // The values only need to be distinct keys; VIEW_TYPE_CONV is also the fallback for any other
    // id and for null items.
    companion object {
        private const val VIEW_TYPE_NOTIFICATION = 0
        private const val VIEW_TYPE_CONV = 1
        private const val VIEW_TYPE_NATIVE_AD = 2
        private const val VIEW_TYPE_REWARD_AD = 3
    }

    // Stays null until setItemActionListener is called, and every handler calls it with ?., so
    // clicks before that are dropped.
    private var listener: ConversationActionListener? = null

    // One shared ad view that NativeADViewHolder moves into whichever holder binds; null hides the
    // ad row.
    var adView: View? = null

    // Filled as a side effect of binding, so it holds only conversations that have been shown at
    // least once, not every paged item.
    val list = mutableListOf<ConversationModel>()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a placeholder, and a conversation row then keeps whatever it
        // showed before.
        val item = getItem(position)
        when (holder) {
            is ConversationVH -> {
                item?.apply {
                    holder.bindData(this)
                }
            }

            is NativeADViewHolder -> {
                // The native ad row ignores the item and shows only adView.
                holder.bindData()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NATIVE_AD -> {
                val binding = DataBindingUtil.inflate<ItemNativeAdForConversationBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_native_ad_for_conversation,
                    parent, false
                )
                NativeADViewHolder(binding)
            }

            VIEW_TYPE_NOTIFICATION -> {
                val binding = DataBindingUtil.inflate<ItemNotificationTipBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_notification_tip,
                    parent, false
                )
                NotificationViewHolder(binding)
            }

            VIEW_TYPE_REWARD_AD -> {
                val binding = DataBindingUtil.inflate<ItemAdForChatBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_ad_for_chat,
                    parent, false
                )
                RewardADViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ItemConversationBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_conversation,
                    parent, false
                )
                ConversationVH(binding)
            }
        }
    }

    // Touches only `list`, not the paged data, and removes every entry with the same userID, so
    // duplicates go as well.
    fun deleteConversation(conversation: ConversationModel) {
        list.removeAll {
            it.userID == conversation.userID
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // A null item falls to the else branch and is treated as a conversation.
        when (item?.id) {
            "ad_conversation_native_id" -> {
                return VIEW_TYPE_NATIVE_AD
            }

            "notification_switcher_id" -> {
                return VIEW_TYPE_NOTIFICATION
            }

            "ad_conversation_reward_id" -> {
                return VIEW_TYPE_REWARD_AD
            }

            else -> {
                return VIEW_TYPE_CONV
            }
        }
    }

    inner class ConversationVH(
        private val conversationBinding: ItemConversationBinding
    ) : RecyclerView.ViewHolder(conversationBinding.root) {
        fun bindData(model: ConversationModel) {
            // A row is the official one when its userID equals the configured officialUid; with no
            // supportConfig the comparison is against null.
            val isSysConversation =
                UserCenter.session.appConfig.supportConfig?.officialUid == model.userID
            val avatar =
                model.avatar
            if (!isSysConversation) {
                // Linear search keeps `list` unique by userID; an existing entry is not replaced,
                // so the stored model is the first one bound for that user.
                val conversationModel = list.find {
                    it.userID == model.userID
                }
                if (conversationModel == null) {
                    list.add(model)
                }
            }

            // 头像
            if (isSysConversation) {
                conversationBinding.ivAvatar.setActualImageResource(R.drawable.ic_official)
            } else {
                conversationBinding.ivAvatar.setImageURI(avatar)
            }

            conversationBinding.tvName.text = if (isSysConversation) {
                ResourceUtils.getString(R.string.official_title)
            } else {
                model.nickname
            }
            conversationBinding.tvMessage.text = model.lastMsgContent

            // An official row with no text and no unread messages hides the message line entirely.
            if (isSysConversation && model.lastMsgContent.isEmpty() && model.unreadCount <= 0) {
                conversationBinding.tvMessage.visibility = View.GONE
            } else {
                conversationBinding.tvMessage.visibility = View.VISIBLE
            }

            // A timestamp of Long.MAX_VALUE leaves the time text unset.
            if (model.timestamp != Long.MAX_VALUE) {
                conversationBinding.tvTime.text =
                    DateFormatUtils.formatRelative(model.timestamp, DateFormatUtils.plainFormatter)
            }

            if (isSysConversation && model.lastMsgContent.isEmpty()) {
                // INVISIBLE rather than GONE, so the row layout keeps the time's space.
                conversationBinding.tvTime.visibility = View.INVISIBLE
            } else {
                conversationBinding.tvTime.visibility = View.VISIBLE
            }

            // Zero or negative counts hide the badge.
            if (model.unreadCount > 0) {
                conversationBinding.unReadCount.text =
                    CommonUtils.limitNumber(
                        model.unreadCount,
                        2
                    )
                conversationBinding.unReadCount.visibility = View.VISIBLE
            } else {
                conversationBinding.unReadCount.visibility = View.GONE
            }

            // 处理背景
            if (model.isPinned) {
                // Pinned rows get a fixed background; other rows resolve the theme's
                // selectableItemBackground on each bind.
                conversationBinding.root.setBackgroundResource(R.drawable.conversation_item_bg)
            } else {
                val typedValue = TypedValue()
                val theme = conversationBinding.root.context.theme
                // Passing true resolves references, so typedValue.resourceId holds a drawable
                // resource usable by setBackgroundResource.
                theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                conversationBinding.root.setBackgroundResource(typedValue.resourceId)
            }


            // 处理点击事
            conversationBinding.root.setOnClickListener {
                if (isSysConversation) {
                    // Changes the model itself before handing it on, so the listener sees the
                    // official title as the nickname.
                    model.nickname = ResourceUtils.getString(R.string.official_title)
                }
                listener?.onClickConversation(model)
            }

            // 头像
            conversationBinding.ivAvatar.setOnClickListener {
                // Avatar taps on the official row are ignored.
                if (model.userID != UserCenter.session.appConfig.supportConfig?.officialUid) {
                    listener?.onClickAvatar(model)
                }
            }

            // A new menu builder, anchored to the row, is created on every bind and passed to the
            // listener on long press.
            val menuBuilder = ConversationMenuBuilder(conversationBinding.root.context)
                .atView(conversationBinding.root)
            conversationBinding.root.setOnLongClickListener {
                if (model.userID == UserCenter.session.appConfig.supportConfig?.officialUid) {
                    // Returning true consumes the long press, so the official row gets no menu and
                    // no further handling.
                    return@setOnLongClickListener true
                }
                listener?.onLongClickConversation(
                    model,
                    menuBuilder
                )
                true
            }
        }
    }

    // All content is set once in init, not on bind, so the time, the random unread count and the
    // reward text reflect when the holder was created.
    inner class RewardADViewHolder(val binding: ItemAdForChatBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                listener?.onClickAd()
            }

            binding.tvTime.text = DateFormatUtils.formatRelative(System.currentTimeMillis(),DateFormatUtils.plainFormatter)
            binding.unReadCount.text = RandomUtils.nextInt(1, 5).toString()

            binding.tvMessage.text = ResourceUtils.getFormattedString(
                R.string.hello_get_free_msg_no_limited,
                TopOnSdk.adConfig?.rewardPerAd ?: 1
            )
        }
    }

    // Has no bind step; its two buttons are wired once and only forward to the listener.
    inner class NotificationViewHolder(val binding: ItemNotificationTipBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvOpen.setOnClickListener {
                listener?.onClickNotificationTipOpen()
            }

            binding.ivClose.setOnClickListener {
                listener?.onClickNotificationTipClose()
            }
        }
    }

    inner class NativeADViewHolder(val binding: ItemNativeAdForConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData() {
            // A View can have only one parent and addView throws if it already has one, so the
            // shared ad is detached from any holder that showed it before being added here.
            if (adView != null) {
                adView?.apply {
                    detachFromParent()
                    // Clears any earlier content so the container holds only the current ad.
                    binding.contentView.removeAllViews()
                    binding.contentView.addView(this)
                    binding.contentView.visibility = View.VISIBLE
                }
            } else {
                // Without an ad the container collapses rather than leaving an empty slot.
                binding.contentView.visibility = View.GONE
            }
        }
    }

    // The single callback surface for all rows; the adapter decides which rows may raise each
    // call.
    interface ConversationActionListener {
        fun onClickNotificationTipOpen()
        fun onClickNotificationTipClose()
        fun onClickConversation(conversation: ConversationModel)
        fun onLongClickConversation(
            conversation: ConversationModel,
            menuBuilder: ConversationMenuBuilder
        )

        fun onClickAvatar(conversation: ConversationModel)
        fun onClickAd()

        /**
         * Receives the conversations to update and a callback to run when done.
         */
        fun updateOnlineStatus(conversations: List<ConversationModel>, complete: () -> Unit)
    }

    fun refreshOnlineStatus(complete: () -> Unit = {}) {
        // Passes the adapter's own mutable list, so it reflects later binds and deletions.
        listener?.updateOnlineStatus(list, complete)
    }

    // Replaces any earlier listener; only one is held at a time.
    fun setItemActionListener(listener: ConversationActionListener) {
        this.listener = listener
    }
}
