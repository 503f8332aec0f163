/*
 * Shows a two-column staggered grid of anchors under a banner header, loading both over the
 * network. Each page of up to 20 anchors is reordered (state 1 shuffled first, then state 2, then
 * the rest) and stripped of users found in the local block table. Once shown, rows are patched in
 * place when the anchor state registry pushes a change. The list reloads on a report event, or on
 * a "DISCOVER" bottom-bar tap at least 30 seconds after the last refresh. The locked flag blurs
 * covers and routes every tap to the VIP subscription screen.
 */
package com.fendelix.lite.module.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.account.AccountState
import app.analytics.trackEvent
import app.api.AppApi
import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import app.event.EventBus
import app.event.UserIdPair
import app.media.AnchorStateManager as AnchorStateRegistry
import app.media.CountryFlags
import app.media.UserIdMapper
import network.ApiClient
import util.ResourceUtils
import app.util.ToastHelper
import app.util.loadBlurredImage
import app.util.setLeftDrawable
import app.util.toYesNo
import com.fendelix.im.chat.ChatFragment
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.base.RecycleViewFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.local.db.UserDatabase
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.data.model.other.BannerModel
import com.fendelix.lite.databinding.ItemUserInfoBinding
import com.fendelix.lite.module.billing.DirectPurchaseViewModel
import com.fendelix.lite.module.billing.ui.vip.VipSubscriptionFragment
import com.fendelix.lite.module.deeplink.DeepLinkDispatcher
import com.fendelix.lite.module.detail.DetailFragment
import com.fendelix.lite.module.discover.view.DiscoverBannerAdapter
import com.fendelix.lite.module.discover.view.HidingScrollListener
import com.fendelix.lite.module.discover.view.RTLCircleIndicator
import com.fendelix.lite.module.home.AlioHomeActivity
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.live.ui.LiveActivity
import com.youth.banner.Banner
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * Implements the registry listener so the registry can push per-anchor state changes while the
 * view exists, between register in onViewCreated and unregister in onDestroyView.
 */
class DiscoverListFragment : RecycleViewFragment<AnchorInfo, ViewHolderMarker>(), AnchorStateRegistry.AnchorStateListener {

    companion object {
        const val TAG = "DiscoverListFragment"
        private const val TYPE = "type"
        private const val LOCKED = "locked"

        @JvmStatic
        fun newInstance(type: String, locked: Boolean): DiscoverListFragment {
            // The type string is read back in onViewCreated, defaulting to "recommend". The locked
            // flag is read in createViewHolder, defaulting to false.
            val fragment = DiscoverListFragment()
            val args = Bundle()
            args.putBoolean("arg_load_on_start", true)
            args.putBoolean("NEED_LOAD_MORE", true)
            args.putString(TYPE, type)
            args.putBoolean(LOCKED, locked)
            fragment.arguments = args
            return fragment
        }

        /**
         * 比较函数：按状态排序，状态 1 在前，其次状态 2，其余在后
         */
        private fun compareByState(a: AnchorInfo, b: AnchorInfo): Int {
            // Maps states 1, 2 and anything else to priorities 0, 1 and 2. For example, a = state
            // 2 and b = state 0 gives 1.compareTo(2) < 0, so a sorts first. requestListData passes
            // only non-1 states here, so there the order is just state 2 ahead of the rest.
            val priorityA = when (a.state) {
                1 -> 0
                2 -> 1
                else -> 2
            }
            val priorityB = when (b.state) {
                1 -> 0
                2 -> 1
                else -> 2
            }
            return priorityA.compareTo(priorityB)
        }
    }

    /**
     * Starts at construction time, so a bottom-bar tap within 30 seconds of creation does not
     * refresh. It is reset in onPreRefreshRequest.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    private var mType: String? = null

    private var mHidingScrollListener: HidingScrollListener?=null

    override fun onAnchorStateUpdate(uid: String, state: Int, unionCode: String) {
        // Only the first item with a matching userId is updated. The row is redrawn only when the
        // state actually differs, so repeated pushes of the same state cost nothing.
        val user = listSource.firstOrNull {
            it.userId==uid
        }
        if (user!=null && user.state != state) {
            user.state = state
            val index= listSource.indexOf(user)
            if(index<0) return
            adapter?.notifyItemChanged(index)
        }
    }

    override fun onDestroyView() {
        // Undoes each registration made in onViewCreated and setupRecyclerview, so no bus,
        // registry, bottom-bar or scroll callback reaches this fragment after its view is gone.
        super.onDestroyView()
        EventBus.unregister(this)
        AnchorStateRegistry.unregister(this)
        (activity as? AlioHomeActivity)?.bottomBarClickListeners?.remove(bottomBarListener)
        mHidingScrollListener?.let { recyclerView?.removeOnScrollListener(it) }
    }

    override fun onPreRefreshRequest() {
        super.onPreRefreshRequest()
        // Marks the refresh time that bottomBarListener compares against for its 30-second
        // throttle.
        lastRefreshTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here, after the view exists, because the callbacks touch the adapter and
        // list.
        EventBus.register(this)
        AnchorStateRegistry.register(this)
        (activity as? AlioHomeActivity)?.bottomBarClickListeners?.add(bottomBarListener)
        trackNode.set("cur_page", TAG)
        // mType is what requestListData sends as the list type for every page.
        val type = arguments?.getString(TYPE, "recommend")
        trackNode.set("cur_tab", type)
        mType = type
    }

    /**
     * Kept as one stored lambda so the same instance that is added to the activity's listener
     * collection can later be removed from it. For example, a "DISCOVER" tap 20 s after the last
     * refresh is ignored, while one at 31 s calls refreshData.
     */
    private val bottomBarListener: (String) -> Unit =  {
        if(it== "DISCOVER" && System.currentTimeMillis() - lastRefreshTime > TimeUnit.SECONDS.toMillis(30))refreshData()
    }

    /**
     * Built on the first banner click, not at creation. It requires the host activity to be a
     * BaseActivity for the cast to succeed. The purchase result observer is tied to the view
     * lifecycle, records channel and success for tracking, and shows a success or error toast.
     */
    private val deepLinkDispatcher by lazy {
        val baseActivity = activity as BaseActivity
        val purchaseViewModel = ViewModelProvider(this@DiscoverListFragment, ViewModelProvider.NewInstanceFactory())[DirectPurchaseViewModel::class.java]
        purchaseViewModel.init(baseActivity, childFragmentManager, TAG)
        purchaseViewModel.resultLiveData.observe(this@DiscoverListFragment.viewLifecycleOwner) {
            trackNode.set("google_pay", (it.channel == "GOOGLE_PAY").toYesNo())
            trackNode.set("pay_result", it.success.toYesNo())
            trackEvent("purchase_coin")
            if (it.success) ToastHelper.makeToastFromResource(requireContext(), R.string.purchase_success, 0).show()
            else ToastHelper.makeToastFromResource(requireContext(), R.string.purchase_error, 0).show()
        }
        DeepLinkDispatcher(baseActivity, "BrowseFragment", purchaseViewModel)
    }

    /**
     * Runs the Retrofit call synchronously, blocking the calling thread. Any exception becomes a
     * null header.
     */
    override fun requestHeaderData(isRefresh: Boolean) = try {
        ApiClient.getRetrofit().create(AppApi::class.java).getBanners("home").execute().body()
    } catch (e: Exception) {
        null
    }

    override fun requestListData(isRefresh: Boolean, position: Int, page: Int): ApiResponse<*> {
        val result = try {
            // Page size is fixed at 20. Failures are printed and turned into null, which leads to
            // the error response at the end.
            ApiProvider.iAnchorApi.getAnchorList(mType, page, 20).execute().body()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Example: states [0,1,2,1,0] become both state-1 items in random order, then [2,0,0].
        // sortedWith is stable, so the two 0s keep their server order.
        result?.data?.items?.let { sourceAnchors ->
            // 1. 状态为 1 的主播打乱顺序
            val firstGroup = sourceAnchors.filter { it.state == 1 }.shuffled()

            // 2. 其余主播按状态排序
            val restGroup = sourceAnchors.filter { it.state != 1 }.sortedWith { a, b -> compareByState(a, b) }

            // 3. 合并两组结果
            val finalList = ArrayList<AnchorInfo>()
            finalList.addAll(firstGroup)
            finalList.addAll(restGroup)

            // Blocked users are read from the local database on every page load, on the same
            // thread as the network call. They are removed after ordering, so the removal does not
            // change the relative order.
            val blockedUserIds = UserDatabase.getInstance().createBlockUserDao().getAll()
            finalList.removeAll { blockedUserIds.any { item -> item.userId == it.userId } }
            result.data?.items = finalList
        }
        // Callers get a non-null response either way. On failure it carries the error flag and the
        // "Occur error" message.
        return result ?: ApiResponse<Any>("Occur error").apply { error = true }
    }

    override fun setupRecyclerview(recyclerView: RecyclerView) {
        // Two vertical columns. Mixed row heights come from the cover aspect ratios set in
        // AnchorViewHolder.findViews.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Attached only if setHidingScrollListener was called before this runs. A listener set
        // later is never added here.
        mHidingScrollListener?.let { recyclerView.addOnScrollListener(it) }
    }

    /**
     * Unchecked generic cast: the binder actually expects ListItemData<BannerModel>, so the header
     * data handed to it must be of that type.
     */
    override fun createHeaderViewHolder() = BannerViewHolder() as ItemViewBinder<Any>

    /**
     * Each holder captures the locked flag once at creation, so changing the arguments later does
     * not affect existing rows.
     */
    override fun createViewHolder(viewType: Int) = AnchorViewHolder(arguments?.getBoolean(LOCKED)?:false)

    override fun getItemViewType(position: Int, model: AnchorInfo?): Int {
        // Position 0 gets view type 0 (the shorter 164:190 cover), and every other position gets 1
        // (the taller 164:210 cover).
        return if(position==0) 0 else 1
    }

    private inner class BannerViewHolder : ItemViewBinder<ListItemData<BannerModel>> {
        private var view: View? = null
        private var banner: Banner<BannerModel, DiscoverBannerAdapter>? = null

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View = inflater.inflate(
            R.layout.fragment_item_discover_top_banner,
            parentView,
            false
        )

        override fun findViews(viewContainer: View, viewType: Int) {
            view = viewContainer
            // Starts hidden, so an empty header takes no space until bindViewData finds banners.
            viewContainer.visibility = View.GONE
            banner = viewContainer.findViewById(R.id.banner)
        }

        override fun bindViewData(position: Int, model: ListItemData<BannerModel>, extra: Int) {
            val banners = model.items
            // A null or empty banner list keeps the header hidden and skips adapter setup.
            if (banners.isNullOrEmpty()) {
                view?.visibility = View.GONE
                return
            } else view?.visibility = View.VISIBLE
            // A fresh adapter and indicator are set on each bind. The banner observes the view
            // lifecycle so its auto-scroll follows the fragment's view.
            DiscoverBannerAdapter(banners).also { adapter ->
                adapter.setOnBannerListener { data, position -> onBannerClick(this@DiscoverListFragment, data, position) }
                banner?.apply {
                    setScrollTime(1000)
                    addBannerLifecycleObserver(this@DiscoverListFragment.viewLifecycleOwner)
                    setIndicator(RTLCircleIndicator(requireContext()))
                    setAdapter(adapter)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Writes the banner id and uri into trackNode before the event, so both the event and the
     * dispatcher see them. The first call also triggers the lazy creation of deepLinkDispatcher.
     */
    private fun onBannerClick(fragment: DiscoverListFragment, data: BannerModel, position: Int) {
        with(fragment) {
            trackNode.set("id", data.id)
            trackNode.set("uri", data.uri)
            trackEvent("click_banner")
            deepLinkDispatcher.dispatch(data.uri, trackNode.trackParams)
        }
    }

    inner class AnchorViewHolder(private val locked: Boolean) : ItemViewBinder<AnchorInfo>, View.OnClickListener {
        /**
         * Holds the last bound item so onClick acts on the row as currently shown. It stays null
         * until the first bind.
         */
        private var model: AnchorInfo? = null
        private lateinit var infoBinding: ItemUserInfoBinding

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View = inflater.inflate(
            R.layout.item_user_info,
            parentView,
            false
        )

        override fun findViews(viewContainer: View, viewType: Int) {
            infoBinding = ItemUserInfoBinding.bind(viewContainer)
            val params = infoBinding.ivCover.layoutParams as ConstraintLayout.LayoutParams
            // Ratio is width:height. For a given column width, type 1 makes a cover about 10%
            // taller than type 0 (210 vs 190).
            params.dimensionRatio = if(viewType==1) "164:210" else "164:190"
            infoBinding.ivCover.layoutParams = params
            // The call button, chat icon and whole card share this holder as click listener.
            // onClick tells them apart by view id.
            infoBinding.lottieVideoCall.setOnClickListener(this)
            infoBinding.ivChat.setOnClickListener(this)
            infoBinding.root.setOnClickListener(this)
        }

        override fun bindViewData(position: Int, model: AnchorInfo, extra: Int) {
            this.model = model
            // trackNode is shared with the fragment, so these values are overwritten by each bound
            // row and by banner clicks.
            trackNode.set("user_id", model.userId)
            trackNode.set("user_type", model.role)
            trackNode.set("online_state", model.state)
            // The same mapped number is shown as the per-minute price and checked against the
            // user's gems for the free badge.
            val priceForUser = UserIdMapper.mapToLong(model.userId)
            val infoBinding = infoBinding
            // Only 1 and 2 get their own styling. Any other state, including unknown ones, is
            // shown as offline.
            when (model.state) {
                1 -> {
                    infoBinding.tvOnlineStatus.setLeftDrawable(R.drawable.ic_trending_online)
                    infoBinding.tvOnlineStatus.setTextColor(ResourceUtils.getColor(R.color.status_text_1))
                    infoBinding.tvOnlineStatus.setText(R.string.status_1)
                    infoBinding.tvOnlineStatus.setBackgroundResource(R.drawable.bg_anchor_online_status)
                }

                2 -> {
                    infoBinding.tvOnlineStatus.setLeftDrawable(R.drawable.ic_trending_busy)
                    infoBinding.tvOnlineStatus.setTextColor(ResourceUtils.getColor(R.color.status_text_2))
                    infoBinding.tvOnlineStatus.setText(R.string.status_2)
                    infoBinding.tvOnlineStatus.setBackgroundResource(R.drawable.bg_anchor_burst_status)
                }

                else -> {
                    infoBinding.tvOnlineStatus.setLeftDrawable(R.drawable.ic_trending_offline)
                    infoBinding.tvOnlineStatus.setTextColor(ResourceUtils.getColor(R.color.status_text_0))
                    infoBinding.tvOnlineStatus.setText(R.string.status_0)
                    infoBinding.tvOnlineStatus.setBackgroundResource(R.drawable.bg_anchor_offline_status)
                }
            }
            infoBinding.tvName.text = model.userName?.trim()
            infoBinding.tvCountry.text = model.country
            infoBinding.ivCountry.setImageDrawable(CountryFlags.getFlag(model.countryCode))
            infoBinding.tvPrice.text = ResourceUtils.getFormattedString(R.string.title_gem_per_min, priceForUser)
            if (locked) {
                infoBinding.tvFree.visibility = View.GONE
                infoBinding.ivChat.setImageResource(R.drawable.icon_locked_language)
                infoBinding.ivChat.visibility = View.VISIBLE
                infoBinding.lottieVideoCall.visibility = View.INVISIBLE
                infoBinding.lottieVideoCall.pauseAnimation()

                // Falls back to the avatar when the cover is null or empty. In locked mode the
                // image is always blurred and the call animation paused.
                val url = model.cover.takeIf { it.isNullOrEmpty().not() } ?: model.avatar
                infoBinding.ivCover.loadBlurredImage(url)
            } else {
                infoBinding.ivChat.setImageResource(R.drawable.ic_icon_chat)
                // Only state 0 swaps the call button for the chat icon. Other non-online states
                // still show the video-call button.
                if (model.state == 0) {
                    infoBinding.tvFree.visibility = View.GONE
                    infoBinding.lottieVideoCall.visibility = View.INVISIBLE
                    infoBinding.lottieVideoCall.pauseAnimation()
                    // 离线不显示图标，直接显示聊天图标
                    infoBinding.ivChat.visibility = View.VISIBLE
                } else {
                    // The free badge shows only when the account can spend the mapped price,
                    // converted to Int.
                    infoBinding.tvFree.visibility = if (AccountState.canSpendGems(priceForUser.toInt())) View.VISIBLE else View.GONE
                    infoBinding.lottieVideoCall.visibility = View.VISIBLE
                    infoBinding.lottieVideoCall.resumeAnimation()
                    infoBinding.ivChat.visibility = View.INVISIBLE
                }
                infoBinding.ivCover.setImageURI(model.cover.takeIf { it.isNullOrEmpty().not() } ?: model.avatar)
            }
        }

        override fun onClick(view: View) {
            // In locked mode each of the three targets opens host route 17 with the "language" VIP
            // arguments. Otherwise chat opens route 13, the call button starts a normal call, and
            // any other view opens route 5 with the user's detail.
            when (view.id) {
                R.id.iv_chat -> {
                    model?.let {
                        val fragment = this@DiscoverListFragment
                        if(locked)AlioHostActivity.launch(fragment.requireContext(), 17, VipSubscriptionFragment.createArguments("language"),trackNode.trackParams)
                        else AlioHostActivity.launch(
                            fragment.requireContext(),
                            13,
                            ChatFragment.buildArgs(it.userId, it.userName)
                        )
                    }
                }

                R.id.lottie_video_call -> {
                    model?.let {
                        val fragment = this@DiscoverListFragment
                        if(locked)AlioHostActivity.launch(fragment.requireContext(), 17, VipSubscriptionFragment.createArguments("language"), trackNode.trackParams)
                        else LiveActivity.startNormalCall(fragment.requireContext(), it.userId.orEmpty(), it)
                    }
                }

                else -> {
                    if(locked)AlioHostActivity.launch(this@DiscoverListFragment.requireContext(), 17, VipSubscriptionFragment.createArguments("language"), trackNode.trackParams)
                    else model?.let { AlioHostActivity.launch(this@DiscoverListFragment.requireContext(), 5, DetailFragment.createBundle(it.userId)) }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so refreshData can touch the list directly. Any UserIdPair
     * event reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: UserIdPair) = refreshData()

    /**
     * Must be called before the view's RecyclerView is set up for the listener to be attached. It
     * is removed again in onDestroyView.
     */
    fun setHidingScrollListener(listener: HidingScrollListener?){
        mHidingScrollListener = listener
    }
}
