/*
 * Runs a match screen. Tapping start checks the network and camera permission, asks the view model
 * for match items and plays a cover animation. Results appear only after both the fetch and the
 * circle animation have finished, each tracked by its own flag. At that point the items go to
 * FaceLayout and the cover fades out. The camera preview starts 1.5 s after resume or after
 * results appear. It is stopped on pause, together with the window flags and ScreenFlags.
 * FaceLayout reports empty, fill, match and VIP events back through its Callback, and EventBus
 * events reset the layout or refresh the VIP covers.
 */
package com.fendelix.lite.module.faceu

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.camera.view.PreviewView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.account.UserAccount
import com.fendelix.lite.data.model.faceu.UserClickLikeResponse
import com.fendelix.lite.data.model.match.MatchAnchorItem
import com.fendelix.lite.databinding.FragmentFaceBinding
import com.fendelix.lite.module.billing.ui.vip.VipSubscriptionFragment
import com.fendelix.lite.module.faceu.view.FaceLayout
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.views.CircleScaleView
import com.gyf.immersionbar.ImmersionBar

import app.account.AccountState
import app.base.ViewHolderMarker
import app.event.EventBus as EventBusHelper
import app.event.UserAccountHolder
import app.event.UserIdPair
import app.media.CameraHelper
import app.media.ScreenFlags
import util.ActivityUtils
import app.util.ToastHelper as ToastUtils
import app.util.ViewAnimations
import app.util.clearAnimations
import app.util.detachFromParent
import util.isActivityValid
import app.widget.GradientLoadingDrawable

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements FaceLayout.Callback, so the layout wired up in onCreateView drives onEmpty,
 * onStartFill, matchSuccess, showVipCover, onFinish and onUnlockVIP.
 */
class FaceFragment : BaseFragment<ViewHolderMarker>(), FaceLayout.Callback {

    private lateinit var binding: FragmentFaceBinding
    /**
     * Scoped to this fragment through NewInstanceFactory; the lazy delegate first creates it in
     * onCreateView, when it is handed to faceLayout.
     */
    private val mViewModel: FaceViewModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(FaceViewModel::class.java)
    }

    /**
     * Cleared on every start tap and on every list emission, then refilled, so faceLayout.addItems
     * only ever gets the latest fetch.
     */
    private val mMatchAnchorItems: MutableList<MatchAnchorItem> = ArrayList()
    /**
     * One PreviewView per fragment instance, reused across camera restarts; requireContext means
     * it must first be touched while attached.
     */
    private val mCameraView by lazy {
        PreviewView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        }
    }
    /**
     * Non-null only while the loading screen shown by onEmpty is animating; hideLoadingView stops
     * it and drops it.
     */
    private var matchDrawable: GradientLoadingDrawable? = null
    private var cameraHelper: CameraHelper? = null

    private var mFetchCompletedFlag = false
    private var mCircleAnimEndFlag = false
    /**
     * Set once a match launches LiveActivity and cleared by the matching activity result; while
     * set, onPause skips suspending the layout and resetting the cover.
     */
    private var mInVideoChat = false
    /**
     * Holds the delayed camera start so onPause can cancel it before it fires after the screen has
     * gone.
     */
    private var cameraJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the fetch flag on every emission. If the loading screen is up because FaceLayout
        // ran out of items mid-fetch, it swaps to the empty view. An empty list only sets the flag
        // and does not call showViews from here.
        mViewModel.anchorsListLiveData.observe(viewLifecycleOwner) {
            mFetchCompletedFlag = true
            if (binding.loading.root.isVisible) {
                hideLoadingView()
                binding.empty.visibility = View.VISIBLE
            }
            mMatchAnchorItems.clear()
            if (it.isNotEmpty()) {
                mMatchAnchorItems.addAll(it)
                showViews()
            }
        }

        // The mask fades in whenever the preview stream is IDLE and is removed at once once
        // streaming.
        mCameraView.previewStreamState.observe(viewLifecycleOwner) {
            if (it == PreviewView.StreamState.IDLE) {
                ViewAnimations.transitionVisibility(binding.cameraMask, View.VISIBLE)
            } else {
                binding.cameraMask.visibility = View.GONE
            }
        }

        // Update the VIP covers
        // 更新VIP遮罩
        refreshUserVipViews(AccountState.account)
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFaceBinding.inflate(inflater, container, false)

        ImmersionBar.setStatusBarView(this, binding.loading.headSpace)
        ImmersionBar.setStatusBarView(this, binding.cover.headSpace)

        // FaceLayout gets the view model, the left video player, this fragment as callback and the
        // two heart views it animates.
        binding.faceLayout.apply {
            setFaceViewModel(mViewModel)
            setPlayer(binding.leftVideo)
            setCallback(this@FaceFragment)
            setSharedViews(binding.leftHeart, binding.rightHeart)
        }

        // Try again reruns the start flow but switches the cover parts instantly instead of fading
        // them.
        binding.tryAgain.setOnClickListener { onStartLoadClicked(false) }
        binding.cover.tvStart.setOnClickListener { onStartLoadClicked() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player, unsubscribes and stops any running camera helper when the view goes
        // away.
        binding.leftVideo.release()
        EventBusHelper.unregister(this)
        cameraHelper?.stop()
    }

    /**
     * While a fetch is still running, a fresh animated drawable replaces any previous one, so two
     * animations never run at once. With no fetch running, the empty view is shown instead.
     */
    override fun onEmpty() {
        if (mViewModel.isFetchingAnchorList) {
            matchDrawable?.stopAnimation()
            matchDrawable = GradientLoadingDrawable()
            binding.loading.root.visibility = View.VISIBLE
            binding.loading.ivBg.setImageDrawable(matchDrawable)
            matchDrawable?.startAnimation()
        } else {
            binding.empty.visibility = View.VISIBLE
        }
    }

    override fun onStartFill() {
        hideLoadingView()
        binding.empty.visibility = View.GONE
    }

    /**
     * Records the user id and online state in trackNode, then opens LiveActivity with
     * likeResponse.state == 1 as a flag. mInVideoChat is set even if the activity was not valid.
     */
    override fun matchSuccess(
        matchAnchorItem: MatchAnchorItem, likeResponse: UserClickLikeResponse, pairs: List<Pair<View, String>>?
    ) {
        if (activity.isActivityValid()) {
            trackNode.set("user_id", matchAnchorItem.anchorInfo?.userId)
            trackNode.set("online_state", matchAnchorItem.anchorInfo?.state)

            matchAnchorItem.anchorInfo?.let {
                LiveActivity.launch(
                    this,
                    it.userId.orEmpty(),
                    likeResponse.state == 1,
                    it,
                    trackNode.trackParams
                )
            }
        }
        mInVideoChat = true
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 372 resumes the layout and ends the video-chat state.
        if (requestCode == 372) {
            binding.faceLayout.resume()
            mInVideoChat = false
        }
    }

    private fun hideLoadingView() {
        matchDrawable?.stopAnimation()
        matchDrawable = null
        binding.loading.root.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: UserIdPair) {
        // A report event resets the layout only while this fragment is resumed; events arriving in
        // the background are ignored.
        if (activity.isActivityValid() && isResumed) {
            binding.faceLayout.onReset()
        }
    }

    /**
     * Added on resume and cleared on pause. They keep the screen on, allow showing over the lock
     * screen and, through FLAG_SECURE, block screenshots of the window.
     */
    private fun addWindowFlags() {
        if (activity.isActivityValid()) {
            activity?.window?.run {
                addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    private fun clearWindowFlags() {
        if (activity.isActivityValid()) {
            activity?.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Refresh the VIP cover display
     */
    private fun refreshUserVipViews(userAccount: UserAccount) {
        binding.ivCoverRight.isVisible = userAccount.vip
        binding.ivVipRight.isVisible = userAccount.vip
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onUserAccountChanged(event: UserAccountHolder) {
        refreshUserVipViews(event.userAccount)
    }

    override fun onResume() {
        super.onResume()
        // The camera restarts on resume only if the cover is hidden, which means results are
        // already showing. Otherwise showViews starts it later.
        binding.faceLayout.resetSuspended()
        if (!binding.cover.root.isVisible) {
            cameraJob = lifecycleScope.launch {
                delay(1500L)
                startCamera()
            }
        }
        addWindowFlags()
    }

    /**
     * Start Camera
     */
    private fun startCamera() {
        // Paired with release(32) in onPause.
        ScreenFlags.acquire(32)

        // The null check makes a second start while a helper exists do nothing. For example, a
        // resume-triggered start and a showViews-triggered start both firing leave one helper.
        lifecycleScope.launch {
            // The helper is built on each start; stopCamera stops it and drops the reference.
            if (cameraHelper == null) {
                mCameraView.detachFromParent()
                binding.videoLayoutContainer.addView(mCameraView)
                cameraHelper = CameraHelper(
                    viewLifecycleOwner,
                    requireContext(),
                    mCameraView
                )
                cameraHelper?.start()
            }
        }
    }

    override fun onPause() {
        ScreenFlags.release(32)

        // The 200 ms delayed reset runs in lifecycleScope, which is still active after pause. The
        // layout is then suspended and the cover put back to its start state. This is skipped
        // while a video chat is open, so that screen returns intact.
        if (!mInVideoChat) {
            lifecycleScope.launch {
                delay(200)
                binding.faceLayout.suspend()
                resetDefaultUI()
            }
        }
        // Also cancels the pending fetch and delayed camera start, then tears down the camera, so
        // nothing restarts while paused.
        mViewModel.cancelMatchAnchors()
        cameraJob?.cancel()
        stopCamera()
        clearWindowFlags()

        super.onPause()
    }

    override fun onUnlockVIP() {
        // Opens the host activity with code 17 and VIP subscription arguments tagged "on_cam".
        AlioHostActivity.launch(
            requireContext(),
            17,
            VipSubscriptionFragment.createArguments("on_cam"),
            trackNode.trackParams
        )
    }

    /**
     * Returns the cover to its idle start state. It stops every animation before showing the top
     * part again, so a resumed screen asks for a new start tap.
     */
    private fun resetDefaultUI() {
        binding.ivCoverLeft.visibility = View.GONE
        binding.ivVipLeft.visibility = View.GONE
        binding.cover.lottie.cancelAnimation()
        binding.cover.ivAnim.stopAnim()
        binding.cover.top.clearAnimations()
        binding.cover.top.visibility = View.VISIBLE
        binding.cover.loading.clearAnimations()
        binding.cover.loading.visibility = View.GONE
        binding.cover.root.clearAnimations()
        binding.cover.root.visibility = View.VISIBLE
    }

    private fun stopCamera() {
        cameraHelper?.stop()
        // Dropping the reference lets the next startCamera build a new helper.
        cameraHelper = null
    }

    override fun showVipCover() {
        binding.ivCoverLeft.visibility = View.VISIBLE
        binding.ivVipLeft.visibility = View.VISIBLE
    }

    override fun onFinish() {
        binding.ivCoverLeft.visibility = View.GONE
        binding.ivVipLeft.visibility = View.GONE
    }

    fun onStartLoadClicked(animation: Boolean = true) {
        val context = requireActivity()
        // Both checks return early. After a camera permission request, the flow runs only when
        // start is tapped again.
        if (!ActivityUtils.isNetworkAvailable(context)) {
            ToastUtils.showLong(context, R.string.network_not_connected)
            return
        }
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(context, "", 6, Manifest.permission.CAMERA)
            return
        }

        // Clear old data
        // htttp异步请求结果（mFetchCompletedFlag）和动画结果（mCircleAnimEndFlag）都完成之后，再显示匹配结果
        // 清空之前的数据
        mFetchCompletedFlag = false
        mMatchAnchorItems.clear()

        // request data
        // 请求数据
        mViewModel.requestMatchAnchors()

        // launch animation
        // 启动动画序列
        binding.cover.root.visibility = View.VISIBLE

        if (animation) {
            ViewAnimations.transitionVisibility(binding.cover.top, View.GONE)
            ViewAnimations.transitionVisibility(binding.cover.loading, View.VISIBLE)
        } else {
            binding.cover.top.visibility = View.GONE
            binding.cover.loading.visibility = View.VISIBLE
        }

        binding.cover.circle.setCallback(object : CircleScaleView.FinishCallback {
            override fun onFinish() {
                mCircleAnimEndFlag = true
                showViews()
            }
        })
        // The callback is set and the flag reset before start(), so a finish from this run is
        // always seen.
        mCircleAnimEndFlag = false
        binding.cover.circle.start()
        binding.cover.lottie.playAnimation()
        binding.cover.ivAnim.startAnim()
    }

    /**
     * If the http request and animation completed, show match anchors
     * 动画完成并且请求数据成功，展示对方的信息
     */
    fun showViews() {
        // Called both from the list observer and from the circle's finish callback, so whichever
        // of the two completes second shows the results. For example, if the fetch finishes at 0.8
        // s and the circle at 2 s, the circle callback does it. The camera then starts 1.5 s
        // later, and the cover animations stop after 300 ms while the cover fades out.
        if (mFetchCompletedFlag && mCircleAnimEndFlag) {
            cameraJob = lifecycleScope.launch {
                delay(1500L)
                startCamera()
            }

            lifecycleScope.launch {
                delay(300)
                binding.cover.circle.stop()
                binding.cover.lottie.cancelAnimation()
                binding.cover.ivAnim.stopAnim()
            }

            binding.faceLayout.addItems(mMatchAnchorItems)
            ViewAnimations.transitionVisibility(binding.cover.root, View.GONE)
        }
    }

    companion object {
        private const val TAG = "FaceFragment"

        /**
         * Sets args directly as the fragment arguments; null leaves none.
         */
        fun newInstance(args: Bundle? = null): FaceFragment {
            return FaceFragment().apply { arguments = args }
        }
    }
}
