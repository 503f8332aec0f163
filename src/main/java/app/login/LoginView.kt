/*
 * Screen contract for login: progress, failure and success callbacks, and starting Google's
 * sign-in intent.
 */
package app.login

import android.content.Intent

import app.base.AutoDisposeViewer as Viewer

interface LoginView : Viewer {

    fun showProgress()

    fun onLoginFailed(reason: String?)

    fun onLoginSuccess()

    fun startActivityForResult(signInIntent: Intent, rcSignIn: Int)

}
