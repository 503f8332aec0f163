package com.fendelix.lite.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.bootstrap.AppBootstrap
import app.db.BlockUser
import app.db.DBHelper
import app.dialog.BaseDialog
import app.event.EventBus
import app.event.UserIdPair
import util.ResourceUtils
import app.util.ToastHelper
import app.util.ToastHelper as ToastUtils
import com.fendelix.lite.R
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.user.User
import com.fendelix.lite.databinding.DialogReportUserBinding

class ReportUserDialog(context: Context, val user: User, val source: String?) : BaseDialog(context) {

    private lateinit var binding: DialogReportUserBinding
    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_report_user, container, false)
        val tvs = arrayOf(binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5, binding.tv6)
        for (i in tvs.indices) {
            tvs[i].setOnClickListener { selectItem(tvs, i, it) }
        }
        tvs[0].isSelected = true
        binding.tvId.text = ResourceUtils.getFormattedString(R.string.personal_page_android_with_gun, user.userId)
        binding.ivAvatar.setImageURI(user.avatar)
        binding.tvReport.setOnClickListener {
            submitReport(tvs)
        }
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        return binding.root
    }

    override fun applyFullScreenWindow(window: Window) {
        super.applyFullScreenWindow(window)
        window.setWindowAnimations(R.style.mdtec_center_dialog_anim)
    }

    private fun selectItem(views: Array<TextView>, index: Int, view: View?) {
        var i = 0
        for (textView in views) {
            textView.isSelected = i++ == index
        }
    }

    private var reporting = false
    private fun submitReport(views: Array<TextView>) {
        if (reporting) return
        reporting = true
        val position = views.indexOfFirst { it.isSelected }
        ApiProvider.checkAnchorInput(user.userId!!, position, "") {
            reporting = false
            if (it) {
                showToast()
                DBHelper.getInstance().createBlockUser(BlockUser(user.userId!!, true)) {
                    EventBus.post(UserIdPair(user.userId!!, source))
                }
            } else {
                ToastUtils.showShort(AppBootstrap.appContext, R.string.common_api_failed)
            }
        }
        dismissDialog()
    }

    private fun showToast() {
        val iconToast = ToastHelper.makeIconToast(
                context, ResourceUtils.getString(R.string.blocked), null,
                R.drawable.ic_toast_selected, Toast.LENGTH_LONG)
        iconToast.show()
    }
}
