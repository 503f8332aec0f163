/*
 * A full-screen login dialog that cannot be cancelled: it collects an id and a password, then runs
 * two network calls in sequence. Text watchers copy the trimmed field text into mUserId and mPwd,
 * and they enable the login view only while both are non-empty. A login click sends both values;
 * on success the user is stored in UserCenter and fetchMainInfo runs. fetchMainInfo reports the
 * stored referrer and then loads main info. Only after main info is saved does the dialog close
 * and notify the callback registered through setCallback. Both request chains are tied to the
 * fragment lifecycle through AutoDispose.
 */
package com.fendelix.lite.module.user.account

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.api.ApiResponseHandler
import app.api.AppApi
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from
import app.bootstrap.AppBootstrap
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseDialogFragment
import com.fendelix.lite.data.model.config.MainInfoModel
import com.fendelix.lite.data.model.user.LoginUser
import com.fendelix.lite.databinding.DialogAccountLoginBinding
import com.fendelix.lite.helper.getDefaultPrefs
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import network.ApiClient
import app.util.ToastHelper as ToastUtils

class AccountLoginFragment : BaseDialogFragment() {

    /**
     * Holds trimmed field text and is written only by the text watchers. It is null before the
     * first edit, which TextUtils.isEmpty treats as empty.
     */
    private var mPwd: String? = null
    private var mUserId: String? = null
    private lateinit var binding: DialogAccountLoginBinding
    private var mCallback: LoginCallback? = null
    /**
     * Starts false, so the password field opens masked; the eye icon flips it.
     */
    private var passwordVisible: Boolean = false

    interface LoginCallback {
        fun onLoginSuccess()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle()
        // Back presses and outside touches do not close the dialog; only the back icon or a
        // completed login dismisses it.
        isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_login, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, where the dialog window exists, so the window is stretched to fill the
        // screen in both directions.
        dialog?.window?.apply {
            val params = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            attributes = params
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.headSpace)

        setSansTypeface(binding.etPw)

        binding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Both fields start empty, so login begins disabled until the watchers see text in each.
        binding.viewLogin.isEnabled = false
        binding.viewLogin.setOnClickListener {
            loginWithPwd()
        }
        // Applies the masked input type before any toggle.
        refreshEtPwd()
        binding.ivEye.setOnClickListener {
            passwordVisible = !passwordVisible
            refreshEtPwd()
            // Puts the cursor back at the end of the text after the input type changes.
            binding.etPw.setSelection(binding.etPw.text.length)
            binding.ivEye.setImageResource(
                if (passwordVisible) {
                    R.drawable.common_icon_eye_open
                } else {
                    R.drawable.common_icon_eye_off
                }
            )
        }

        binding.etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    binding.ivDeleteId.visibility = if (editable.isEmpty()) View.INVISIBLE else View.VISIBLE
                    // The trim predicate strips leading and trailing spaces and control
                    // characters, e.g. "  abc \n" becomes "abc". A field holding only spaces
                    // therefore counts as empty.
                    this@AccountLoginFragment.mUserId = editable.toString().trim { it <= ' ' }
                    // Both watchers apply the same rule, so editing either field can enable or
                    // disable login.
                    binding.viewLogin.isEnabled = !TextUtils.isEmpty(mUserId) && !TextUtils.isEmpty(mPwd)
                }
            }
        })

        binding.etPw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    binding.ivDeletePw.visibility = if (editable.isEmpty()) View.INVISIBLE else View.VISIBLE
                    binding.ivEye.visibility = if (editable.isEmpty()) View.INVISIBLE else View.VISIBLE
                    this@AccountLoginFragment.mPwd = editable.toString().trim { it <= ' ' }
                    binding.viewLogin.isEnabled = (!TextUtils.isEmpty(mUserId) && !TextUtils.isEmpty(mPwd))
                }
            }
        })

        binding.ivDeleteId.setOnClickListener {
            // Clearing the text fires the watcher, which hides this icon and disables login.
            binding.etId.setText("")
        }
        binding.ivDeletePw.setOnClickListener {
            binding.etPw.setText("")
        }
    }

    private fun refreshEtPwd() {
        binding.etPw.inputType = if (passwordVisible) {
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        // Changing the input type can replace the typeface, so it is applied again after every
        // switch.
        setSansTypeface(binding.etPw)
    }

    private fun setSansTypeface(textView: TextView?) {
        textView?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread. A response counts as
     * success only when handleError returns false and data is non-null. Any other response, or a
     * thrown error, shows the network error toast and leaves the dialog open.
     */
    private fun loginWithPwd() {
        ApiClient.instance.create(AppApi::class.java)
            .login(mUserId, mPwd, "73")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(from(lifecycle)))
            .subscribe({
                if (!ApiResponseHandler.handleError(it) && it.data != null) {
                    val loginUser = it.data as LoginUser
                    UserCenter.instance.saveLoginUser(loginUser)
                    fetchMainInfo()
                } else {
                    ToastUtils.showShort(AppBootstrap.appContext, R.string.msg_network_error)
                }
            }, {
                ToastUtils.showShort(AppBootstrap.appContext, R.string.msg_network_error)
            })
    }

    private fun fetchMainInfo() {
        // Reads the referrer from default prefs, falling back to an empty string when the key is
        // absent.
        val referrer = getDefaultPrefs().getString("install_referer", "") as String
        ApiClient.instance.create(AppApi::class.java)
            .reportRewardedReferral(referrer)
            .flatMap {
                if (!ApiResponseHandler.handleError(it)) {
                    return@flatMap ApiClient.instance.create(AppApi::class.java).mainInfo
                } else {
                    return@flatMap Observable.error(IllegalArgumentException("post deeplink error"))
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(from(lifecycle)))
            .subscribe({
                if (!ApiResponseHandler.handleError(it) && it.data != null) {
                    UserCenter.instance.setMainInfo(it.data as MainInfoModel)
                    // The dialog is dismissed before the callback runs, and the success toast is
                    // shown last.
                    dismissAllowingStateLoss()
                    mCallback?.onLoginSuccess()
                    ToastUtils.showShort(AppBootstrap.appContext, R.string.msg_login_success)
                } else {
                    ToastUtils.showShort(AppBootstrap.appContext, R.string.msg_network_error)
                }
            }, {
                ToastUtils.showShort(AppBootstrap.appContext, R.string.msg_network_error)
            })
    }

    /**
     * Passing null clears the callback, so a later success only closes the dialog.
     */
    fun setCallback(callback: LoginCallback?) {
        mCallback = callback
    }

}
