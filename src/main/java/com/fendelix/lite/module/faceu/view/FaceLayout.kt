/*
 * Shows a swipeable stack of match anchor cards, drawn from a FIFO queue, with at most two cards
 * on screen. Each time a card is reset, the stack is topped up from the queue, the top card is
 * removed, and the new top card plays its video. More anchors are requested from the view model
 * when few are left. For non-VIP users, each distinct video uses one play from the view model's
 * limit. Callback reports fill start, emptiness, finish, match success and VIP unlock requests.
 */
package com.fendelix.lite.module.faceu.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.account.AccountState
import app.dialog.FaceVipDialog
import app.media.PreferenceUtils
import com.airbnb.lottie.LottieAnimationView
import com.fendelix.lite.data.model.faceu.UserClickLikeResponse
import com.fendelix.lite.data.model.match.MatchAnchorItem
import com.fendelix.lite.dialog.RatingDialogFragment
import com.fendelix.lite.helper.defaultPrefs
import com.fendelix.lite.module.faceu.FaceViewModel
import com.fendelix.lite.module.faceu.player.ShowVideoWrapPlayer
import com.fendelix.lite.views.AutoSwipeLayout
import java.util.Calendar
import java.util.LinkedList

class FaceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AutoSwipeLayout(context, attrs), FaceItemView.Callback {
    private var leftHeartView: LottieAnimationView? = null
    private var faceViewModel: FaceViewModel? = null
    private var rightHeartView: LottieAnimationView? = null
    private var rateCounter = 0
    private var player: ShowVideoWrapPlayer? = null
    private var suspended = false
    private var callback: Callback? = null
    private var vipDialog: FaceVipDialog? = null
    private val items = LinkedList<MatchAnchorItem>()
    private val shownVideos = mutableSetOf<String>()

    private fun playTopItem() {
        val topView = getTopView() as? FaceItemView
        topView?.let { view ->
            if (view.matchAnchorItem.isVip()) {
                // The VIP cover request is posted 200 ms later, not run at once.
                postDelayed({
                    callback?.showVipCover()
                }, 200)
            }
            player?.let {
                // A video may play when the user is VIP or has a play-limit count above zero, and
                // a missing view model counts as zero.
                val hasLimit = AccountState.isVip() || ((faceViewModel?.mPlayLimitTimes) ?: 0) > 0
                view.showVideo(it, hasLimit)
            }
        }
    }

    /**
     * Adds queued items until two cards are shown or the queue runs out. onStartFill fires only
     * when a card is added to an empty stack.
     */
    private fun fillViews() {
        while (childCount < 2 && items.isNotEmpty()) {
            val count = childCount
            val matchAnchorItem = items.remove()
            val view = createItemView(matchAnchorItem)
            pushView(view)
            if (count == 0 && childCount > 0) {
                callback?.onStartFill()
            }
        }
    }

    private fun createItemView(matchAnchorItem: MatchAnchorItem): View {
        return FaceItemView(context, matchAnchorItem).also {
            it.setCallback(this)
            it.setSharedViews(leftHeartView, rightHeartView)
        }
    }

    private fun cancelVipDialog() {
        vipDialog?.dismissDialog()
        vipDialog = null
    }

    private fun showRatingIfNeeded() {
        // The post-increment makes the 16th call the first that can show the dialog. After that,
        // every call shows it while "rate_showed" is false. The top card is played either way.
        if (rateCounter++ >= 15 && !defaultPrefs.getBoolean("rate_showed", false)) {
            RatingDialogFragment().show((context as AppCompatActivity).supportFragmentManager, "RatingDialog")
        }
        playTopItem()
    }

    /**
     * The count is read after filling, so onEmpty fires only when the queue could not supply a
     * card and removing the last remaining card leaves the stack empty.
     */
    private fun refill() {
        fillViews()
        val count = childCount
        removeTopView()
        if (count > 0 && childCount == 0) {
            callback?.onEmpty()
        }
    }

    override fun removeAllViews() {
        // The pending queue is dropped along with the views. onEmpty fires only if cards were
        // showing.
        items.clear()
        val count = childCount
        super.removeAllViews()
        if (count > 0 && childCount == 0) {
            callback?.onEmpty()
        }
    }

    fun setSharedViews(leftHeart: LottieAnimationView, rightHeart: LottieAnimationView) {
        this.leftHeartView = leftHeart
        this.rightHeartView = rightHeart
    }

    override fun onVideoReady() {
        if (vipDialog?.isShowing() == true) {
            return
        }
        // The VIP dialog is shown at most once per day of the year
        val today = defaultPrefs.getInt("face_vip_dialog_show_day", 0)
        val nowDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        if (nowDay != today) {
            // The day is saved before the dialog appears, so a dialog that is dismissed or left
            // unused still counts for that day.
            PreferenceUtils.putValue(defaultPrefs, "face_vip_dialog_show_day", nowDay)
            cancelVipDialog()
            vipDialog = FaceVipDialog(context) {
                onVideoClick()
            }
            vipDialog?.show2()
        }
    }

    fun suspend() {
        suspended = true
        clearAll()
    }

    override fun onReset() {
        callback?.onFinish()
        refill()
        // While suspended, no rating, playback or fetching happens. resume does not clear this
        // flag; only resetSuspended does.
        if (!suspended) {
            showRatingIfNeeded()
            // For example, 1 queued item and 1 card give 2, which triggers a request.
            if (items.size + childCount <= 2) {
                faceViewModel?.requestMatchAnchors()
            }
        }
    }

    override fun onVideoPrepared(matchAnchorItem: MatchAnchorItem) {
        val anchor = matchAnchorItem.anchorInfo ?: return
        // Non-VIP users spend one play per distinct video
        if (!AccountState.isVip()) {
            // A video already counted is not charged again.
            if (shownVideos.contains(anchor.onCamVideo)) {
                return
            }
            anchor.onCamVideo?.let {
                shownVideos.add(it)
            }
            anchor.userId?.let {
                faceViewModel?.reduceLimitTime(it)
            }
        }
    }

    fun resume() {
        refill()
        showRatingIfNeeded()
    }

    fun clearAll() {
        // Each card is released before the views are removed, so its resources are handed back
        // while it is still reachable.
        for (i in 0 until childCount) {
            (getChildAt(i) as? FaceItemView)?.release()
        }
        removeAllViews()
        cancelVipDialog()
    }

    fun addItems(newItems: List<MatchAnchorItem>?) {
        val count = childCount
        val isEmpty = newItems.isNullOrEmpty()
        // With no cards and nothing to add, the stack reports empty at once.
        if (count == 0 && isEmpty) {
            callback?.onEmpty()
            return
        } else if (!isEmpty) {
            this.items.addAll(newItems!!)
        }
        fillViews()
        // Rating and playback run only when the stack started empty, so the newly filled top card
        // begins playing.
        if (count == 0) {
            showRatingIfNeeded()
        }
    }

    override fun matchSuccess(
        matchAnchorItem: MatchAnchorItem,
        likeResponse: UserClickLikeResponse,
        pairs: List<Pair<View, String>>
    ) {
        callback?.matchSuccess(matchAnchorItem, likeResponse, pairs)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setFaceViewModel(faceViewModel: FaceViewModel?) {
        this.faceViewModel = faceViewModel
    }

    fun setPlayer(showVideoWrapPlayer: ShowVideoWrapPlayer) {
        this.player = showVideoWrapPlayer
    }

    override fun onVideoClick() {
        callback?.onUnlockVIP()
    }

    fun resetSuspended() {
        suspended = false
    }

    interface Callback {

        fun matchSuccess(
            matchAnchorItem: MatchAnchorItem, likeResponse: UserClickLikeResponse, pairs: List<Pair<View, String>>?
        )

        fun onStartFill()

        fun showVipCover()

        fun onEmpty()

        fun onFinish()

        fun onUnlockVIP()
    }
}
