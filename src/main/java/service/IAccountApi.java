/*
 * Declares account endpoints for Retrofit. Call methods are run by the caller with execute or
 * enqueue. Observable methods go through the synchronous RxJava3 adapter on whatever thread
 * subscribes. Paths start with a slash, so they resolve against the host root and drop any path in
 * the base URL.
 */
package service;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.ListItemData;
import com.fendelix.lite.data.model.account.UserAccount;
import com.fendelix.lite.data.model.chat.VideoHistoryInfo;
import com.fendelix.lite.data.model.faceu.Balance;
import com.fendelix.lite.data.model.user.LoginUser;

import app.api.AppApi;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The account endpoints of AppApi, plus the forms ApiProvider's callers use. */
public interface IAccountApi extends AppApi {

    /**
     * Sends token as a query parameter, in addition to any token header the client adds.
     */
    @GET("/my/profile")
    Call<ApiResponse<LoginUser>> getUserInfo(@Query("token") String token);

    @GET("/my/balance")
    Call<ApiResponse<UserAccount>> getUserAccount();

    @GET("/my/calls")
    Call<ApiResponse<ListItemData<VideoHistoryInfo>>> videoHistory(@Query("p") int p, @Query("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("/my/oncams")
    Observable<ApiResponse<Balance>> consumeBalance(@Field("uid") String uid);
}
