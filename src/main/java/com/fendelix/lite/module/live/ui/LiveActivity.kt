/*
 * Hosts every call screen. The static starters pack the other user's id, the call type's name, an
 * optional anchor profile and tracking params into the intent. onCreate turns these into a role,
 * initialises the activity-scoped view model and shows the first fragment. After that the screen
 * follows the app-wide state from ConverStateManager, swapping in the connecting, conversation and
 * end fragments. It closes through onCallTerminate when a call ends before talking.
 */
package com.fendelix.lite.module.live.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.AccountState
import app.bootstrap.AppBootstrap
import app.call.CallTerminateListener
import app.call.ConverStateManager
import app.call.ConverStateObserver
import app.media.UserIdMapper
import app.util.ToastHelper
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.module.live.viewmodel.CallEnd
import com.fendelix.lite.module.live.viewmodel.CallType
import com.fendelix.lite.module.live.viewmodel.ConverState
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.fendelix.lite.module.live.viewmodel.RoleType
import com.fendelix.tracker.core.TrackParams
import kotlinx.coroutines.launch

/**
 * The call screen. One [LiveVideoCallViewModel] per screen; the fragment shown follows the
 * conversation state: ring or call first, then connecting, conversation and the end summary.
 */
class LiveActivity : BaseActivity(), ConverStateObserver, CallTerminateListener {

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_CALL_TYPE = "call_type"
        private const val KEY_ANCHOR = "anchor"
        private const val KEY_MATCHED = "matched"
        const val KEY_VIDEO_URL = "video_url"
        const val KEY_MUTE = "mute"

        /**
         * Shared starter for every call type. From a context that is not an activity, the intent
         * needs a new task to start. When a fragment is given, the screen starts for a result with
         * a fixed request code, so that fragment receives the result.
         */
        private fun start(context: Context, userId: String, callType: CallType, anchor: AnchorInfo?, trackParams: TrackParams?, extras: Bundle? = null, fragment: Fragment? = null) {
            val intent = Intent(context, LiveActivity::class.java)
                .putExtra(KEY_USER_ID, userId)
                .putExtra(KEY_CALL_TYPE, callType.name)
                .putExtra(KEY_ANCHOR, anchor)
            // Tracking params travel under their own key and are merged into this screen's params
            // in onCreate.
            trackParams?.let { intent.putExtra("track_params", it) }
            // Carries type-specific values: the mock clip URL and mute flag, or the face-match
            // flag.
            extras?.let { intent.putExtras(it) }
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (fragment != null) fragment.startActivityForResult(intent, 372) else context.startActivity(intent)
        }

        fun startNormalCall(context: Context, userId: String, anchor: AnchorInfo? = null, trackParams: TrackParams? = null) =
            start(context, userId, CallType.CALL, anchor, trackParams)

        fun startLiveRing(context: Context, userId: String, anchor: AnchorInfo? = null) =
            start(context, userId, CallType.CALL, anchor, null)

        fun startNormalRing(context: Context, userId: String, trackParams: TrackParams? = null) =
            start(context, userId, CallType.RING, null, trackParams)

        fun startAibRing(context: Context, userId: String, anchor: AnchorInfo? = null, trackParams: TrackParams? = null) =
            start(context, userId, CallType.AIB, anchor, trackParams)

        fun startMockRing(context: Context, userId: String?, videoUrl: String?, mute: Boolean, trackParams: TrackParams? = null) {
            if (userId.isNullOrEmpty()) return
            start(context, userId, CallType.MOCK, null, trackParams,
                Bundle().apply { putString(KEY_VIDEO_URL, videoUrl); putBoolean(KEY_MUTE, mute) })
        }

        /** On-cam match: [matched] when the anchor liked the user back. */
        fun launch(fragment: Fragment, userId: String, matched: Boolean, anchor: AnchorInfo?, trackParams: TrackParams? = null) =
            start(fragment.requireContext(), userId, CallType.FACE, anchor, trackParams,
                Bundle().apply { putBoolean(KEY_MATCHED, matched) }, fragment)
    }

    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_ui_activity_common_impl)
        (intent.getSerializableExtra("track_params") as? TrackParams)?.let { trackParams.merge(it) }
        val userId = intent.getStringExtra(KEY_USER_ID)
        // A live call holds the line: no second call screen opens over it.
        if (userId.isNullOrEmpty() || (savedInstanceState == null && !ConverStateManager.isNormal())) {
            finish()
            return
        }
        // Starters always write the enum name; a missing extra falls back to CALL.
        val callType = CallType.valueOf(intent.getStringExtra(KEY_CALL_TYPE) ?: CallType.CALL.name)
        // Only an incoming ring or a mock ring makes the user the callee; CALL, AIB, FACE and
        // MATCH make the user the caller.
        val roleType = if (callType == CallType.RING || callType == CallType.MOCK) RoleType.CALLEE else RoleType.CALLER
        // Registered on every create, recreation included, because the activity instance is new
        // while the view model survives.
        ConverStateManager.addObserver(this)
        viewModel.setVideoListener(this)
        // After recreation the view model and the restored fragment already hold the call, so
        // initialising again or showing a first screen would restart it.
        if (savedInstanceState != null) return
        viewModel.init(userId, roleType, callType)
        lifecycleScope.launch {
            viewModel.getAndSetUserInfo(userId, intent.getSerializableExtra(KEY_ANCHOR) as? AnchorInfo)
        }
        // Outgoing calls are placed at once; every other type starts the view model's call
        // countdown timer instead.
        when (callType) {
            CallType.CALL, CallType.MATCH -> viewModel.createVideoCall(userId)
            else -> viewModel.startCallCountDownTimer(userId)
        }
        // The when is used as a value, so it must cover every CallType; a new type needs its
        // fragment here or the code won't compile.
        show(
            when (callType) {
                CallType.CALL, CallType.MATCH -> CallFragment()
                CallType.RING -> RingFragment()
                CallType.AIB -> AibRingFragment()
                CallType.FACE -> FaceRingFragment.newInstance(intent.getBooleanExtra(KEY_MATCHED, false))
                CallType.MOCK -> MockRingFragment.newInstance(intent.extras ?: Bundle())
            }
        )
    }

    /**
     * ConverStateManager calls this on each change. Ring and call states need no swap, because
     * onCreate already showed their fragment; NORMAL and MATCHING are ignored.
     */
    override fun onChanged(state: ConverState) {
        when (state) {
            ConverState.CONNECTING -> show(ConnectingFragment.newInstance(Bundle()))
            ConverState.CONVERSATION -> {
                // The connecting screen took the view model's end listener: a call ended from now on is told here.
                viewModel.setVideoListener(this)
                show(ConversationFragment())
            }
            ConverState.END -> {
                // Offer a top-up when what is left does not pay for another minute with this anchor.
                val price = UserIdMapper.mapToLong(viewModel.userId)
                show(if (AccountState.gemsBalance < price) EndRechargeFragment.newInstance(Bundle()) else EndFragment())
            }
            else -> {}
        }
    }

    override fun onCallTerminate(userId: String, error: CallEnd) {
        // A call that was talking ends on its summary; one that never connected closes with the reason.
        if (ConverStateManager.state == ConverState.CONVERSATION) return onChanged(ConverState.END)
        // Only reasons with a message resource show a toast, e.g. ERR_USER_BUSY shows one while
        // ERR_RING_REJECT closes silently.
        error.msg?.let { ToastHelper.showShort(AppBootstrap.appContext, it) }
        finish()
    }

    /**
     * Replacing rather than adding keeps one fragment in the container. commitAllowingStateLoss
     * lets a state change that arrives after state saving still swap the screen, though that
     * change is not saved. A finishing activity takes no more fragments.
     */
    private fun show(fragment: Fragment) {
        if (isFinishing) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Back hangs up: a ring is refused, a call in progress is left.
        when (ConverStateManager.state) {
            ConverState.NORMAL_CALL -> viewModel.cancelVideoCall(viewModel.userId)
            ConverState.NORMAL_RING, ConverState.AIB_RING, ConverState.FACE_RING, ConverState.MOCK_RING ->
                viewModel.refuseVideoCall(viewModel.userId)
            // While connecting or talking, back only leaves the channel and returns, so the
            // activity stays open for whatever that end brings.
            ConverState.CONNECTING, ConverState.CONVERSATION -> {
                viewModel.leaveChannel()
                return
            }
            else -> {}
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addObserver in onCreate, so the manager keeps no reference to a destroyed
        // screen.
        ConverStateManager.removeObserver(this)
    }
}
