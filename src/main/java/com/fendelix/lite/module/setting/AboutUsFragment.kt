/*
 * Builds the about page. The title bar reuses the shared blacklist title layout. The content view
 * shows the app name with its version and opens the terms and privacy pages through
 * ActivityUtils.openUrl.
 */
package com.fendelix.lite.module.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.ViewHolderMarker
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import util.ActivityUtils

/** Settings' "About us" (host type 8): app name and version, and the terms and privacy links. */
class AboutUsFragment : BaseFragment<ViewHolderMarker>() {

    override fun createTitleView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_title_blacklist, container, false)

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_about_us, container, false)
        val context = inflater.context
        // Reads this package's version name; a null name leaves the app name followed only by a
        // space.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        view.findViewById<TextView>(R.id.tv_version).text = getString(R.string.app_name) + " " + (version ?: "")
        view.findViewById<View>(R.id.tv_terms).setOnClickListener { ActivityUtils.openUrl(context, "https://app.example/terms") }
        view.findViewById<View>(R.id.tv_privacy).setOnClickListener { ActivityUtils.openUrl(context, "https://app.example/privacy") }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mToolbar comes from the base class and may be null, in which case no title is set.
        mToolbar?.setTbTitle(R.string.about_us)
    }

    companion object {
        @JvmStatic
        fun newBundle() = Bundle()

        /**
         * Passes the given bundle through as the arguments; newBundle supplies an empty one.
         */
        fun newInstance(args: Bundle?) = AboutUsFragment().apply { arguments = args }
    }
}
