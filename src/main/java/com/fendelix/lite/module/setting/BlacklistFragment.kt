/*
 * Shows the user's blocked users as a refreshable list where each row can be unblocked or opened.
 * requestListData fetches the whole blacklist in one Retrofit call, and each row is drawn and
 * handled by BlockedUserViewBinder. Tapping remove calls the unblock endpoint; on success it
 * reloads the list, deletes the IM conversation and the local block record, and posts ExitEvent.
 * Between onAttach and onDetach the fragment listens to AnchorStateManager, so online-state pushes
 * redraw only the matching row.
 */
package com.fendelix.lite.module.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.AnchorApi
import app.api.ApiResponseHandler
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import com.fendelix.im.IMKit
import com.fendelix.lite.R
import com.fendelix.lite.base.RecycleViewFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.data.model.user.User
import com.fendelix.lite.databinding.ItemBlockedUserBinding
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.home.AlioHostActivity
import app.db.DBHelper
import app.event.EventBus
import app.event.ExitEvent
import app.media.AnchorStateManager
import network.ApiClient
import util.ActivityUtils
import app.util.CommonUtils
import util.ResourceUtils

class BlacklistFragment : RecycleViewFragment<User, ViewHolderMarker>(), AnchorStateManager.AnchorStateListener {

    /**
     * One binder per row; binding and model are lateinit, so findViews and bindViewData must run
     * before onClick reads them.
     */
    inner class BlockedUserViewBinder : ItemViewBinder<User>, View.OnClickListener {
        override fun createView(
            inflater: LayoutInflater,
            parentView: ViewGroup
        ): View {
            val view = inflater.inflate(R.layout.item_blocked_user, parentView, false)
            return view
        }

        override fun findViews(viewContainer: View, position: Int) {
            binding = ItemBlockedUserBinding.bind(viewContainer)

            // The row and its remove button share this listener, and onClick tells them apart by
            // view id.
            binding.root.setOnClickListener(this)
            binding.tvRemove.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_remove -> {
                    // Copying model into a local keeps the callback on the tapped user even if
                    // bindViewData rebinds this binder to another row before the response arrives.
                    val user = model
                    CommonUtils.subscribe3(
                        ApiProvider.instance.iAnchorApi.unblacklistUser(
                            user.userId
                        )
                    ) { apiResponse: ApiResponse<String> ->
                        onBlockResponse(
                            this@BlacklistFragment,
                            BlockedUserViewBinder().also { it.model = user },
                            apiResponse
                        )
                    }
                }
                else -> {
                    // A tap anywhere else on the row opens the detail screen for that row's user.
                    AlioHostActivity.launch2(
                        requireContext(),
                        5,
                        DetailFragment.createBundle(model.userId)
                    )
                }
            }
        }

        override fun bindViewData(position: Int, model: User, viewType: Int) {
            // Kept so onClick knows which user the row shows.
            this.model = model

            binding.ivAvatar.setImageURI(model.avatar)
            binding.tvName.text = model.userName
            binding.tvId.text = ResourceUtils.getFormattedString(R.string.unique_id_formatter, model.userId)
            binding.tvCountry.text = model.country
            // 0 = offline, 1 = online, 2 = busy; other states leave the icon unchanged
            when (model.state) {
                0 -> binding.ivOnlineStatus.setImageResource(R.drawable.image_offline)
                1 -> binding.ivOnlineStatus.setImageResource(R.drawable.image_online)
                2 -> binding.ivOnlineStatus.setImageResource(R.drawable.image_busy_state)
            }
        }

        private fun onBlockResponse(
            fragment: BlacklistFragment, holder: BlockedUserViewBinder,
            apiResponse: ApiResponse<String>
        ) {
            // When handleError returns true, nothing below runs and the list stays as it was.
            if (ApiResponseHandler.handleError(apiResponse)) return
            // If the host activity is no longer valid, the refresh and the local conversation and
            // record cleanup are all skipped, although the server has already unblocked the user.
            if (ActivityUtils.isActivityValid(fragment.activity)) {
                fragment.refreshData()
                IMKit.deleteConversation(listOf(holder.model.userId!!))
                DBHelper.getInstance().deleteBlockUser(holder.model.userId!!)
                EventBus.post(ExitEvent())
            }
        }

        private lateinit var binding: ItemBlockedUserBinding
        private lateinit var model: User
    }

    override fun requestListData(
        isRefresh: Boolean,
        page: Int,
        pageSize: Int
    ): ApiResponse<*> {
        // page and pageSize are not used, so the full blacklist comes back on every request,
        // matching createBundle turning load-more off.
        var resp: ApiResponse<ListItemData<User?>>? = null
        try {
            // Retrofit's execute() blocks the calling thread until the response arrives.
            resp =
                ApiClient.getRetrofit().create(AnchorApi::class.java).blacklist.execute()
                    .body()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A thrown exception or a null body both end up here, so the caller always gets a non-null
        // response, flagged with error = true.
        if (resp == null) {
            resp = ApiResponse()
            resp.error = true
        }
        return resp
    }

    override fun createTitleView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.layout_title_blacklist, container, false)

    override fun createViewHolder(viewType: Int): ItemViewBinder<*> {
        // Every view type gets the same binder.
        return BlockedUserViewBinder()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mToolbar?.setTbTitle(R.string.blocked_users)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration is paired with removal in onDetach, so updates stop once the fragment
        // leaves its activity.
        AnchorStateManager.instance.addListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        AnchorStateManager.instance.removeListener(this)
    }

    companion object {
        @JvmStatic
        fun createBundle(): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("arg_load_on_start", true)
            bundle.putBoolean("arg_need_refresh", true)
            bundle.putBoolean("NEED_LOAD_MORE", false)
            return bundle
        }

        fun newInstance(args: Bundle?): BlacklistFragment {
            val fragment = BlacklistFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onAnchorStateUpdate(uid: String, state: Int, unionCode: String) {
        // Updates for uids not in the list are ignored, and only the first row with that uid is
        // changed.
        val model: User? = listSource.firstOrNull { uid == it.userId }
        model?.let {
            // An unchanged state causes no redraw, and a changed one redraws only that row's
            // position.
            if (model.state != state) {
                model.state = state
                val position = listSource.indexOf(it)
                if (position < 0) {
                    return
                }
                adapter?.notifyItemChanged(position)
            }
        }
    }
}
