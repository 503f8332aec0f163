/*
 * A full-screen card that shows one matched anchor's profile and, when asked, a check video, then
 * runs a countdown during which the user may like them through a shared left heart. The like
 * request goes out only after the left heart animation ends. For like users, a random timeout
 * plays the right heart. The match starts only once likeClicked, likeTimeUp and a stored
 * likeResponse all hold, and both the like path and the timeout path check that gate. clearViews
 * stops timers, animations and the player and sets detached, so late animation, network and
 * countdown callbacks do nothing. Hearts come from setSharedViews before showVideo, and events go
 * out through Callback.
 */
package com.fendelix.lite.module.faceu.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.fendelix.lite.R
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.data.model.faceu.UserClickLikeResponse
import com.fendelix.lite.data.model.match.MatchAnchorItem
import com.fendelix.lite.databinding.ItemFaceBinding
import com.fendelix.lite.helper.getDefaultPrefs
import com.fendelix.lite.module.faceu.player.ShowVideoWrapPlayer
import com.fendelix.lite.module.live.widget.FollowingView
import app.dialog.MoreOptionsDialog
import app.dialog.BaseDialog.Companion.show
import app.media2.PlayerListener
import app.media.PreferenceUtils
import util.ActivityUtils
import app.util.DateUtils
import app.util.RandomUtils
import util.ResourceUtils
import app.util.ToastHelper as ToastUtils
import app.util.ViewAnimations
import app.util.loadBlurredImage

@SuppressLint("ViewConstructor")
class FaceItemView(context: Context, val matchAnchorItem: MatchAnchorItem) : FrameLayout(context) {

    private val binding = ItemFaceBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The hearts are owned by the caller and passed in by setSharedViews rather than inflated
     * here; they stay null until then, which is why every use is null-safe.
     */
    var leftHeart: LottieAnimationView? = null
    var rightHeart: LottieAnimationView? = null
    private var guideAnimator: AnimatorSet? = null
    private var videoPlayer: ShowVideoWrapPlayer? = null
    /**
     * likeTimeUp, likeClicked and likeResponse form the three-part gate that checkAndStartMatch
     * requires before the match animation and startMatch run.
     */
    private var likeTimeUp = false
    private var likeClicked = false
    private var likeResponse: UserClickLikeResponse? = null
    private var callback: Callback? = null
    /**
     * Set by clearViews and never cleared in this class, so once the card is torn down, async
     * callbacks that test it become no-ops.
     */
    private var detached = false
    /**
     * The Runnables are held in fields so that the same instances posted with postDelayed can
     * later be removed by removeCallbacks.
     */
    private val likeTimeoutTask = Runnable { onLikeTimeout() }
    private val showHeartsTask = Runnable { showHearts() }

    init {
        binding.headSpace.let(ActivityUtils::adjustHeadSpace)
        binding.viewSkip.setOnClickListener(::onSkipClick)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Tears down everything that could still fire: posted tasks, the video player's listener and
     * position, the guide loop, the countdown and both hearts' Lottie listeners. It is shared by
     * reset, release and playMatchAnimation.
     */
    private fun clearViews() {
        this@FaceItemView.detached = true
        removeCallbacks(showHeartsTask)
        removeCallbacks(likeTimeoutTask)
        videoPlayer?.let {
            it.pause()
            it.moveParentOffscreen()
            it.setListener(null)
        }
        cancelGuideAnimator()
        binding.cdlv.cancelAnimation()
        leftHeart?.cancelAnimation()
        leftHeart?.removeAllAnimatorListeners()
        leftHeart?.setOnClickListener(null)
        // When all match conditions hold, this teardown comes from playMatchAnimation, which is
        // about to slide the left heart, so the heart stays visible only in that case.
        if (!likeClicked || !likeTimeUp || likeResponse == null) {
            leftHeart?.visibility = INVISIBLE
        }
        // Disabling the left heart, together with dropping its click listener, keeps a torn-down
        // card from accepting another like.
        leftHeart?.isEnabled = false
        rightHeart?.cancelAnimation()
        rightHeart?.removeAllAnimatorListeners()
        binding.noSoundLeft.visibility = INVISIBLE
        binding.viewSkip.isEnabled = false
    }

    /**
     * likeClicked is cleared only after onReset runs, so the callback still sees whether a like
     * was made.
     */
    private fun reset() {
        clearViews()
        callback?.onReset()
        likeClicked = false
    }

    /**
     * Fires 3000–8000 ms after the video is ready, for like users only. It marks the time as up
     * and plays the right heart once. When the user has not liked yet, it shows the guide text
     * with the anchor's name, falling back to an empty name. When the heart animation ends, it
     * tries to start the match.
     */
    private fun onLikeTimeout() {
        binding.cdlv.progressDrawable = ResourceUtils.getDrawable(R.drawable.cd_progress_live)
        likeTimeUp = true
        if (!likeClicked) {
            binding.tvGuide.text = ResourceUtils.getFormattedString(R.string.face_guide_text, matchAnchorItem.anchorInfo?.userName ?: "")
            binding.tvGuide.visibility = VISIBLE
            binding.ivGuideShadow.visibility = VISIBLE
        }
        playHeartAnimation(false, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!detached) {
                    checkAndStartMatch()
                }
            }
        })
    }

    /**
     * A skip is ignored once like was clicked, so a like request already in flight is not cut off
     * by a reset.
     */
    private fun onSkipClick(view: View) {
        if (!likeClicked) {
            reset()
        }
    }

    /**
     * Runs 300 ms after showVideo, through showHeartsTask.
     */
    private fun showHearts() {
        binding.leftHeart.visibility = VISIBLE
        leftHeart?.visibility = VISIBLE
        resetHearts()
        showGuideAnimation()
    }

    private fun cancelGuideAnimator() {
        guideAnimator?.removeAllListeners()
        guideAnimator?.cancel()
    }

    private fun showGuideAnimation() {
        // The flag is written true after a user's first completed like animation, so the bouncing
        // guide appears only until the first like ever made on this device's prefs.
        if (PreferenceUtils.get<Boolean>(getDefaultPrefs(), FEATURE_CLICK_LIKE)) {
            binding.tvGuide.text = ""
            return
        }

        binding.tvGuide.visibility = VISIBLE
        binding.ivGuideShadow.visibility = VISIBLE
        binding.arrowGuide.visibility = VISIBLE

        // One cycle moves the arrow and text down 4 dp while fading from 0.7 to 1 alpha over 400
        // ms, then back up and down to 0.7 over 700 ms, for 1100 ms per loop. The same holders are
        // shared by both targets.
        val trans1 = PropertyValuesHolder.ofFloat("translationY", 0f, ResourceUtils.dpToPx(4f).toFloat())
        val trans2 = PropertyValuesHolder.ofFloat("translationY", ResourceUtils.dpToPx(4f).toFloat(), 0f)
        val alpha1 = PropertyValuesHolder.ofFloat("alpha", 0.7f, 1f)
        val alpha2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0.7f)

        val arrowAnim1 = ObjectAnimator.ofPropertyValuesHolder(binding.arrowGuide, trans1, alpha1)
        val arrowAnim2 = ObjectAnimator.ofPropertyValuesHolder(binding.arrowGuide, trans2, alpha2)
        val textAnim1 = ObjectAnimator.ofPropertyValuesHolder(binding.tvGuide, trans1, alpha1)
        val textAnim2 = ObjectAnimator.ofPropertyValuesHolder(binding.tvGuide, trans2, alpha2)

        val animatorSet1 = AnimatorSet().setDuration(400)
        animatorSet1.playTogether(arrowAnim1, textAnim1)

        val animatorSet2 = AnimatorSet().setDuration(700)
        animatorSet2.playTogether(arrowAnim2, textAnim2)

        this.guideAnimator = AnimatorSet().apply { playSequentially(animatorSet1, animatorSet2) }
        // Loop the guide animation until the user clicks like
        guideAnimator?.addListener(object : AnimatorListenerAdapter() {
            // Cancelling an AnimatorSet also calls onAnimationEnd, which is why
            // cancelGuideAnimator removes listeners before cancel; otherwise this listener would
            // restart the loop.
            override fun onAnimationEnd(animation: Animator) {
                if (!likeClicked) {
                    guideAnimator?.start()
                }
            }
        })
        guideAnimator?.start()
    }

    /**
     * Left heart loops its heartbeat forever and becomes the like button; the right heart stays
     * hidden and centered until the timeout plays it.
     */
    private fun resetHearts() {
        leftHeart?.let {
            it.translationX = 0f
            it.setOnClickListener(::onLeftHeartClick)
            it.setAnimation(R.raw.major_heart_beat_2)
            it.repeatCount = Animation.INFINITE
            it.playAnimation()
        }
        rightHeart?.let {
            it.visibility = INVISIBLE
            it.translationX = 0f
        }
    }

    private fun bindAnchorInfo() {
        // Without anchorInfo nothing is bound, including the report button's click listener.
        val anchorInfo = matchAnchorItem.anchorInfo ?: return

        binding.ivAvatar.setImageURI(anchorInfo.avatar)
        // The photo falls back to the avatar when there is no cover.
        binding.ivPhoto.setImageURI(if (anchorInfo.cover.isNullOrEmpty()) anchorInfo.avatar else anchorInfo.cover)

        if (!TextUtils.isEmpty(anchorInfo.avatar)) {
            binding.videoBg.loadBlurredImage(anchorInfo.avatar)
        }

        val age = DateUtils.getAge(anchorInfo.birthday)
        // An age of 25 gives "name,25 " with a trailing space; an age of 0 or below shows only the
        // name.
        binding.tvName.text = if (age > 0) String.format("%s,%d ", anchorInfo.userName, age) else anchorInfo.userName

        if (!TextUtils.isEmpty(anchorInfo.country)) {
            binding.tvCountry.text = anchorInfo.country
            binding.tvCountry.visibility = VISIBLE
        } else {
            binding.tvCountry.visibility = GONE
        }

        if (!TextUtils.isEmpty(anchorInfo.about)) {
            binding.tvDesc.text = anchorInfo.about
            binding.tvDesc.visibility = VISIBLE
        }

        // Follow changes are written back into the shared anchorInfo, so later reads of this item
        // see the new state.
        binding.followingView.refreshState(anchorInfo.isFollowed, object : FollowingView.FollowListener {
            override val userId: String
                get() = anchorInfo.userId.orEmpty()

            override fun onFollowChanged(followed: Boolean) {
                anchorInfo.isFollowed = followed
            }
        })

        binding.ivReport.setOnClickListener(View.OnClickListener { v: View -> onReportClick(anchorInfo, v) })
    }

    private fun onReportClick(anchorInfo: AnchorInfo, view: View) {
        show(MoreOptionsDialog(context, anchorInfo))
    }

    fun scheduleLikeTimeout() {
        if (matchAnchorItem.isLikeUser) {
            // Only like users get the timeout, after a random delay between 3000 and 8000 ms. It
            // is posted on this view so clearViews can cancel it.
            postDelayed(likeTimeoutTask, RandomUtils.nextInt(3000, 8000).toLong())
        }
    }

    private fun onLeftHeartClick(view: View) {
        onUserLikeClicked()
    }

    private fun onVideoLayoutClick(view: View) {
        callback?.onVideoClick()
    }

    /**
     * likeClicked is set first so repeated taps do nothing. If the request returns null, a toast
     * is shown and likeClicked stays true, so this card sends no second request. The pressed text
     * appears only if the timeout has not already replaced the guide.
     */
    private fun onUserLikeClicked() {
        if (!likeClicked) {
            likeClicked = true
            cancelGuideAnimator()
            if (!likeTimeUp) {
                binding.tvGuide.text = ResourceUtils.getFormattedString(R.string.face_guide_text_pressed, matchAnchorItem.anchorInfo?.userName)
                binding.tvGuide.visibility = VISIBLE
                binding.ivGuideShadow.visibility = VISIBLE
            }
            ViewAnimations.transitionVisibility(binding.viewSkip, INVISIBLE)
            playHeartAnimation(true, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Sent only after the left heart finishes beating, so the animation is never
                    // cut short by the network.
                    ApiProvider.likeAnchor(matchAnchorItem.anchorInfo?.userId) userApi@{ response ->
                        if (detached) return@userApi
                        if (response != null) {
                            likeResponse = response
                            checkAndStartMatch()
                        } else {
                            ToastUtils.showShort(context, R.string.pay_failed)
                        }
                    }
                    PreferenceUtils.putValue(getDefaultPrefs(), FEATURE_CLICK_LIKE, true)
                }
            })
        }
    }

    /**
     * This must be called before showVideo, because heart visibility, enabling and animations are
     * skipped while these are null.
     */
    fun setSharedViews(leftHeart: LottieAnimationView?, rightHeart: LottieAnimationView?) {
        this.leftHeart = leftHeart
        this.rightHeart = rightHeart
    }

    /**
     * Called from both the timeout's heart animation and the like response, and whichever finishes
     * last passes the gate. For example, a response at 2 s and a timeout at 5 s start the match
     * from the right heart's end.
     */
    private fun checkAndStartMatch() {
        if (!likeClicked || !likeTimeUp || likeResponse == null) return
        playMatchAnimation()
        ApiProvider.startMatch(matchAnchorItem.anchorInfo?.userId)
    }

    private fun playMatchAnimation() {
        clearViews()
        // Move both hearts towards the horizontal center of the screen
        val halfWidth = ResourceUtils.getScreenWidth() / 2
        // The shift is derived from the left heart alone. With a 1080 px screen, left 100 and
        // width 120, it is 540 - 100 - 60 = 380, so the left heart moves +380 and the right heart
        // -380.
        val leftStop = halfWidth - (leftHeart?.left ?: 0) - (leftHeart?.width ?: 0) / 2
        val anim1 = ObjectAnimator.ofFloat(leftHeart, "translationX", 0f, leftStop.toFloat())
        val anim2 = ObjectAnimator.ofFloat(rightHeart, "translationX", 0f, (-leftStop).toFloat())
        val finalAnim = AnimatorSet()
        finalAnim.playTogether(anim1, anim2)
        finalAnim.setDuration(1000)
        finalAnim.setInterpolator(AccelerateDecelerateInterpolator())
        finalAnim.start()
        finalAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.ivTitle.visibility = VISIBLE
                binding.tvTitle.visibility = VISIBLE
                binding.tvTitle.text = ResourceUtils.getFormattedString(R.string.face_title_text, matchAnchorItem.anchorInfo?.userName)

                // The pairs map the title views to transition names for the shared-element
                // transition in matchSuccess.
                likeResponse?.let { response ->
                    val pairs = listOf(
                        Pair.create(binding.tvTitle as View, ResourceUtils.getString(R.string.transition_tv_title)),
                        Pair.create(binding.ivTitle as View, ResourceUtils.getString(R.string.transition_iv_title))
                    )
                    callback?.matchSuccess(this@FaceItemView.matchAnchorItem, response, pairs)
                }
            }
        })
    }

    /**
     * Lottie is set to play once, and old listeners are removed first so that only the given
     * listener reacts to this run's end.
     */
    private fun playHeartAnimation(isLeft: Boolean, listener: Animator.AnimatorListener) {
        val heart = if (isLeft) leftHeart else rightHeart
        heart?.let {
            it.visibility = VISIBLE
            it.repeatCount = 0
            it.removeAllAnimatorListeners()
            it.setAnimation(if (isLeft) R.raw.beating_left else R.raw.beating_right)
            it.addAnimatorListener(listener)
            it.playAnimation()
        }
    }

    /**
     * For a check video, the countdown, timeout and like button wait for onPrepared. Otherwise the
     * card is treated as ready at once and the video layout becomes clickable.
     */
    fun showVideo(videoWrapPlayer: ShowVideoWrapPlayer, isCheckVideo: Boolean) {
        bindAnchorInfo()
        leftHeart?.isEnabled = false
        videoPlayer = videoWrapPlayer
        // The video container starts aside, as after a clear, until a check video is prepared.
        videoPlayer?.moveParentOffscreen()
        postDelayed(showHeartsTask, 300)

        if (isCheckVideo) {
            binding.videoLoadingSfl.startShimmer()
            videoPlayer?.playUrl(matchAnchorItem.anchorInfo?.onCamVideo, createPlayerListener())
        } else {
            callback?.onVideoReady()
            binding.videoLoadingSfl.stopShimmer()
            startCountDownAnim()
            scheduleLikeTimeout()
            leftHeart?.isEnabled = true
            binding.tvVideoLoading.visibility = GONE
            binding.viewUnlock.visibility = VISIBLE
            binding.videoLayout.setOnClickListener(::onVideoLayoutClick)
        }
    }

    /**
     * On error the countdown still runs, so the card resets when it ends. The like button stays
     * disabled and no like timeout is scheduled.
     */
    private fun createPlayerListener(): PlayerListener {
        return object : PlayerListener {
            override fun onError(message: String?) {
                binding.videoLoadingSfl.stopShimmer()
                binding.tvVideoLoading.setText(R.string.failed_play_video)
                binding.ivVideoLoading.setImageResource(R.drawable.ic_video_error)
                startCountDownAnim()
            }

            override fun onPrepared() {
                callback?.onVideoPrepared(matchAnchorItem)
                leftHeart?.isEnabled = true
                binding.videoLoadingSfl.stopShimmer()
                // The player container is brought back on screen only once the check video is
                // prepared.
                videoPlayer?.resetParentTranslation()
                startCountDownAnim()
                scheduleLikeTimeout()
            }
        }
    }

    /**
     * The countdown ending resets the card, unless it was already torn down.
     */
    private fun startCountDownAnim() {
        binding.cdlv.startCountDown {
            if (!this@FaceItemView.detached) {
                reset()
            }
        }
    }

    /**
     * Unlike the countdown or skip reset, release does not call onReset.
     */
    fun release() {
        clearViews()
    }

    interface Callback {
        fun onVideoReady()
        fun onReset()
        fun onVideoPrepared(matchAnchorItem: MatchAnchorItem)
        fun onVideoClick()
        fun matchSuccess(matchAnchorItem: MatchAnchorItem, response: UserClickLikeResponse, pairs: List<Pair<View, String>>)
    }

    companion object {
        /**
         * Preference key marking that the user has completed a like at least once; it hides the
         * guide animation.
         */
        private const val FEATURE_CLICK_LIKE = "has_faceu_click_like"
    }
}
