/*
 * Actions a login screen forwards to its presenter: guest, Facebook and Google sign-in, and
 * activity results.
 */
package app.login

import android.content.Intent

import app.base.ViewHolderMarker

interface LoginPresenter : ViewHolderMarker {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun loginAsGuest()

    fun loginWithFacebook()

    fun loginWithGoogle()

}
