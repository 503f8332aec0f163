/*
 * Shows a paged list of past video calls and keeps its rows up to date. requestListData fetches
 * one page, drops calls with users in the local block list, and returns the response to the
 * RecycleViewFragment base. VideoHistoryHolder draws each row and sends taps to chat, a new call
 * or the user's detail screen. While attached, anchor state pushes update single rows in place,
 * and any UserIdPair event reloads the whole list.
 */
package com.fendelix.lite.module.message.videohistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AccountState
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import app.event.EventBus
import app.event.UserIdPair
import app.media.AnchorStateManager
import app.media.UserIdMapper
import app.util.DateFormatUtils
import com.fendelix.im.chat.ChatFragment
import com.fendelix.lite.R
import com.fendelix.lite.base.RecycleViewFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.local.db.UserDatabase
import com.fendelix.lite.data.model.chat.VideoHistoryInfo
import com.fendelix.lite.databinding.ItemVideoHistoryBinding
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.live.ui.LiveActivity
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoHistoryFragment :
    RecycleViewFragment<VideoHistoryInfo, ViewHolderMarker>(),
    AnchorStateManager.AnchorStateListener {

    companion object {

        @JvmStatic
        fun createBundle(): Bundle {
            return Bundle().apply {
                putBoolean("arg_load_on_start", true)
                putBoolean("arg_need_refresh", true)
                putBoolean("NEED_LOAD_MORE", true)
            }
        }

        @JvmStatic
        fun newInstance(bundle: Bundle? = createBundle()): VideoHistoryFragment {
            return VideoHistoryFragment().apply {
                arguments = bundle
            }
        }
    }


    /**
     * Only page and a fixed size of 20 reach the API, and execute() blocks the calling thread
     * until the reply arrives. If 3 of 20 returned calls are with blocked users, the page shows 17
     * rows.
     */
    override fun requestListData(add: Boolean, pageIndex: Int, page: Int): ApiResponse<*> {
        // Network and parsing exceptions are printed and turned into null, so the caller gets an
        // empty response instead of an exception.
        val result = try {
            ApiProvider.instance.iAccountApi.videoHistory(page, 20).execute().body()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Entries are removed in place through the iterator, so items must be a mutable list.
        // Removing while iterating any other way would throw ConcurrentModificationException.
        result?.data?.items?.let {
            val iterator = it.iterator()
            // The block list is read once per page, and each item is checked against every entry
            // by userId.
            val blockUserList = UserDatabase.instance.createBlockUserDao().getAll()
            while (iterator.hasNext()) {
                val videoInfo = iterator.next()
                if (blockUserList.any { it.userId == videoInfo.callUserInfo.userId }) {
                    iterator.remove()
                }
            }
        }
        // A null result is replaced with a new ApiResponse, so the base class never receives null.
        return result ?: ApiResponse<Any>("")
    }

    inner class VideoHistoryHolder : ItemViewBinder<VideoHistoryInfo>,
        View.OnClickListener {
        /**
         * Assigned in findViews, which must run before bindViewData. Otherwise accessing binding
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var binding: ItemVideoHistoryBinding
        /**
         * Holds the last bound model so the click handlers know which user the row shows. Before
         * the first bind, taps do nothing.
         */
        private var currentInfo: VideoHistoryInfo? = null

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_video_history, parentView, false)
        }

        override fun findViews(viewContainer: View, position: Int) {
            binding = ItemVideoHistoryBinding.bind(viewContainer)
            binding.ivChat.setOnClickListener(this)
            binding.lottieVideoCall.setOnClickListener(this)
            viewContainer.setOnClickListener(this)
        }

        /**
         * Every branch acts only when the bound row has callUserInfo. Taps on the row outside the
         * two buttons open the user's detail screen.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.iv_chat -> {
                    currentInfo?.callUserInfo?.run {
                        val args = ChatFragment.buildArgs(userId, userName)
                        AlioHostActivity.launch2(requireContext(), 13, args)
                    }
                }
                R.id.lottie_video_call -> {
                    currentInfo?.callUserInfo?.run {
                        LiveActivity.startNormalCall(requireContext(), userId.orEmpty(), this)
                    }
                }
                else -> {
                    currentInfo?.callUserInfo?.run {
                        AlioHostActivity.launch2(
                            requireContext(),
                            5,
                            DetailFragment.createBundle(userId)
                        )
                    }
                }
            }
        }

        override fun bindViewData(position: Int, model: VideoHistoryInfo, extra: Int) {
            currentInfo = model
            model.callUserInfo?.apply {
                binding.ivAvatar.setImageURI(avatar)
                binding.tvName.text = userName
                // State 0 shows chat and hides the call button, while 1 and 2 show the call
                // button. Any other value leaves the views as a recycled row last set them.
                when (state) {
                    0 -> {
                        binding.tvFree.visibility = View.GONE
                        binding.ivOnlineStatus.setImageResource(R.drawable.anchor_status_offline)
                        binding.lottieVideoCall.visibility = View.INVISIBLE
                        binding.ivChat.visibility = View.VISIBLE
                    }
                    2 -> {
                        // The id is mapped to a Long and then truncated to Int before the gem
                        // check.
                        binding.tvFree.visibility =
                            if (AccountState.canSpendGems(UserIdMapper.mapToLong(userId).toInt())) View.VISIBLE else View.GONE
                        binding.ivOnlineStatus.setImageResource(R.drawable.anchor_status_calling)
                        binding.lottieVideoCall.visibility = View.VISIBLE
                        binding.ivChat.visibility = View.INVISIBLE
                    }
                    1 -> {
                        binding.tvFree.visibility =
                            if (AccountState.canSpendGems(UserIdMapper.mapToLong(userId).toInt())) View.VISIBLE else View.GONE
                        binding.ivOnlineStatus.setImageResource(R.drawable.anchor_status_online)
                        binding.lottieVideoCall.visibility = View.VISIBLE
                        binding.ivChat.visibility = View.INVISIBLE
                    }
                }
            }
            // Timestamps are in seconds, so they are scaled to milliseconds for the formatter.
            binding.tvTime.text =
                DateFormatUtils.formatRelative(
                    model.chatStartTime * 1000,
                    DateFormatUtils.labelFormatter
                )
            // abs keeps the duration positive even if the timestamps are reversed. For example,
            // start 100 and end 190 give 90, which is passed on as 90000 ms.
            val duration = abs(model.chatEndTime - model.chatStartTime)
            binding.tvDuration.text = DateFormatUtils.formatDuration(duration * 1000)
        }
    }

    override fun createViewHolder(viewType: Int): ItemViewBinder<*> {
        return VideoHistoryHolder()
    }

    /**
     * 处理主播状态变更
     */
    override fun onAnchorStateUpdate(uid: String, state: Int, unionCode: String) {
        // Scans every row, so all rows with the matching uid are updated. Setting state on the
        // model means the rebind reads the new value. notifyItemChanged runs only when the state
        // really changed, so repeated pushes of the same state cause no redraw.
        listSource.forEachIndexed { index, item ->
            item.callUserInfo?.let {
                if (uid == it.userId) {
                    if (it.state != state) {
                        it.state = state
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: UserIdPair) {
        // The event's contents are ignored. Any UserIdPair event reloads the list, so
        // requestListData filters it again against the current block list.
        refreshData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both registrations are paired with the unregistrations in onDetach, so events arrive
        // only while the fragment is attached.
        EventBus.register(this)
        AnchorStateManager.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.unregister(this)
        AnchorStateManager.unregister(this)
    }
}
