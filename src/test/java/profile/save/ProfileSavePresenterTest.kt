/*
 * Saves a name, gender, birthday and about text through ProfileSavePresenter for a device user
 * created by authenticate, then compares them with the values fetched back from the backend. The
 * view passed in records the user given to onSaveSuccess and fails the test on onSaveFailed. It
 * binds with an unbounded AutoDispose scope so nothing cancels the save.
 */
package profile.save

import android.app.Application
import android.os.Looper
import app.api.AppApi
import app.base.AutoDisposeViewer
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.ScopeProvider
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Saves a profile change through ProfileSavePresenter and reads it back from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSavePresenterTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun savedProfileIsReadBack() {
        val api = ApiClient.instance.create(AppApi::class.java)
        // This sign-in passes a null password and the udid type.
        UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, "udid-p", null, "udid").blockingFirst().data)
        var saved: LoginUser? = null
        val presenter = ProfileSavePresenter(object : ProfileSaveView {
            override fun getViewer(): AutoDisposeViewer = this
            // ScopeProvider.UNBOUND never ends, so the presenter's streams are never disposed
            // during the test.
            override fun <X : Any> bindAutoDispose(): AutoDisposeConverter<X> = AutoDispose.autoDisposable(ScopeProvider.UNBOUND)
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun onSaveSuccess(user: LoginUser) { saved = user }
            override fun onSaveFailed(msg: String) = fail(msg)
        })

        presenter.saveProfile(null, "Nora", "2", "1999-04-02", "Hello")
        // Polls for up to 10 seconds, draining the main looper every 20 ms so a callback posted
        // there can set saved.
        val deadline = System.currentTimeMillis() + 10_000
        while (saved == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Nora", saved?.userName)

        // fetchCurrentUser is called on the test thread, and data!! fails if the backend returned
        // none.
        val read = presenter.fetchCurrentUser().data!!
        assertEquals(listOf("Nora", "2", "1999-04-02", "Hello"), listOf(read.userName, read.gender, read.birthday, read.about))
    }
}
