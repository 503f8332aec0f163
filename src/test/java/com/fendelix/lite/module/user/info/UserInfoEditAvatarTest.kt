/*
 * Runs the profile editor's avatar flow end to end. It adds UserInfoEditFragment to a
 * BaseActivity, picks the album entry from the bottom sheet, and answers the pick with a generated
 * JPEG served from a content URI. Once UserCenter's login user has an avatar, it checks that the
 * backend profile shows the same URL and that the URL itself answers 200.
 */
package com.fendelix.lite.module.user.info

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.api.AppApi
import com.facebook.drawee.backends.pipeline.Fresco
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseActivity
import com.fendelix.lite.idleUntil
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Edit profile -> avatar -> choose from album: the picked picture is cropped, uploaded and saved as the account's avatar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoEditAvatarTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun pickedPictureBecomesAvatar() {
        val app = RuntimeEnvironment.getApplication()
        val api = ApiClient.instance.create(AppApi::class.java)
        UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, "udid-avatar", "secret", "guest").blockingFirst().data)
        util.ResourceUtils.prepare(app)
        Fresco.initialize(app)
        val gallery = ComponentName("gallery", "gallery.Pick")
        // Registers an activity for ACTION_PICK on content URIs in Robolectric's package manager,
        // so a pick intent resolves to it; the test answers the pick itself below.
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery,
            IntentFilter(Intent.ACTION_PICK).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val edit = UserInfoEditFragment.newInstance(UserInfoEditFragment.createArguments())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, edit).commitNow()
        idleUntil { edit.view?.findViewById<View>(R.id.ll_avatar) != null }
        edit.requireView().requireViewById<View>(R.id.ll_avatar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is a DialogFragment in the editor's child fragment manager under the tag
        // BottomSelectDialog; the looper drain above lets it be added.
        val sheet = (edit.childFragmentManager.findFragmentByTag("BottomSelectDialog") as DialogFragment).requireView()
        // findViewsWithText matches views whose text contains the string, ignoring case, and
        // single() fails unless exactly one view matches.
        ArrayList<View>().also { sheet.findViewsWithText(it, app.getString(R.string.register_upload_photo_album), View.FIND_VIEWS_WITH_TEXT) }.single().performClick()

        val picked = Uri.parse("content://media/external/images/media/1")
        // A 640x480 bitmap compressed to JPEG at quality 90 gives real image bytes for the steps
        // after the pick.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Opening picked through the content resolver now yields these bytes.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(jpeg.toByteArray()))
        // The result goes to the activity for the intent it last started for a result, which the
        // test takes to be the pick the album entry launched.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        idleUntil { UserCenter.loginUser?.avatar != null }
        val avatar = UserCenter.loginUser!!.avatar!!
        assertEquals(avatar, api.getUserProfile(UserCenter.userId).blockingFirst().data!!.avatar)
        // A plain OkHttp client fetches the avatar URL, so the uploaded picture must actually be
        // served back.
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().code)
    }
}
