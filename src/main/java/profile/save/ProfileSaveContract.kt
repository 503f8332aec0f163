/*
 * Presenter side of profile saving: a blocking current-user fetch and a save taking optional
 * profile fields.
 */
package profile.save

import app.base.ViewHolderMarker
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.model.user.LoginUser

interface ProfileSaveContract : ViewHolderMarker {

    fun fetchCurrentUser() : ApiResponse<LoginUser>

    fun saveProfile(avatar: String?, username: String?, gender: String?, birthday: String?, intro: String?)

}
