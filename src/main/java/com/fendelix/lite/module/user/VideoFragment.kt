/*
 * Shows one video item: it reads a MediaInfo from the arguments and then either covers the view
 * with a locked layer or starts looping playback. The locked layer has a blurred thumbnail and a
 * VIP subscribe button. Player callbacks hide the progress bar and the mask once the video is
 * prepared. Lifecycle calls pause the player, and resume it only if playback was started. The
 * fragment listens to ShowDispatcher from view creation until onDestroy.
 */
package com.fendelix.lite.module.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.account.AccountState
import app.base.ViewHolderMarker
import app.media.ShowDispatcher
import app.events.PlayerEvents as VideoPlayer
import app.util.ViewAnimations
import app.util.loadBlurredImage
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.databinding.FragmentAnchorVideoBinding
import com.fendelix.lite.databinding.LayoutAnchorVideoLockedBinding
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.billing.ui.vip.VipSubscriptionFragment
import com.fendelix.lite.module.home.AlioHostActivity

class VideoFragment : BaseFragment<ViewHolderMarker>(), VideoPlayer.PreparedCallback, VideoPlayer.CompletionCallback, ShowDispatcher.ShowListener {

    private lateinit var binding: FragmentAnchorVideoBinding

    /**
     * Set only by playVideo, so onResume never starts a locked video that has no data source.
     */
    private var playbackStarted = false

    companion object {
        @JvmStatic
        fun newInstance(info: MediaInfo?): Fragment {
            val fragment = VideoFragment()
            val bundle = Bundle()
            bundle.putSerializable("videoInfo", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Listeners are attached before the data source is set, so onPrepared reaches this fragment.
     * The progress bar stays visible until onPrepared fades it out.
     */
    private fun playVideo(path: String?) {
        binding.videoView.initPlayer()
        binding.videoView.setOnPreparedListener(this)
        binding.videoView.setOnCompletionListener(this)
        binding.videoView.setLooping(true)
        binding.videoView.setDataSource(path)
        binding.videoView.start()
        playbackStarted = true

        ViewAnimations.fadeVisibility(binding.progressBar, true)
    }

    /**
     * When showing, the layer's children are cleared first so lockView is its only child. Hiding
     * only fades the layer and leaves lockView attached.
     */
    private fun showLockView(showing: Boolean, lockView: View) {
        if (showing) {
            binding.layer.removeAllViews()
            binding.layer.addView(lockView)
            ViewAnimations.fadeVisibility(binding.layer, true)
        } else {
            ViewAnimations.fadeVisibility(binding.layer, false)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnchorVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.releasePlayer()
        ShowDispatcher.obtainInstance().removeListener(this)
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        if (playbackStarted) {
            binding.videoView.start()
        }
    }

    /**
     * Hides the loading bar and the cover mask together once the player is ready.
     */
    override fun onPrepared(mediaPlayer: VideoPlayer) {
        ViewAnimations.fadeVisibility(binding.progressBar, false)
        ViewAnimations.fadeVisibility(binding.ivMask, false)
    }

    override fun onCompletion(mediaPlayer: VideoPlayer) {
    }

    /**
     * Acts only when the dispatcher reports itself active and the fragment still has an activity.
     */
    override fun onShow(targetId: String?) {
        if (ShowDispatcher.obtainInstance().isActive()) {
            activity?.let { CountDownHelper.getInstance().openFirstRecharge(it, trackNode.trackParams) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the argument check, so onShow is received even when no MediaInfo was
        // passed.
        ShowDispatcher.obtainInstance().addListener(this)
        val info = arguments?.getSerializable("videoInfo") as? MediaInfo ?: return
        // Inflated with attachToRoot set to true, so it already sits in binding.layer before
        // showLockView is called.
        val lockView = LayoutAnchorVideoLockedBinding.inflate(LayoutInflater.from(context), binding.layer, true)
        lockView.llSubscribeVip.setOnClickListener {
            // Non-VIP users are sent to the VIP subscription page
            if (!AccountState.isVip()) {
                AlioHostActivity.launch(requireContext(), 17, VipSubscriptionFragment.createArguments("private_video"), trackNode.trackParams)
            }
        }
        // The overlay appears only when the video is locked and the user is not VIP. A VIP user
        // plays a locked video directly.
        if (info.locked && !AccountState.isVip()) {
            showLockView(true, lockView.root)
        } else {
            showLockView(false, lockView.root)
            playVideo(info.url)
        }
        // Runs in both branches, so the overlay background is filled even when the overlay is
        // hidden.
        lockView.ivBg.loadBlurredImage(info.thumbnail)
    }
}
