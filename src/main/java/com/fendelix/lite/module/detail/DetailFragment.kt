/*
 * Shows one user's profile and lets the viewer message, video-call, follow or play their voice
 * clip. onPreRequest starts the view model's photo, sound and video fetches, doRequest loads the
 * detail record, and handleSuccessResponse stores it in mAnchorDetail and fills the binding. It
 * then wires the banner, language and tag chips, the voice clip and a child VideosFragment, each
 * driven by view-model LiveData. The binding is assigned in createLoadedView and must exist before
 * onViewCreated or any response handling. EventBus and AnchorStateManager registrations made in
 * onAttach are released in onDestroy, and state pushes update the stored record and both status
 * labels.
 */
package com.fendelix.lite.module.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.account.AccountState
import app.analytics.trackEvent
import app.media.AnchorStateManager
import app.media.UserIdMapper
import app.base.ViewHolderMarker
import app.dialog.MoreOptionsDialog
import app.dialog.showDialog
import app.event.EventBus as EventBusHelper
import app.event.UserIdPair
import util.ActivityUtils
import app.util.PlaybackManager
import util.ResourceUtils
import app.util.ViewAnimations
import app.util.setLeftDrawable
import com.fendelix.im.chat.ChatFragment
import com.fendelix.lite.R
import com.fendelix.lite.base.LoadingFragment
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.anchor.AnchorDetail
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.databinding.FragmentDetailBinding
import com.fendelix.lite.module.detail.view.DetailBannerAdapter
import com.fendelix.lite.module.detail.view.FollowingView
import com.fendelix.lite.module.detail.view.ObservableScrollView
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.module.user.VideoPhotoFragment
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.RoundLinesIndicator
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 用户详情的 Fragment
 */
class DetailFragment : LoadingFragment<ViewHolderMarker>(), AnchorStateManager.AnchorStateListener {


    companion object {
        const val TAG = "DetailFragment"

        /**
         * Attaches the given bundle unchanged as the arguments, so callers should build it with
         * createBundle to supply the "user_id" key.
         */
        fun newInstance(bundle: Bundle?): DetailFragment {
            val fragment = DetailFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun createBundle(userId:String?):Bundle {
            // Of these keys only "user_id" is read in this file, through the lazy userId property.
            val bundle = Bundle()
            bundle.putString("user_id",userId)
            bundle.putBoolean("arg_load_on_start",true)
            bundle.putBoolean("arg_need_refresh",false)
            bundle.putBoolean("setStatusBar",false)
            return bundle
        }
    }

    override fun getCurrentPage(): String {
        return TAG
    }

    private lateinit var binding: FragmentDetailBinding
    /**
     * Read once, on first access, and null when no arguments or no "user_id" key exist; the null
     * is passed straight to the API call and the media fetches.
     */
    private val userId: String? by lazy { arguments?.getString("user_id") }
    /**
     * Scoped to the host activity rather than this fragment, so the instance is shared with
     * anything else in the same activity that asks for DetailViewModel; NewInstanceFactory needs a
     * no-argument constructor.
     */
    private val viewModel: DetailViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[DetailViewModel::class.java]
    }
    /**
     * Null until the first successful response; the more-options button and the state-push
     * callback do nothing while it is null.
     */
    private var mAnchorDetail: AnchorDetail? = null

    private fun createBanner(anchorDetail: AnchorDetail) {
        // When the photo list is null or empty the banner falls back to a single page holding the
        // avatar URL; three photos give three pages, and a photo with a null URL becomes an empty
        // string entry.
        viewModel.photosLiveData.observe(viewLifecycleOwner) {
            binding.header.banner.visibility = View.VISIBLE
            val list = ArrayList<String>()
            if (it.isNullOrEmpty()) {
                list.add(anchorDetail.avatar.orEmpty())
            } else list.addAll(it.map { videoPhotoItem ->
                videoPhotoItem.url.orEmpty()
            })
            binding.header.banner.setIndicator(RoundLinesIndicator(requireContext()))
            val adapter = DetailBannerAdapter(list)
            // The clicked position indexes the same list the adapter shows, so the album opens at
            // the tapped image.
            adapter.setOnBannerListener { _, position ->
                val bundle = VideoPhotoFragment.createAlbumArgs(position, list, anchorDetail)
                // 14: photo viewer page
                AlioHostActivity.launch2(requireContext(), 14, bundle)
            }
            // Tying the banner to the view lifecycle rather than the fragment's lets it pause and
            // resume with the view.
            binding.header.banner.setAdapter(adapter)
                .addBannerLifecycleObserver(viewLifecycleOwner)
        }
    }


    private fun createLanguages(anchorDetail: AnchorDetail) {
        // Parsing comes first, so the observer registered next receives the parsed list as soon as
        // it attaches.
        viewModel.parseLanguageItems(anchorDetail.languages)
        viewModel.languageItemsLiveData.observe(viewLifecycleOwner) {
            binding.header.fblLanguage.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.header.tvTitleLanguage.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Each language is inflated as its own TextView without being attached, then added to
            // the flex container so the chips wrap.
            it.forEach { lan ->
                val layout =
                    layoutInflater.inflate(
                        R.layout.item_detail_language,
                        binding.header.fblLanguage,
                        false
                    ) as TextView
                layout.text = lan
                binding.header.fblLanguage.addView(layout)
            }
        }
    }


    private fun createTags(anchorDetail: AnchorDetail) {
        viewModel.parseFavouriteTags(anchorDetail.tags)
        viewModel.favouriteItemsLiveData.observe(viewLifecycleOwner) {
            // The tags list is treated as non-null here, unlike the language list, so an empty
            // list hides both the container and its label.
            binding.header.fblFavourite.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.header.tvFavouriteLabel.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
            it.forEach { favourite ->
                val layout =
                    layoutInflater.inflate(
                        R.layout.item_free_live_favourite,
                        binding.header.fblFavourite,
                        false
                    ) as TextView
                // Each favourite carries its own text, left icon and background resource ids, so
                // chip styling comes from the view model's parse step.
                layout.setText(favourite.text)
                layout.setLeftDrawable(favourite.iconResId)
                layout.setBackgroundResource(favourite.backgroundResId)
                binding.header.fblFavourite.addView(layout)
            }
        }
    }


    private fun createVideoFragment(anchorDetail: AnchorDetail) {
        // replace keeps a single VideosFragment in the container; commitAllowingStateLoss lets the
        // commit run even after state has been saved, at the cost of not restoring it.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, VideosFragment.newInstance(anchorDetail)).commitAllowingStateLoss()
    }

    private fun renderVoiceView() {
        // The pair holds the voice media item (or null when there is none) and its length in
        // milliseconds; 15,500 ms becomes 15 seconds because toSeconds truncates.
        viewModel.soundDurationLiveData.observe(viewLifecycleOwner) {
            val visibility = if (it.first == null) View.GONE else View.VISIBLE
            binding.header.clVoice.visibility = visibility
            binding.header.tvTitleVoice.visibility = visibility
            // Leaving here when there is no clip means no click listener is attached, so the
            // hidden voice view cannot start playback.
            if (it.first == null) return@observe
            val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(it.second)
            binding.header.tvVoiceDuration.visibility =
                if (it.second > 0) View.VISIBLE else View.GONE
            binding.header.tvVoiceDuration.text =
                ResourceUtils.getFormattedString(R.string.detail_ol_unit, totalSeconds)
            // The click toggles playback: a second tap while playing cancels it and stops the
            // countdown instead of restarting.
            binding.header.clVoice.setOnClickListener { _ ->
                if (PlaybackManager.isPlaying()) {
                    PlaybackManager.cancel()
                    viewModel.cancelCountDown()
                } else {
                    // The non-null assertion holds because a null first element returned earlier;
                    // the pair is captured by the listener.
                    val url = it.first!!.url.orEmpty()
                    PlaybackManager.playFromString(
                        requireContext(),
                        url,
                        callback = object : PlaybackManager.PlaybackListener {
                            // Once the clip is ready the label is reset to the full length, the
                            // animation starts and the view model counts down from totalSeconds,
                            // whose ticks then overwrite the label through countDownLiveData.
                            override fun onPrepared2(uri: Uri?) {
                                binding.header.tvVoiceDuration.text =
                                    ResourceUtils.getFormattedString(
                                        R.string.detail_ol_unit,
                                        totalSeconds
                                    )
                                binding.header.voiceLottie.playAnimation()
                                binding.header.ivPlay.setImageResource(R.drawable.ic_detail_pause)
                                viewModel.countDownTimer(totalSeconds)
                            }

                            // Completion and error reset the same three things, so the view
                            // returns to the play state either way.
                            override fun onCompletion2(uri: Uri?) {
                                viewModel.cancelCountDown()
                                binding.header.voiceLottie.cancelAnimation()
                                binding.header.ivPlay.setImageResource(R.drawable.ic_detail_play)
                            }

                            override fun onError2(uri: Uri?) {
                                viewModel.cancelCountDown()
                                binding.header.voiceLottie.cancelAnimation()
                                binding.header.ivPlay.setImageResource(R.drawable.ic_detail_play)
                            }
                        })
                }
            }
        }
        // Countdown ticks are formatted with the same string resource as the initial duration.
        viewModel.countDownLiveData.observe(viewLifecycleOwner) {
            binding.header.tvVoiceDuration.text =
                ResourceUtils.getFormattedString(R.string.detail_ol_unit, it)
        }
    }


    @Throws(IOException::class)
    override fun doRequest(): ApiResponse<*> {
        // execute() blocks the calling thread. body() is null for a non-2xx response, which the
        // base class reports as a failure.
        return ApiProvider.iAnchorApi.getAnchorDetail(userId).execute().body()!!
    }

    /**
     * The three media fetches start before the detail request; their results reach the screen only
     * through observers registered after the detail arrives.
     */
    override fun onPreRequest() {
        super.onPreRequest()
        viewModel.fetchPhotoMedias(userId)
        viewModel.fetchSoundMedias(userId)
        viewModel.fetchVideoMedias(userId)
    }

    override fun createLoadedView(inflater: LayoutInflater, container: ViewGroup?): View {
        // This is the only assignment of the lateinit binding, and every other method reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered for the fragment's whole attached life, not just while visible, so report
        // events and state pushes are received in the background too.
        EventBusHelper.register(this)
        AnchorStateManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop is used on destroy while onPause only cancels.
        PlaybackManager.stop()
        EventBusHelper.unregister(this)
        AnchorStateManager.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground cancels any voice clip that is playing.
        PlaybackManager.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent status bar with light icons lets the header image show under it, and
        // headSpace is sized to the status bar height.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        ImmersionBar.setStatusBarView(this, binding.headSpace)

        // mAnchorDetail is read at click time, so the dialog opens only after the detail has
        // loaded.
        binding.viewMore.setOnClickListener {
            mAnchorDetail?.let {
                MoreOptionsDialog(requireContext(), it).showDialog()
            }
        }
        binding.viewBack.setOnClickListener { activity?.finish() }
        // At the bottom the toolbar turns opaque with dark icons, the compact header info fades in
        // and the call tip shows; the middle reverses all of this, and reaching the top changes
        // nothing.
        binding.header.nsvHeader.onScrollListener = object :
            ObservableScrollView.OnScrollListener {
            override fun onScrollTop() {}

            override fun onScrollBottom() {
                ViewAnimations.transitionVisibility(binding.headerInfo, View.VISIBLE)
                binding.clToolBar.setBackgroundResource(R.drawable.bg_toolbar)
                binding.headSpace.setBackgroundResource(R.drawable.bg_toolbar)
                binding.viewBack.setImageResource(R.drawable.ic_back)
                binding.viewMore.setImageResource(R.drawable.ic_more)
                ViewAnimations.fadeVisibility(binding.tvVideoCallTip, true)
            }

            override fun onScrollMiddle() {
                ViewAnimations.transitionVisibility(binding.headerInfo, View.INVISIBLE)
                ViewAnimations.fadeVisibility(binding.tvVideoCallTip, false)
                binding.viewBack.setImageResource(R.drawable.ic_white_back)
                binding.viewMore.setImageResource(R.drawable.ic_more_white)
                binding.clToolBar.background = null
                binding.headSpace.background = null
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: UserIdPair) {
        if (ActivityUtils.isAlive(activity)) {
            activity?.finish()
        }
    }

    override fun handleSuccessResponse(response: ApiResponse<*>) {
        // The cast is unchecked: data of another type throws ClassCastException, and null data
        // throws because AnchorDetail is non-null here.
        this.mAnchorDetail = response.data as AnchorDetail
        // The tracking fields are set before trackEvent so the view event carries the user id,
        // role and online state.
        trackNode.set("user_id",mAnchorDetail?.userId)
        trackNode.set("user_type",mAnchorDetail?.role)
        trackNode.set("online_state",mAnchorDetail?.state)
        trackEvent("view_anchor_detail")
        mAnchorDetail?.let { anchorDetail ->
            binding.ivAvatar.setImageURI(anchorDetail.avatar)
            binding.header.ivAvatar.setImageURI(anchorDetail.avatar)
            binding.tvNameTop.text = anchorDetail.userName
            binding.header.tvName.text = anchorDetail.userName
            binding.header.tvId.text =
                ResourceUtils.getFormattedString(R.string.common_id, anchorDetail.userId)
            binding.header.tvCountry.text = anchorDetail.country
            binding.header.tvAboutTitle.visibility =
                if (anchorDetail.about.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.header.tvAbout.visibility =
                if (anchorDetail.about.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.header.tvAbout.text = anchorDetail.about
            binding.viewMessage.setOnClickListener {
                val bundle = ChatFragment.buildArgs(anchorDetail.userId, anchorDetail.userName)
                // 13: chat page
                AlioHostActivity.launch2(requireContext(), 13, bundle)
            }
            binding.viewVideoChat.setOnClickListener {
                LiveActivity.startNormalCall(requireContext(), anchorDetail.userId.orEmpty(),anchorDetail)
            }
            // The mapped id is used both as the price string argument and, converted to Int, to
            // decide whether the free badge shows.
            val id = UserIdMapper.mapUserId(anchorDetail.userId)
            val price = ResourceUtils.getFormattedString(
                R.string.common_watch_price,
                id
            )
            binding.header.tvPrice.text = price
            binding.tvPrice.text = price
            binding.tvFree.visibility =
                if (AccountState.canSpendGems(id.toInt()))View.VISIBLE else View.GONE

            // The toolbar label gets the icon, text and colour only, while the header label also
            // receives the status background.
            setStatus(anchorDetail, binding.tvAnchorOnline, false)
            setStatus(anchorDetail, binding.header.tvOnlineStatus, true)

            // The callback writes follow changes back into anchorDetail, which is the same object
            // as mAnchorDetail, so the stored record stays in step with the button.
            binding.header.followingView.refreshState(anchorDetail.isFollowed,object :FollowingView.AnchorCallback{
                override fun getUserId(): String {
                    return anchorDetail.userId.orEmpty()
                }

                override fun onFollowChanged(isFollowed: Boolean) {
                    anchorDetail.isFollowed = isFollowed
                }
            })
            // Runs only for non-null about text and applies the same empty check and text as the
            // lines above.
            anchorDetail.about?.let {
                binding.header.tvAbout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                binding.header.tvAbout.text = it
            }
            renderVoiceView()
            createBanner(anchorDetail)
            createLanguages(anchorDetail)
            createTags(anchorDetail)
            createVideoFragment(anchorDetail)
        }
    }

    /**
     * State 2 maps to busy, 1 to online and any other value, including unknown ones, to offline;
     * with showBackground false the label's current background is left as it is.
     */
    fun setStatus(
        anchorInfo: AnchorInfo,
        textView: TextView,
        showBackground: Boolean
    ) {
        when (anchorInfo.state) {
            2 -> {
                textView.setLeftDrawable(R.drawable.ic_busy)
                textView.setText(R.string.online_status_busy)
                textView.setTextColor(ResourceUtils.getColor(R.color.new_busy))
                if (showBackground){
                    textView.setBackgroundResource(R.drawable.bg_status_busy)
                }
            }
            1 -> {
                textView.setLeftDrawable(R.drawable.ic_online)
                textView.setText(R.string.online_status_on)
                textView.setTextColor(ResourceUtils.getColor(R.color.new_online))
                if (showBackground){
                    textView.setBackgroundResource(R.drawable.bg_status_on)
                }
            }
            else -> {
                textView.setLeftDrawable(R.drawable.ic_offline)
                textView.setText(R.string.online_status_off)
                textView.setTextColor(ResourceUtils.getColor(R.color.new_off))
                if (showBackground){
                    textView.setBackgroundResource(R.drawable.bg_status_off)
                }
            }
        }
    }

    /**
     * Pushes for other users, or ones that repeat the current state, are ignored; a change updates
     * the stored record in place and redraws both status labels.
     */
    override fun onAnchorStateUpdate(uid: String, anchorState: Int, unionCode: String) {
        mAnchorDetail?.let { anchorInfo ->
            if (uid == anchorInfo.userId && anchorState != anchorInfo.state){
                anchorInfo.state = anchorState
                setStatus(anchorInfo, binding.tvAnchorOnline, false)
                setStatus(anchorInfo, binding.header.tvOnlineStatus, true)
            }
        }
    }
}
