/*
 * Shows a non-cancelable, full-width dialog that lists permission groups from PermissionModel, one
 * row per group, and lets the user request all of them at once or one group at a time. After the
 * view is created, initData gets the model and observes its permissionStatus. It then seeds the
 * model with PermissionSets.ALL_PERMISSIONS, and each emission rebuilds the list adapter and sets
 * the button to Confirm or Retry. onResume asks the model to recheck grants, so the rows and the
 * label follow what the user allowed while away. Every dismissal runs callback.
 */
package com.fendelix.lite.module.permission

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewBinder
import util.ActivityUtils
import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.BaseDialogFragment
import com.fendelix.lite.databinding.FragmentPermissionDialogBinding
import com.fendelix.lite.databinding.ItemPermissionStatusBinding
import permission.PermissionRequest
import permission.PermissionSets
import pub.devrel.easypermissions.EasyPermissions
import java.util.ArrayList

class PermissionDialogFragment : BaseDialogFragment() {
    private lateinit var permissionModel: PermissionModel
    private lateinit var binding: FragmentPermissionDialogBinding
    /**
     * Runs from onDismiss on every dismissal, whether it comes from the close icon, the Confirm
     * button or an empty status list.
     */
    var callback: (() -> Unit)? = null

    private fun initData() {
        permissionModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(PermissionModel::class.java)
            .also {
            // The observer is tied to viewLifecycleOwner, so initData can only run once the view
            // exists, which is why onViewCreated calls it.
            it.permissionStatus.observe(viewLifecycleOwner) { status ->
                if (status.isNullOrEmpty()) {
                    // A null or empty list means no requested permission matched a row, so there
                    // is nothing to show.
                    dismissAllowingStateLoss()
                } else {
                    binding.rvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    // Each emission builds a new adapter over a copy of the list instead of
                    // updating the old adapter.
                    binding.rvList.adapter =
                        object : AbstractAdapter<PermissionRequest>(requireContext(), ArrayList(status)) {
                            override fun createViewHolder(viewType: Int): ItemViewBinder<PermissionRequest> {
                                return PermissionStatusViewHolder()
                            }
                        }
                }

                if (!ActivityUtils.isAlive(activity)) return@observe

                // The label depends on the whole set, not on the rows shown: it reads Confirm only
                // when every permission in ALL_PERMISSIONS is held.
                if (EasyPermissions.hasPermissions(requireContext(), *PermissionSets.ALL_PERMISSIONS)) {
                    binding.btnRequest.setText(R.string.common_Confirm)
                } else {
                    binding.btnRequest.setText(R.string.common_Retry)
                }
            }
        }
        // This seeds the list, and the observer above gets this value once the view lifecycle is
        // started.
        permissionModel.init(PermissionSets.ALL_PERMISSIONS.toList())

        // 授权事件
        binding.btnRequest.setOnClickListener {
            // When everything is granted the button only closes the dialog. Otherwise it asks for
            // the full set in one system request, with an empty rationale and request code 0.
            if (EasyPermissions.hasPermissions(requireActivity(), *PermissionSets.ALL_PERMISSIONS)) {
                dismissAllowingStateLoss()
            } else {
                EasyPermissions.requestPermissions(requireActivity(), "", 0, *PermissionSets.ALL_PERMISSIONS)
            }
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog theme must be set here, before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.app_Theme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle()
        // Back presses and taps outside the dialog cannot dismiss it, so only the close icon, the
        // button or an empty list can.
        isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_dialog, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // permissionModel is set in onViewCreated, which runs before onResume, so this recheck
        // picks up grants that changed while the fragment was paused.
        permissionModel.checkStatus()
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the dialog window exists by then: full width, content
        // height, centered.
        dialog?.window?.let {
            it.attributes = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Any exception from showing is swallowed, so a failed show leaves no dialog and callback
     * never runs.
     */
    fun show(manager: FragmentManager) {
        try {
            super.show(manager, "PermissionDialogFragment")
        } catch (e: Exception) {

        }
    }

    /**
     * An inner class, so each row can reach requireActivity for its own request.
     */
    inner class PermissionStatusViewHolder : ItemViewBinder<PermissionRequest> {
        private lateinit var statusBinding: ItemPermissionStatusBinding

        override fun bindViewData(position: Int, model: PermissionRequest, extra: Int) {
            statusBinding.ivLabel.setImageResource(model.messageRes)
            statusBinding.tvLabel.setText(model.requestCode)
            // Granted rows are drawn disabled and show a selected status icon, while ungranted
            // rows stay enabled.
            statusBinding.ivLabel.isEnabled = !model.isGranted
            statusBinding.tvLabel.isEnabled = !model.isGranted
            statusBinding.root.isEnabled = !model.isGranted
            statusBinding.ivStatus.isSelected = model.isGranted
            // The listener is set on every row, so a tap requests only that row's permissions.
            statusBinding.root.setOnClickListener {
                EasyPermissions.requestPermissions(requireActivity(), "", 0, *model.permissions)
            }
        }

        override fun findViews(viewContainer: View, viewType: Int) {
            // statusBinding is lateinit, so this must run before bindViewData.
            statusBinding = ItemPermissionStatusBinding.bind(viewContainer)
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_permission_status, parentView, false)
        }
    }
}
