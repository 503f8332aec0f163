/*
 * Runs the login screen: the view binding is inflated in createContentView, buttons are wired in
 * onViewCreated, and Google and Facebook sign-in go to the presenter from createPresenter, which
 * reports back through the LoginView callbacks. Google and Facebook login only start once the
 * policy checkbox is ticked. Account login instead opens an AccountLoginFragment dialog with its
 * own callback. Both success paths call navigationToHome and then press back to close the host
 * activity's current screen. Activity results are passed on to the presenter.
 */
package com.fendelix.lite.module.user.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentLoginBinding
import com.fendelix.lite.module.home.AlioHomeActivity
import app.login.LoginPresenter
import app.login.LoginPresenterImpl
import app.login.LoginView
import util.ActivityUtils
import util.ResourceUtils
import app.util.ToastHelper as ToastUtils

class LoginFragment : BaseFragment<LoginPresenter>(), LoginView {
    /**
     * Assigned in createContentView, so it must not be read before the view exists.
     */
    private lateinit var mFragmentLoginBinding: FragmentLoginBinding
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentLoginBinding = FragmentLoginBinding.inflate(inflater, container, false)
        return mFragmentLoginBinding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaching this fragment goes to the presenter after the base handling,
        // whatever the request code.
        mPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun showProgress() {
        showProgress(
            content = ResourceUtils.getString(R.string.loading)
        )
    }

    override fun onLoginSuccess() {
        // With no mActivity, the progress indicator is left as is and no toast or navigation
        // happens.
        if (mActivity == null) {
            return
        }
        hideProgress()
        ToastUtils.showShort(context, R.string.action_login_success)
        // The next screen is started before the back press finishes this one.
        navigationToHome()
        mActivity?.onBackPressed()
    }

    override fun onLoginFailed(message: String?) {
        if (mActivity == null) {
            return
        }
        hideProgress()
        ToastUtils.showMessage(context, message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragmentLoginBinding.loginClose.setOnClickListener { onClickClose() }
        mFragmentLoginBinding.llGoogle.setOnClickListener { onClickGoogle() }
        mFragmentLoginBinding.llFacebook.setOnClickListener { onClickFaceBook() }
        // Unlike the Google and Facebook buttons, this path does not check cbAgreePolicy.
        mFragmentLoginBinding.llUserId.setOnClickListener { onClickAccountLogin() }
        renderPolicy()
    }

    private fun onClickAccountLogin() {
        AccountLoginFragment().apply {
            // This success path only navigates and closes; it shows no toast and hides no progress
            // here.
            setCallback(object : AccountLoginFragment.LoginCallback {
                override fun onLoginSuccess() {
                    navigationToHome()
                    this@LoginFragment.mActivity?.onBackPressed()
                }
            })
        }.show(childFragmentManager, "AccountLoginFragment")
    }

    private fun onClickFaceBook() {
        if (mFragmentLoginBinding.cbAgreePolicy.isChecked) {
            mPresenter?.loginWithFacebook()
        } else {
            ToastUtils.showShort(requireContext(), R.string.policy_tips)
        }
    }

    private fun onClickGoogle() {
        if (mFragmentLoginBinding.cbAgreePolicy.isChecked) {
            mPresenter?.loginWithGoogle()
        } else {
            ToastUtils.showShort(requireContext(), R.string.policy_tips)
        }
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenterImpl(this)
    }

    private fun onClickClose() {
        requireActivity().onBackPressed()
    }

    private fun renderPolicy() {
        val terms = ResourceUtils.getString(R.string.terms)
        val policy = ResourceUtils.getString(R.string.privacy)
        val total = ResourceUtils.getString(R.string.terms_policy)
        val spannable = SpannableString(total)
        // Finds the first case-sensitive match, for example total "Agree to Terms and Privacy"
        // with terms "Terms" gives index 9 and a span over [9, 14).
        var startIndex = total.indexOf(terms, 0, false)
        var spanLength = terms.length
        // If the text is not found, indexOf gives -1 and the text is shown without that link.
        if (startIndex >= 0 && startIndex + spanLength <= total.length) {
            spannable.setSpan(object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = ResourceUtils.getColor(R.color.colorAccent)
                    textPaint.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                    ActivityUtils.openUrl(widget.context, "https://app.example/terms")
                }
            }, startIndex, startIndex + spanLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The search starts at 0 again, so if the privacy text sits inside the terms text, the two
        // spans overlap.
        startIndex = total.indexOf(policy, 0, false)
        spanLength = policy.length
        if (startIndex >= 0 && startIndex + spanLength <= total.length) {
            spannable.setSpan(object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = ResourceUtils.getColor(R.color.colorAccent)
                    textPaint.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                    ActivityUtils.openUrl(widget.context, "https://app.example/privacy")
                }
            }, startIndex, startIndex + spanLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the TextView does not pass touches to ClickableSpan.onClick.
        mFragmentLoginBinding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        mFragmentLoginBinding.tvPolicy.text = spannable
    }

    private fun onClickVisitor() {
        mPresenter?.loginAsGuest()
    }

    private fun navigationToHome() {
        val intent = mActivity?.intent
        // "from" is read from the host activity's intent extras, not from this fragment's
        // arguments.
        val from = intent?.extras?.getString("from")
        // Started from the splash screen with a link: only an app link is opened, home is skipped either way
        if ("SplashActivity" == from && intent?.data != null) {
            if (intent.data?.scheme != null) {
                if ("aliolite" == intent.data?.scheme) {
                    // Re-reads data so it can be a non-null Uri; if it is null after all, nothing
                    // is opened.
                    val uri: Uri = intent.data ?: return
                    val resultIntent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(resultIntent)
                }
                // Any other scheme also returns here, so neither the link nor home is opened.
                return
            }
        }
        AlioHomeActivity.launch(requireContext(), null)
    }

    companion object {
        /**
         * Stores the bundle, such as one from createArgument, as the fragment's arguments.
         */
        fun newInstance(arguments: Bundle?): Fragment {
            val fragment = LoginFragment()
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun createArgument(from: String?): Bundle {
            val arguments = Bundle()
            // A null value is stored under "from" as a null entry.
            arguments.putString("from", from)
            return arguments
        }

        /**
         * Same bundle as createArgument; kept as a second name.
         */
        fun newBundle(from: String?) = createArgument(from)
    }
}
