/*
 * Shows the user's followed anchors as a paged list. Each page of 20 comes from the following API,
 * and entries on the local block list are removed. AnchorStateManager pushes online-state changes,
 * which update the matching row in place. Follow-change and UserIdPair events from the event bus
 * reload the whole list. Both listeners are registered in onAttach and removed in onDetach, so
 * updates arrive only while the fragment is attached. Each row shows controls that depend on the
 * anchor's state and sends taps to chat, a video call or the detail screen.
 */
package com.fendelix.lite.module.friends

import app.account.AccountState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import com.fendelix.im.chat.ChatFragment
import com.fendelix.lite.R
import com.fendelix.lite.base.RecycleViewFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.local.db.UserDatabase
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.data.model.user.User
import com.fendelix.lite.databinding.ItemFollowingBinding
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.live.ui.LiveActivity
import app.event.EventBus as EventBusHelper
import app.event.FollowChangeEvent as FollowEvent
import app.event.UserIdPair
import app.media.AnchorStateManager
import app.media.CountryFlags
import app.media.UserIdMapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ResourceUtils

class FollowingFragment : RecycleViewFragment<User, ViewHolderMarker>(), AnchorStateManager.AnchorStateListener {

    /**
     * Finds the first entry with the same userId by linear search. It rebinds only when the state
     * really differs, so repeated identical pushes cause no redraw.
     */
    override fun onAnchorStateUpdate(uid: String, newState: Int, unionCode: String) {
        val anchor = listSource.find { uid == it.userId }
        if (anchor != null && anchor.state != newState) {
            anchor.state = newState
            val position = listSource.indexOf(anchor)
            if (position >= 0) {
                adapter?.notifyItemChanged(position)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration here is paired with unregistration in onDetach, so neither source holds the
        // fragment after it detaches.
        EventBusHelper.register(this)
        AnchorStateManager.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
        AnchorStateManager.unregister(this)
    }

    /**
     * execute() blocks until the response arrives. A thrown exception or a null body both end in
     * the error response at the bottom, and the block filter is skipped.
     */
    override fun requestListData(
        refresh: Boolean,
        loadType: Int,
        nextPage: Int,
    ): ApiResponse<*> {
        var result: ApiResponse<ListItemData<AnchorInfo>>? = null
        try {
            result = ApiProvider.iMessageApi.followingList(nextPage, 20).execute().body()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drop anchors that are on the local block list
        result?.data?.items?.let { items ->
            var iterator = items.iterator()
            // The block list is read once per page. Each item is then checked against it by a
            // linear scan, costing about items × blocked comparisons.
            val blockList = UserDatabase.instance.createBlockUserDao().getAll()
            while (iterator.hasNext()) {
                val user = iterator.next()
                if (blockList.find { user.userId == it.userId } != null) {
                    // Removing through the iterator changes the response list in place without
                    // failing the ongoing iteration. For example, 20 fetched items with 3 blocked
                    // return 17.
                    iterator.remove()
                }
            }
        }
        // This fallback has error set to true so that a failed or empty fetch can be told apart
        // from a real page.
        return result ?: ApiResponse<Any>("Occur Error").apply { error = true }
    }

    override fun createViewHolder(viewType: Int): ItemViewBinder<*> {
        return AnchorItemBinder()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedFollowEvent(reportEvent: FollowEvent) {
        // Any follow change reloads the list from the first request, not just one row.
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: UserIdPair) {
        refreshData()
    }

    companion object {
        @JvmStatic fun newInstance(): FollowingFragment {
            val args = Bundle()
            // All three list flags are switched on for every instance made here.
            args.putBoolean("arg_load_on_start", true)
            args.putBoolean("arg_need_refresh", true)
            args.putBoolean("NEED_LOAD_MORE", true)
            val fragment = FollowingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    inner class AnchorItemBinder: ItemViewBinder<AnchorInfo>, View.OnClickListener {

        private lateinit var binding: ItemFollowingBinding
        /**
         * This is the model from the last bind, and onClick reads it. It is null until the first
         * bind, and every click branch then does nothing.
         */
        private var anchor: AnchorInfo? = null

        override fun findViews(viewContainer: View, position: Int) {
            binding = ItemFollowingBinding.bind(viewContainer)
            // One listener serves the chat icon, the call button and the whole row, and onClick
            // tells them apart by view id.
            binding.ivChat.setOnClickListener(this)
            binding.lottieVideoCall.setOnClickListener(this)
            viewContainer.setOnClickListener(this)
        }

        override fun bindViewData(position: Int, model: AnchorInfo, viewType: Int) {
            anchor = model

            binding.ivAvatar.setImageURI(model.avatar)
            binding.tvName.text = model.userName
            binding.tvCountry.text = model.country
            binding.tvCountry.isVisible = !model.country.isNullOrEmpty()
            binding.ivCountry.setImageDrawable(CountryFlags.getFlag(model.countryCode))

            // The same mapped value feeds both the free-gems check and the price text below.
            val userHash = UserIdMapper.mapToLong(model.userId).toInt()
            // States 0, 1 and 2 set all four views. Any other value changes none of them, so a
            // recycled row keeps what its previous binding set.
            when(model.state) {
                0 -> {
                    binding.tvFree.isGone = true
                    binding.ivOnlineStatus.setImageResource(R.drawable.shape_status_offline)
                    // isInvisible keeps the button's space in the layout, so rows stay aligned
                    // whether or not the call button shows. States 1 and 2 differ only in the
                    // status drawable.
                    binding.lottieVideoCall.isInvisible = true
                    binding.ivChat.isVisible = true
                }
                1 -> {
                    binding.tvFree.isVisible = AccountState.canSpendGems(userHash)
                    binding.ivOnlineStatus.setImageResource(R.drawable.shape_status_busy)
                    binding.lottieVideoCall.isVisible = true
                    binding.ivChat.isInvisible = true
                }
                2->{
                    binding.tvFree.isVisible = AccountState.canSpendGems(userHash)
                    binding.ivOnlineStatus.setImageResource(R.drawable.shape_status_online)
                    binding.lottieVideoCall.isVisible = true
                    binding.ivChat.isInvisible = true
                }
            }
            // The price string is filled from userHash, not from a field of the model.
            val formattedString = ResourceUtils.getFormattedString(
                R.string.chat_price_gems_format,
                userHash
            )
            binding.tvPrice.text = formattedString
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_following, parentView, false)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.iv_chat -> anchor?.let {
                    AlioHostActivity.launch(
                        requireContext(),
                        13,
                        ChatFragment.buildArgs(
                            it.userId,
                            it.userName
                        )
                    )
                }
                R.id.lottie_video_call -> anchor?.let {
                    // A null userId is passed on as an empty string rather than skipping the call.
                    val uid = it.userId.orEmpty()
                    LiveActivity.startNormalCall(requireContext(), uid, it)
                }
                else -> anchor?.let {
                    AlioHostActivity.launch(
                        requireContext(),
                        5,
                        DetailFragment.createBundle(it.userId)
                    )
                }
            }
        }

    }
}
