/*
 * Callbacks for save progress and result. bindAutoDispose comes from the inherited base viewer.
 */
package profile.save

import app.base.AutoDisposeViewer as BaseView
import com.fendelix.lite.data.model.user.LoginUser

interface ProfileSaveView : BaseView {

    fun showProgress()

    fun hideProgress()

    fun onSaveSuccess(user: LoginUser)

    fun onSaveFailed(msg: String)

}
