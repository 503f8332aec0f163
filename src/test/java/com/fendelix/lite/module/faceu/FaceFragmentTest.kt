package com.fendelix.lite.module.faceu

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api.AppApi
import app.media.CameraHelper
import app.events.ExoMediaPlayer
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.module.faceu.player.ShowVideoWrapPlayer
import com.fendelix.lite.module.faceu.view.FaceItemView
import com.fendelix.lite.module.faceu.view.FaceLayout
import com.fendelix.lite.module.home.AlioHomeActivity
import com.fendelix.lite.module.home.view.BottomBar
import com.fendelix.lite.module.live.ui.LiveActivity
import com.fendelix.lite.start.installProviders
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The on-cam tab shows the backend's card, its played video uses a free play, and a like matches and starts the call. */
@RunWith(RobolectricTestRunner::class)
class FaceFragmentTest {
    private val backend = BackendServer.start()
    private val canvas = Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888))
    private var screen: View? = null

    @After
    fun stop() = backend.stop()

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A frame, as the screen would draw it: the cover's circle animation runs in onDraw.
            screen?.draw(canvas)
        }
        assertTrue(condition())
    }

    /** Opens the on-cam tab as a guest, starts matching, plays the first card on a free play and likes it: returns the screen and the started call. */
    private fun likeFirstCard(home: ActivityController<AlioHomeActivity>, beforeLike: () -> Unit = {}): Pair<FaceFragment, Intent> {
        val app = RuntimeEnvironment.getApplication()
        val api = ApiClient.instance.create(AppApi::class.java)
        UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, "udid-face", "secret", "guest").blockingFirst().data)
        installProviders(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        home.setup()
        // Frames wait for the looper clock: unpaused, each one moves the clock on and endless animations run it past the card's countdown.
        ShadowChoreographer.setPaused(true)
        // Robolectric leaves the window GONE, so image views hide their drawables and Lottie never plays: show it.
        val decor = home.get().window.decorView
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(decor, "mAttachInfo"), "mWindowVisibility", View.VISIBLE)
        decor.onVisibilityAggregated(true)
        val bar = home.get().findViewById<BottomBar>(R.id.home_bar)!!
        bar.getChildAt(bar.indexOfKey("ON_CAM")).performClick()
        val fragment = bar.fragments[bar.indexOfKey("ON_CAM")] as FaceFragment
        idleUntil { fragment.isResumed }
        screen = fragment.requireView()
        screen!!.findViewById<View>(R.id.tv_start)!!.performClick()
        val cards = screen!!.findViewById<FaceLayout>(R.id.face_layout)!!
        idleUntil { cards.childCount > 0 }
        val card = cards.getChildAt(0) as FaceItemView
        assertEquals("Lina", card.findViewById<TextView>(R.id.tv_name)!!.text.toString().substringBefore(','))
        // ExoPlayer cannot decode under Robolectric: the video reports ready as it would once playable.
        val player = screen!!.findViewById<ShowVideoWrapPlayer>(R.id.left_video)!!.mediaPlayer as ExoMediaPlayer
        player.onPreparedListener!!.onPrepared(player)
        idleUntil { ApiProvider.instance.fAccountApi.balance.blockingFirst().data!!.freeOncamBalance == 19 }
        idleUntil { card.leftHeart!!.hasOnClickListeners() }
        beforeLike()
        card.leftHeart!!.performClick()
        idleUntil { shadowOf(home.get()).peekNextStartedActivity()?.component?.className == LiveActivity::class.java.name }
        return fragment to shadowOf(home.get()).nextStartedActivity
    }

    @Test
    fun cardPlaysOnAFreePlayAndALikeStartsTheCall() {
        val home = Robolectric.buildActivity(AlioHomeActivity::class.java)
        val call = likeFirstCard(home).second
        assertEquals("a1001", call.getStringExtra("user_id"))
        assertTrue(call.getBooleanExtra("matched", false))
        // The call's end (request 372) resumes the cards: the matched one leaves.
        shadowOf(home.get()).receiveResult(call, android.app.Activity.RESULT_OK, null)
        assertEquals(0, screen!!.findViewById<FaceLayout>(R.id.face_layout)!!.childCount)
    }

    @Test
    fun matchKeepsWorkOtherViewsPosted() {
        val home = Robolectric.buildActivity(AlioHomeActivity::class.java)
        var ran = false
        // The match clears the card's own pending work; the tab bar's, posted on the same window, still runs.
        likeFirstCard(home) { home.get().findViewById<View>(R.id.home_bar)!!.postDelayed({ ran = true }, 60_000) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(ran)
    }

    @Test
    fun cameraPreviewStartsAgainAfterTheCall() {
        val home = Robolectric.buildActivity(AlioHomeActivity::class.java)
        val (fragment, call) = likeFirstCard(home)
        val camera = { ReflectionHelpers.getField<CameraHelper?>(fragment, "cameraHelper") }
        idleUntil { camera()?.isStarted == true }
        // The call pauses the screen, which stops the camera; back from it, the screen resumes.
        home.pause()
        assertFalse(camera()?.isStarted == true)
        shadowOf(home.get()).receiveResult(call, android.app.Activity.RESULT_OK, null)
        home.resume()
        idleUntil { camera()?.isStarted == true }
    }
}
