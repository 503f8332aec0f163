/*
 * Shows a searchable list of anchors under a search title bar and keeps each row's online state
 * current. A keyword passed in the arguments fills the input when the view is created. Pressing
 * the keyboard's search action with non-blank text calls refreshData and hides the keyboard, while
 * requestListData fetches a page of results for whatever the input holds. Between attach and
 * detach the fragment is registered with the anchor state manager, so state pushes update matching
 * items in listSource and redraw only their rows. Each row is bound by the inner holder, which
 * also sends taps to the chat, call or detail screens.
 */
package com.fendelix.lite.module.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.account.AccountState
import app.api.AnchorApi
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import app.media.AnchorStateManager as AnchorStates
import app.media.AnchorStateManager.AnchorStateListener
import app.media.UserIdMapper
import network.ApiClient
import util.ActivityUtils
import util.ResourceUtils
import com.fendelix.im.chat.ChatFragment
import com.fendelix.lite.R
import com.fendelix.lite.base.RecycleViewFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.databinding.ItemSearchUserBinding
import com.fendelix.lite.databinding.LayoutSearchTitleBinding
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.live.ui.LiveActivity

class SearchFragment : RecycleViewFragment<AnchorInfo, ViewHolderMarker>(), AnchorStateListener {

    /**
     * Lateinit and set only in createTitleView, so it must run before bindTitleLayout or
     * requestListData touch it.
     */
    private lateinit var titleBinding: LayoutSearchTitleBinding
    /**
     * Null when the fragment has no arguments; otherwise it is the passed keyword or "", since
     * Bundle.getString with a default also returns the default for a stored null.
     */
    private var mKeyWord: String? = null

    private fun bindTitleLayout() {
        titleBinding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            val s = titleBinding.searchInput.text.toString()
            // strip whitespace and control characters from both ends
            var start = 0
            var end = s.length - 1
            var startTest = true
            while (start <= end) {
                val index = if (startTest) start else end
                if (s[index].code <= ' '.code) {
                    if (startTest) start++ else end--
                } else {
                    if (!startTest) break
                    startTest = false
                }
            }
            val trim = s.subSequence(start, end + 1).toString()
            // The trimmed text only decides whether a search runs; other editor actions, and blank
            // input, do nothing here.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(trim)) {
                    refreshData()
                    ActivityUtils.hideKeyboard(
                        titleBinding.searchInput.context,
                        titleBinding.searchInput
                    )
                }
            }
            // Returning false does not consume the action, so the editor still does its default
            // handling afterwards.
            false
        }
        titleBinding.searchCancel.setOnClickListener {
            activity?.onBackPressed()
        }
        // The watcher is registered before the keyword is set on the input, so a preset keyword
        // shows the delete button straight away.
        titleBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                titleBinding.searchDelete.visibility =
                    if (!TextUtils.isEmpty(s.toString())) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable) {}
        })
        titleBinding.searchDelete.setOnClickListener {
            titleBinding.searchInput.setText("")
        }
        // Runs after the listeners above are attached, so this setText goes through the watcher as
        // well.
        titleBinding.searchInput.setText(mKeyWord)
    }

    /**
     * Fetches the page numbered page, 20 items at a time, for the raw input text. execute() runs
     * the call synchronously on the calling thread.
     */
    override fun requestListData(refresh: Boolean, start: Int, page: Int): ApiResponse<*> {
        var body: ApiResponse<ListItemData<AnchorInfo>>? = null
        try {
            val apiService = ApiClient.retrofit.create(
                AnchorApi::class.java
            )
            body = apiService.searchAnchors(
                titleBinding.searchInput.text.toString(),
                page,
                20
            ).execute()
                .body()
                    as ApiResponse<ListItemData<AnchorInfo>>?
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        // A null body, from an exception or an empty response, becomes an ApiResponse flagged as
        // an error, so callers never receive null.
        return body ?: ApiResponse<Any>("Occur error").apply { error = true }
    }

    override fun createTitleView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        titleBinding = LayoutSearchTitleBinding.inflate(inflater, container, false)
        return titleBinding.root
    }

    override fun createViewHolder(viewType: Int): ItemViewBinder<*> {
        return SearchUserHolder()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        // Read in onAttach, so the keyword is in place before onViewCreated copies it into the
        // input.
        mKeyWord = args?.getString("keyword", "")
        // Paired with unregister in onDetach, so updates arrive only while the fragment is
        // attached.
        AnchorStates.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        AnchorStates.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs titleBinding, so createTitleView must already have inflated the title.
        bindTitleLayout()
        val recyclerView = recyclerView
        recyclerView?.apply {
            setBackgroundResource(2131231188)
            val layoutParams = layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val margin = ResourceUtils.dpToPx(6f)
                layoutParams.apply {
                    // Makes the list wrap its content, with a 6dp margin on the top and both
                    // sides, when its parent uses margin layout params.
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    topMargin = margin
                    leftMargin = margin
                    rightMargin = margin
                }
            }
        }
    }

    /**
     * Only the first item with a matching userId is changed, and only when its state actually
     * differs, so repeated pushes of the same state cause no redraw.
     */
    override fun onAnchorStateUpdate(uid: String, state: Int, unionCode: String) {
        listSource.firstOrNull { uid == it.userId }?.takeIf {
            it.state != state
        }?.let {
            it.state = state
            val indexOf = listSource.indexOf(it)
            // Because let is inline, this return leaves onAnchorStateUpdate itself.
            if (indexOf < 0) return
            adapter?.notifyItemChanged(indexOf)
        }
    }

    inner class SearchUserHolder : ItemViewBinder<AnchorInfo>, View.OnClickListener {
        /**
         * Holds the last bound item so that click handling acts on the row's current data.
         */
        private var model: AnchorInfo? = null
        private lateinit var binding: ItemSearchUserBinding

        override fun bindViewData(position: Int, model: AnchorInfo, holderType: Int) {
            this.model = model
            binding.ivAvatar.setImageURI(model.avatar)
            binding.tvName.text = model.userName
            binding.tvId.text =
                ResourceUtils.getFormattedString(2131952457, model.userId)
            // The mapped value is truncated to Int and used for both the free-badge check and the
            // price text.
            val amount = UserIdMapper.mapToLong(model.userId).toInt()
            // State 0 shows the chat button and hides the call animation. States 1 and 2 do the
            // reverse and differ only in the status icon. In those two states the free badge shows
            // when canSpendGems(amount) is true.
            when (model.state) {
                0 -> {
                    binding.tvFree.visibility = View.GONE
                    binding.ivOnlineStatus.setImageResource(2131231284)
                    binding.lottieVideoCall.visibility = View.INVISIBLE
                    binding.ivChat.visibility = View.VISIBLE
                }
                1 -> {
                    binding.tvFree.visibility =
                        if (AccountState.canSpendGems(amount)) View.VISIBLE else View.GONE
                    binding.ivOnlineStatus.setImageResource(2131231285)
                    binding.lottieVideoCall.visibility = View.VISIBLE
                    binding.ivChat.visibility = View.INVISIBLE
                }

                2 -> {
                    binding.tvFree.visibility =
                        if (AccountState.canSpendGems(amount)) View.VISIBLE else View.GONE
                    binding.ivOnlineStatus.setImageResource(2131231283)
                    binding.lottieVideoCall.visibility = View.VISIBLE
                    binding.ivChat.visibility = View.INVISIBLE
                }
            }
            binding.tvPrice.text = ResourceUtils.getFormattedString(2131952466, amount)
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_search_user, parentView, false)
        }

        /**
         * The row itself, the call animation and the chat icon all share this listener; onClick
         * tells them apart by view id.
         */
        override fun findViews(viewContainer: View, viewType: Int) {
            binding = ItemSearchUserBinding.bind(viewContainer)
            viewContainer.setOnClickListener(this)
            binding.lottieVideoCall.setOnClickListener(this)
            binding.ivChat.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Any id other than the chat or call views, including the row itself, opens the detail
            // screen for the item's userId.
            when (v.id) {
                R.id.iv_chat -> {
                    if (model != null) {
                        AlioHostActivity.launch(
                            requireContext(),
                            13,
                            ChatFragment.buildArgs(model!!.userId, model!!.userName)
                        )
                    }
                }
                R.id.lottie_video_call -> {
                    model?.let {
                        // A null userId is passed as an empty string.
                        LiveActivity.startLiveRing(
                            requireContext(),
                            it.userId.orEmpty(),
                            it
                        )
                    }

                }
                else -> {
                    model?.let {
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

    companion object {

        fun newInstance(args: Bundle?): SearchFragment {
            val instance = SearchFragment()
            instance.arguments = args
            return instance
        }

        /**
         * Load-on-start is true only for a non-empty keyword. For example, buildArgs("abc") sets
         * it to true, and buildArgs() sets it to false. The refresh and load-more flags are always
         * set to false.
         */
        fun buildArgs(keyword: String? = null): Bundle {
            return Bundle().apply {
                putString("keyword", keyword)
                putBoolean(
                    "arg_load_on_start",
                    !TextUtils.isEmpty(keyword)
                )
                putBoolean("arg_need_refresh", false)
                putBoolean("NEED_LOAD_MORE", false)
            }
        }
    }
}
