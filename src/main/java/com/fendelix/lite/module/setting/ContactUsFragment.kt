/*
 * Shows a static contact screen by inflating fragment_contact_us through data binding and
 * returning its root as the content view. newInstance attaches whatever arguments it is given, and
 * createBundle supplies an empty bundle because the screen reads no arguments.
 */
package com.fendelix.lite.module.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.ViewHolderMarker
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentContactUsBinding

class ContactUsFragment : BaseFragment<ViewHolderMarker>() {

    /**
     * Assigned only in createContentView, so reading it before the view is created throws.
     */
    private lateinit var binding: FragmentContactUsBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false)
        return binding.root
    }


    companion object {
        @JvmStatic
        fun createBundle(): Bundle {
            val bundle = Bundle()
            return bundle
        }

        fun newInstance(args: Bundle?): ContactUsFragment {
            val fragment = ContactUsFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
