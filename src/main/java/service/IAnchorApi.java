/*
 * Declares the anchor listing, user state and follow endpoints for Retrofit. Paged lists take p
 * and pagesize. uid values are URL-encoded into the path.
 */
package service;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.ListItemData;
import com.fendelix.lite.data.model.anchor.AnchorInfo;
import com.fendelix.lite.data.model.match.MatchAnchorItem;
import com.fendelix.lite.data.model.user.User;

import java.util.ArrayList;

import app.api.AnchorApi;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The anchor endpoints of AnchorApi, plus the forms ApiProvider's callers use. */
public interface IAnchorApi extends AnchorApi {

    @GET("/anchors")
    Call<ApiResponse<ListItemData<AnchorInfo>>> getAnchorList(@Query("l") String location, @Query("p") int p, @Query("pagesize") int pagesize);

    @GET("/anchors/oncam")
    Observable<ApiResponse<ListItemData<MatchAnchorItem>>> getMatchAnchors(@Query("p") int p, @Query("pagesize") int pagesize);

    /**
     * uids is sent as one query value, so the caller must already have joined any list into a
     * single string.
     */
    @GET("/users/multiple")
    Observable<ApiResponse<ArrayList<User>>> getUserStates(@Query("uids") String uids);

    /**
     * follow and followAnchor map to the same endpoint and send the same request, so either name
     * gives the same call.
     */
    @POST("/user/{uid}/follow")
    Observable<ApiResponse<String>> follow(@Path("uid") String uid);

    @POST("/user/{uid}/follow")
    Observable<ApiResponse<String>> followAnchor(@Path("uid") String uid);

    /**
     * unfollow and unFollowAnchor are likewise one endpoint under two names.
     */
    @POST("/user/{uid}/unfollow")
    Observable<ApiResponse<String>> unfollow(@Path("uid") String uid);

    @POST("/user/{uid}/unfollow")
    Observable<ApiResponse<String>> unFollowAnchor(@Path("uid") String uid);

    /**
     * unTop and unTopAnchor likewise send the same request.
     */
    @POST("/user/{uid}/untop")
    Observable<ApiResponse<String>> unTop(@Path("uid") String uid);

    @POST("/user/{uid}/untop")
    Observable<ApiResponse<String>> unTopAnchor(@Path("uid") String uid);
}
