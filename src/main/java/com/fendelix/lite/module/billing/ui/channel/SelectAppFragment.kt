/*
 * Shows a bottom-anchored dialog listing apps that can open a given URI; tapping one opens the URI
 * in that app's package, dismisses the dialog and then runs the callback. newInstance stores the
 * URI, app list and callback in plain fields, which the adapter and the item binder read later.
 */
package com.fendelix.lite.module.billing.ui.channel

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.base.ItemViewBinder
import app.pay.AppInfo
import util.ActivityUtils
import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.BaseDialogFragment
import com.fendelix.lite.databinding.FragmentSelectAppBinding
import com.fendelix.lite.databinding.ItemSelectAppBinding

class SelectAppFragment : BaseDialogFragment() {

    private lateinit var binding: FragmentSelectAppBinding
    private var appInfos: List<AppInfo>? = null
    private var uri: String? = null
    private var callback: (() -> Unit)? = null

    companion object {
        const val TAG = "SelectAppFragment"

        fun newInstance(uri: String, appInfos: List<AppInfo>, callback: (() -> Unit)?) =
            SelectAppFragment().also {
                it.appInfos = appInfos
                it.uri = uri
                it.callback = callback
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle()
        isCancelable = true
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_select_app,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is placed at the bottom here, at full width
        // and content height.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.Animation_AppCompat_Dialog)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no app list, for example when the fields were never set through newInstance, the
        // dialog closes at once.
        if (appInfos.isNullOrEmpty()) {
            dismiss()
            return
        }
        // The adapter gets a new mutable copy of the list; rows are bound by AppItemViewBinder.
        binding.rvItems.adapter =
            object : AbstractAdapter<AppInfo>(requireContext(), appInfos.orEmpty().toMutableList()) {
                override fun createViewHolder(viewType: Int): ItemViewBinder<AppInfo> =
                    AppItemViewBinder()
            }
    }

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    /**
     * Inner so each row can reach the fragment's uri, callback and dismiss; appInfo is set in
     * bindViewData and read in onClick.
     */
    inner class AppItemViewBinder : ItemViewBinder<AppInfo>, View.OnClickListener {

        private lateinit var itemBinding: ItemSelectAppBinding
        private lateinit var appInfo: AppInfo

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(
                R.layout.item_select_app,
                parentView,
                false
            )
        }

        override fun findViews(viewContainer: View, position: Int) {
            itemBinding = ItemSelectAppBinding.bind(viewContainer)
            // The whole row is the click target.
            itemBinding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Without a uri the tap does nothing and the dialog stays open.
            val u = uri ?: return
            val context = requireContext()
            ActivityUtils.openUriWithPackage(
                context,
                u,
                appInfo.packageName
            )
            // The callback runs only after the app was launched and the dialog dismissed.
            dismiss()
            callback?.invoke()
        }

        override fun bindViewData(position: Int, model: AppInfo, itemCount: Int) {
            appInfo = model
            itemBinding.ivIcon.setImageDrawable(model.drawable)
            itemBinding.tvName.text = model.appName
        }
    }
}
