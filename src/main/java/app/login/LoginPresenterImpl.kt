/*
 * Runs three sign-in routes (guest by device id, and Facebook or Google through Firebase) and ends
 * each one by authenticating with the app server and then loading main info. Google results come
 * back through onActivityResult under RC_SIGN_IN. All other request codes go to the Facebook
 * callback manager, whose callback is registered in init. After a Firebase sign-in, a freshly
 * fetched ID token and the user's profile fields go to authenticate. On success the login user is
 * stored in UserCenter, and fetchMainInfo reports the install referrer and then requests main
 * info. Only then does the view get onLoginSuccess, and every failure on the way calls
 * view.onLoginFailed.
 */
package app.login

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.config.MainInfoModel
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.lite.helper.defaultPrefs
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import app.api.ApiResponseHandler
import app.api.AppApi
import app.bootstrap.AppBootstrap
import app.chat2.Logger
import network.ApiClient
import app.util.DeviceIdUtils
import util.ResourceUtils

class LoginPresenterImpl(mView: LoginView) : LoginPresenter {
    private val view: LoginView = mView

    /**
     * Set in init from the viewer: a Fragment's context, or the activity itself. Any other viewer
     * type leaves it null, and the context!! below then throws.
     */
    private var context: Context? = null
    private val googleSignInClient: GoogleSignInClient
    private val firebaseAuth: FirebaseAuth
    private val callbackManager: CallbackManager

    /**
     * The context must be resolved first, because the Google client is built from it.
     */
    init {
        val v = mView.getViewer()
        when (v) {
            is Fragment -> {
                context = v.context
            }
            is AppCompatActivity -> {
                context = v
            }
        }

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(ResourceUtils.getString2(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(context!!, gso)
        firebaseAuth = FirebaseAuth.getInstance()
        callbackManager = CallbackManager.Factory.create()
        // Clears any current Facebook access token each time a presenter is created, before the
        // callback is registered.
        LoginManager.getInstance().logOut()
        // This callback only fires for results that onActivityResult forwards into
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Logger.log(TAG, "facebook:onSuccess:$loginResult")
                firebaseAuthWithFacebook(loginResult.accessToken)
            }

            override fun onCancel() {
                view.onLoginFailed(ResourceUtils.getString2(R.string.login_failed_facebook_cancel))
            }

            override fun onError(error: FacebookException) {
                view.onLoginFailed(ResourceUtils.getString2(R.string.generic_error_note))
                Logger.log(TAG, "facebook:onError", error)
            }
        })
    }

    /**
     * The host screen must forward its activity results here, or neither Google nor Facebook
     * sign-in completes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                view.onLoginFailed(ResourceUtils.getString2(R.string.generic_error_note))
            }
        } else {
            // Any request code other than RC_SIGN_IN is treated as a Facebook result.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The Facebook access token is also passed on, because the photo URL built later needs it.
     */
    private fun firebaseAuthWithFacebook(token: AccessToken) {
        view.showProgress()
        val credential = FacebookAuthProvider.getCredential(token.token)

        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener {
                onFacebookSignInComplete(token, it)
            }
    }

    private fun onFacebookSignInComplete(
        accessToken: AccessToken,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            // Sign in success, fetch the Firebase ID token of the signed-in user
            Logger.log(TAG, "signInWithCredential:success")
            val user = firebaseAuth.currentUser
            // getIdToken(true) forces a refresh, so the server receives a newly issued Firebase ID
            // token rather than a cached one.
            user!!.getIdToken(true).addOnCompleteListener { tokenResultTask ->
                onFacebookTokenResult(
                    this,
                    user,
                    accessToken,
                    tokenResultTask
                )
            }
        } else {
            // If sign in fails, display a message to the user.
            val ex = task.exception
            // On failure the Firebase exception's message is shown, and it is assumed to be
            // present.
            view.onLoginFailed(ex!!.message)
        }
    }

    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount?) {
        view.showProgress()
        Logger.log(TAG, "firebaseAuthWithGoogle:" + acct!!.id)
        // Only the Google ID token is used; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener {
                onGoogleSignInComplete(it)
            }
    }

    private fun onGoogleSignInComplete(
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            // Sign in success, fetch the Firebase ID token of the signed-in user
            val user = firebaseAuth.currentUser
            user!!.getIdToken(true).addOnCompleteListener { tokenResultTask ->
                onGoogleTokenResult(
                    this,
                    user,
                    tokenResultTask
                )
            }
        } else {
            // If sign in fails, display a message to the user.
            val ex = task.exception
            view.onLoginFailed(ex!!.message)
        }
    }

    /**
     * Guest login sends only the device id, in the seventh slot, with "udid" as the provider in
     * the ninth; all profile fields are null.
     */
    override fun loginAsGuest() {
        view.showProgress()
        // Work runs on the io scheduler and results arrive on the main thread. The subscription is
        // bound to the view's auto-dispose scope, so a disposed view gets no callbacks.
        ApiClient.instance.create(AppApi::class.java)
            .authenticate(
                null, null, null, null, null, null,
                DeviceIdUtils.getDeviceId(AppBootstrap.getAppContext()), null, "udid"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(view.bindAutoDispose())
            .subscribe({ response ->
                onGuestLoginResult(this, response)
            }
            ) { e ->
                onGuestLoginError(this, e)
            }
    }

    /**
     * Result handlers live here as static functions and receive the presenter explicitly.
     */
    companion object {
        // Request code for Google Sign In
        private const val RC_SIGN_IN = 9001
        private const val TAG = "LoginPresenter"

        private fun onGuestLoginResult(
            presenter: LoginPresenterImpl,
            apiResponse: ApiResponse<LoginUser>
        ) {
            // This counts as success only when handleError reports no error and data is non-null.
            // Otherwise the server's msg, which may be null, goes to the view.
            if (!ApiResponseHandler.handleError(apiResponse) && apiResponse.data != null) {
                UserCenter.instance.setLoginUser(apiResponse.data!! as LoginUser)
                // The login user is stored before main info is fetched, and the view is told of
                // success only after main info arrives.
                presenter.fetchMainInfo()
            } else {
                presenter.view.onLoginFailed(apiResponse.msg)
            }
        }

        private fun onGuestLoginError(
            presenter: LoginPresenterImpl,
            e: Throwable
        ) {
            presenter.view.onLoginFailed(ResourceUtils.getString2(R.string.generic_error_note))
        }

        private fun onMainInfoResult(
            presenter: LoginPresenterImpl,
            apiResponse: ApiResponse<MainInfoModel>
        ) {
            if (!ApiResponseHandler.handleError(apiResponse) && apiResponse.data != null) {
                // Success reaches the view only here, once main info has been saved.
                UserCenter.instance.setMainInfo(apiResponse.data as MainInfoModel)
                presenter.view.onLoginSuccess()
            } else {
                presenter.view.onLoginFailed(apiResponse.msg)
            }
        }

        private fun onMainInfoError(
            presenter: LoginPresenterImpl,
            e: Throwable
        ) {
            presenter.view.onLoginFailed(ResourceUtils.getString2(R.string.generic_error_note))
        }

        private fun onServerLoginResult(
            presenter: LoginPresenterImpl,
            apiResponse: ApiResponse<LoginUser>
        ) {
            // Same handling as guest login: store the user, then fetch main info.
            if (!ApiResponseHandler.handleError(apiResponse) && apiResponse.data != null) {
                UserCenter.instance.setLoginUser(apiResponse.data!! as LoginUser)
                presenter.fetchMainInfo()
            } else {
                presenter.view.onLoginFailed(apiResponse.msg)
            }
        }

        private fun onLoginError(
            presenter: LoginPresenterImpl,
            e: Throwable
        ) {
            presenter.view.onLoginFailed(ResourceUtils.getString2(R.string.generic_error_note))
        }

        /**
         * Sends the Firebase uid and token with the profile under provider "google". A user
         * without a photo has photoUrl null, and toString then yields the text "null".
         */
        private fun onGoogleTokenResult(
            presenter: LoginPresenterImpl,
            user: FirebaseUser,
            tokenResultTask: Task<*>
        ) {
            if (tokenResultTask.isSuccessful) {
                presenter.loginToServer(
                    user.uid,
                    (tokenResultTask.result as GetTokenResult).token,
                    user.displayName,
                    user.phoneNumber,
                    user.photoUrl.toString(),
                    user.email,
                    "google"
                )
            } else {
                presenter.view.onLoginFailed(ResourceUtils.getString2(R.string.generic_error_note))
            }
        }

        private fun onFacebookTokenResult(
            presenter: LoginPresenterImpl,
            user: FirebaseUser,
            accessToken: AccessToken,
            tokenResultTask: Task<*>
        ) {
            if (tokenResultTask.isSuccessful) {
                // This is the Firebase ID token, not the Facebook token, that the server receives.
                val token = (tokenResultTask.result as GetTokenResult).token
                val name = user.displayName
                val phone = user.phoneNumber
                // Facebook photo url with size and access token parameters
                val photoUrl = String.format("%s?height=500&access_token=%s", user.photoUrl.toString(), accessToken.token)
                presenter.loginToServer(
                    user.uid,
                    token,
                    name,
                    phone,
                    photoUrl,
                    user.email,
                    "facebook"
                )
            } else {
                presenter.view.onLoginFailed(ResourceUtils.getString2(R.string.generic_error_note))
            }
        }
    }

    override fun loginWithFacebook() {
        // The viewer is cast to Fragment, so an activity viewer throws ClassCastException here.
        // The requested read permissions are email, public_profile and user_friends.
        LoginManager.getInstance().logInWithReadPermissions(view.getViewer() as Fragment, listOf("email", "public_profile", "user_friends"))
    }

    override fun loginWithGoogle() {
        // Progress is shown before Google's intent launches. The outcome comes back through
        // onActivityResult with RC_SIGN_IN.
        view.showProgress()
        val signInIntent = googleSignInClient.signInIntent
        view.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Arguments map positionally onto authenticate; the device-id slot and the slot after it are
     * null for social logins.
     */
    private fun loginToServer(
        uid: String?,

        token: String?,  //firebase id token

        displayName: String?,  //user name

        phoneNumber: String?,

        photoUrl: String,  //photo url

        email: String?,

        provider: String?
    ) {
        ApiClient.instance.create(AppApi::class.java)
            .authenticate(
                uid,
                token,
                displayName,  //user name
                phoneNumber,
                photoUrl,  //photo url
                email,
                null, null, provider //login provider
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(view.bindAutoDispose())
            .subscribe({ response ->
                onServerLoginResult(this, response)
            }
            ) { e ->
                onLoginError(this, e)
            }
    }

    private fun fetchMainInfo() {
        // Reads the stored install referrer, or an empty string when none was saved.
        val lastReferer = defaultPrefs.getString("install_referer", "")
        ApiClient.instance.create(AppApi::class.java)
            .reportRewardedReferral(lastReferer)
            .flatMap { response: ApiResponse<String> ->
                if (!ApiResponseHandler.handleError(response)) {
                    return@flatMap ApiClient.instance.create(AppApi::class.java)
                        .mainInfo
                } else {
                    return@flatMap Observable.error<ApiResponse<MainInfoModel>>(IllegalArgumentException("query order error"))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(view.bindAutoDispose())
            .subscribe({ response ->
                onMainInfoResult(this, response)
            }
            ) { e ->
                onMainInfoError(this, e)
            }
    }
}
