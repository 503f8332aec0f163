/*
 * Edits text under a character limit, shows a used/limit counter and returns the trimmed result to
 * the host activity. Arguments come from createBundle via newInstance. onViewCreated reads them
 * and registers the fragment as its own TextWatcher, so every edit, including those made by
 * setText, runs through onTextChanged, which rewrites the text and toggles the confirm button.
 */
package com.fendelix.lite.module.user.info.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.base.ViewHolderMarker
import util.ResourceUtils
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentTextEditBinding
import java.util.regex.Pattern

class TextEditFragment : BaseFragment<ViewHolderMarker>(), TextWatcher {

    companion object {
        fun newInstance(bundle: Bundle?): TextEditFragment {
            val fragment = TextEditFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun createBundle(@StringRes titleRes: Int, limit: Int, text: String?, hint: String?): Bundle {
            val args = Bundle()
            args.putInt("titleRes", titleRes)
            args.putInt("limit", limit)
            args.putString("originText", text)
            args.putString("hint", hint)
            return args
        }
    }

    private var mLimit = 0
    private lateinit var mOriginText: String
    private lateinit var binding: FragmentTextEditBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_edit, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fallback of 10 applies only when there are no arguments at all; a bundle without the
        // key gives 0.
        mLimit = arguments?.getInt("limit") ?: 10
        mOriginText = arguments?.getString("originText", "") ?: ""

        arguments?.apply {
            val titleRes = getInt("titleRes", -1)
            binding.toolBar.setTbTitle(titleRes)
        }
        binding.toolBar.showTextConfirm()

        binding.toolBar.setOnConfirmClickListener {
            onClickConfirm()
        }

        if (mLimit > 22)
            binding.etText.minHeight = ResourceUtils.dpToPx(100.0f)
        binding.etText.addTextChangedListener(this)
        binding.etText.hint = arguments?.getString("hint")

        // Truncating before setText keeps mOriginText equal to the shown text, so the confirm
        // button starts disabled until the user changes something.
        if (mOriginText.length > mLimit)
            mOriginText = mOriginText.substring(0, mLimit)
        setText(mOriginText)
    }

    private fun onClickConfirm() {
        val resultIntent = Intent()
        // Surrounding whitespace is trimmed; with no attached activity nothing is returned.
        resultIntent.putExtra("text", binding.etText.text.toString().trim())
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    private fun setText(s: String) {
        binding.etText.setText(s)
        // Puts the cursor at the end; the onTextChanged call that setText triggers refreshes the
        // counter.
        binding.etText.setSelection(binding.etText.length())
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A trailing newline is removed, so "ab\n" becomes "ab"; returning leaves the counter to
        // the re-entrant call.
        if (s.isNotEmpty() && s[s.length - 1] == '\n') {
            val str = s.toString().substring(0, s.length - 1)
            setText(str)
            return
        }

        val length = s.toString().length
        if (length > mLimit) {
            val str = s.toString().substring(0, mLimit)
            setText(str)
        } else {
            // For example, 7 characters with a limit of 30 shows 7/30.
            val count = "$length/$mLimit"
            binding.tvLimit.text = count
        }

        // 有五位以上的连续数字，禁用确认按钮
        val matcher = Pattern.compile(".*\\d{5,}.*").matcher(s)
        // find matches the digit run anywhere, so "tel12345x" disables confirm even inside a
        // longer text.
        if (matcher.find()) {
            binding.toolBar.setTextConfirmEnabled(false)
            return
        }

        // Confirm is enabled only for text that is non-blank and differs from the starting text.
        if (TextUtils.isEmpty(s) || s.toString() == mOriginText || TextUtils.isEmpty(s.toString().trim())) {
            binding.toolBar.setTextConfirmEnabled(false)
        } else {
            binding.toolBar.setTextConfirmEnabled(true)
        }
    }

}
