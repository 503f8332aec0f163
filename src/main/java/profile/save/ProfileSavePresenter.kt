/*
 * Implements the profile-save contract for a view. fetchCurrentUser runs a blocking request and
 * turns any failure into an error response. saveProfile sends only the non-empty fields. After a
 * successful update it reloads the user's profile, and it delivers the result to the view on the
 * main thread. The subscription is bound to the view through bindAutoDispose, and every outcome
 * hides the progress shown at the start.
 */
package profile.save

import android.text.TextUtils
import app.api.ApiResponseHandler
import app.api.AppApi
import network.ApiClient
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.ApiResponse
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.user.LoginUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfileSavePresenter(private val view: ProfileSaveView) : ProfileSaveContract {

    override fun fetchCurrentUser(): ApiResponse<LoginUser> {
        return try {
            // execute() blocks the calling thread until the response arrives.
            val api = ApiProvider.iAccountApi
            val loginUser = UserCenter.loginUser
            // With no logged-in user, null is sent as the user id.
            val response = api.getProfile(if (loginUser == null)
                null else loginUser.userId).execute().body()!!
            // A flagged response is replaced by a bare error response, so its payload is dropped.
            if (ApiResponseHandler.handleError(response)) {
                ApiResponse<LoginUser>().apply { isError = true }
            } else {
                response
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse<LoginUser>().apply { isError = true }
        }
    }

    override fun saveProfile(avatar: String?, username: String?, gender: String?, birthday: String?, intro: String?) {
        view.showProgress()
        // Null or empty fields are left out. For example, username "Ann" with gender "" sends only
        // username.
        val params = hashMapOf<String, String>()
        if (!TextUtils.isEmpty(username)) params["username"] = username!!
        if (!TextUtils.isEmpty(gender)) params["gender"] = gender!!
        if (!TextUtils.isEmpty(birthday)) params["birthday"] = birthday!!
        if (!TextUtils.isEmpty(intro)) params["intro"] = intro!!
        if (!TextUtils.isEmpty(avatar)) params["avatar"] = avatar!!
        ApiClient.retrofit.create(AppApi::class.java)
            .updateProfile(params)
            .flatMap { response: ApiResponse<String> ->
                if (!response.isError) {
                    // 保存成功
                    val appApi = ApiClient.retrofit.create(AppApi::class.java)
                    // The profile is reloaded so the view receives a LoginUser instead of the
                    // update's String payload.
                    return@flatMap appApi.getUserProfile(UserCenter.userId)
                } else {
                    // Failure is wrapped as ApiResponse<LoginUser> so both branches emit the same
                    // type.
                    val userApiResponse = ApiResponse<LoginUser>().apply {
                        isError = true
                        msg = "save failed"
                    }
                    return@flatMap Observable.just(userApiResponse)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(view.bindAutoDispose())
            .subscribe({ response ->
                if (ApiResponseHandler.handleError(response) || response.data == null) {
                    // Reached when handleError flags the response or data is null. The response's
                    // msg is passed on, such as "save failed" for a rejected update.
                    view.hideProgress()
                    view.onSaveFailed(response.msg)
                } else {
                    view.hideProgress()
                    view.onSaveSuccess(response.data!!)
                }
            }, { e ->
                view.hideProgress()
                // Any stream error, from either request, maps to one fixed message.
                view.onSaveFailed("unknow error")
            })
    }
}
