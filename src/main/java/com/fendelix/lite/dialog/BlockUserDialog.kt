/*
 * Shows a user's avatar and formatted id with confirm and close buttons. On confirm it asks
 * ApiProvider.checkFollowing about that user. A true answer shows a success toast, stores a
 * BlockUser row through DBHelper and, once the write reports back, posts a UserIdPair event
 * carrying the user id. A false answer shows an error toast.
 */
package com.fendelix.lite.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.bootstrap.AppBootstrap
import listener.ResultListener as Callback
import com.fendelix.lite.R
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.user.User
import com.fendelix.lite.databinding.DialogBlockUserBinding
import app.db.BlockUser
import app.db.DBHelper
import app.dialog.BaseDialog
import app.event.EventBus
import app.event.UserIdPair
import util.ResourceUtils
import app.util.ToastHelper as ToastUtils

class BlockUserDialog(
  context: Context,
  val user: User,
) : BaseDialog(context) {
  private lateinit var binding: DialogBlockUserBinding

  override fun createContentView(
    inflater: LayoutInflater,
    frameLayout: FrameLayout,
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_block_user, frameLayout, false)
    binding.tvYes.setOnClickListener(::onConfirmClick)
    binding.ivClose.setOnClickListener(::onCloseClick)

    // A null or empty avatar hides the image view entirely instead of loading nothing into it.
    if (user.avatar.isNullOrEmpty()) {
      binding.ivAvatar.visibility = View.GONE
    } else {
      binding.ivAvatar.setImageURI(user.avatar)
    }

    binding.tvId.text = ResourceUtils.getFormattedString(
        R.string.id_formatted,
        user.userId,
    )

    return binding.root
  }

  override fun applyFullScreenWindow(window: Window) {
    super.applyFullScreenWindow(window)
    window.setWindowAnimations(R.style.PopupAnimation)
  }

  private fun onConfirmClick(view: View) {
    onClickBlockUser()
  }

  private fun onClickBlockUser() {    //    将该用户加入到黑名单里
    // userId is force-unwrapped, so a user without an id throws here before any request is made.
    ApiProvider.instance.checkFollowing(user.userId!!) {
      if (it) {
        ToastUtils.showShort(AppBootstrap.appContext, R.string.success_block)

        DBHelper
            .getInstance()
            .createBlockUser(
                BlockUser(user.userId!!, false),
                object : Callback<Boolean> {
                  // The Boolean result is not read, so the event is posted whatever the write
                  // reports.
                  override fun onResult(result: Boolean) {
                    EventBus.post(UserIdPair(user.userId!!))
                  }
                },
            )
      } else {
        ToastUtils.showShort(AppBootstrap.appContext, R.string.error_block)
      }
    }
    // This runs straight after checkFollowing is called, not inside its callback. That is why the
    // toasts use the application context rather than the dialog.
    dismissDialog()
  }

  private fun onCloseClick(view: View) {
    dismissDialog()
  }
}
