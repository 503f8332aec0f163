package app.api;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.ListItemData;
import com.fendelix.lite.data.model.anchor.AnchorDetail;
import com.fendelix.lite.data.model.anchor.AnchorInfo;
import com.fendelix.lite.data.model.anchor.MediaInfo;
import com.fendelix.lite.data.model.chat.UnitPrice;
import com.fendelix.lite.data.model.faceu.UserClickLikeResponse;
import com.fendelix.lite.data.model.match.MatchAnchorItem;
import com.fendelix.lite.data.model.user.User;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 和主播有关的请求
 */
public interface AnchorApi {

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("/user/{uid}/report")
    Observable<ApiResponse<String>> reportUser(@Path("uid") String uid, @Field("reasonid") int reasonId, @Field("reason") String content);

    /**
     * 获取女主播列表
     */
    @GET("/anchors")
    Call<ApiResponse<ListItemData<AnchorInfo>>> getAnchors(@Query("l") String location,
                                                           @Query("p") int p,
                                                           @Query("pagesize") int pagesize);

    /**
     * 获取开播中的主播列表
     */
    @GET("/anchors/oncam")
    Observable<ApiResponse<ListItemData<MatchAnchorItem>>> getOnCamAnchors(@Query("p") int p,
                                                                                     @Query("pagesize") int pagesize);

    /**
     * 搜索
     */
    @GET("/search")
    Call<ApiResponse<ListItemData<AnchorInfo>>> searchAnchors(@Query("q") String keyword,
                                                              @Query("p") int p,
                                                              @Query("pagesize") int pagesize);

    /**
     * 获取单视频价格列表
     */
    @GET("/anchors/price")
    Observable<ApiResponse<ListItemData<UnitPrice>>> getUnitPrices();

    /**
     * 添加关注
     */
    @POST("/user/{uid}/follow")
    Observable<ApiResponse<String>> followUser(@Path("uid") String uid);

    /**
     * 取消关注
     */
    @POST("/user/{uid}/unfollow")
    Observable<ApiResponse<String>> unfollowUser(@Path("uid") String uid);

    /**
     * 主播点赞
     */
    @POST("/user/{uid}/like")
    Observable<ApiResponse<UserClickLikeResponse>> likeUser(@Path("uid") String uid);

    /**
     * 拉黑
     */
    @POST("/user/{uid}/blacklist")
    Observable<ApiResponse<String>> blacklistUser(@Path("uid") String uid);

    /**
     * 取消拉黑
     */
    @POST("/user/{uid}/unblacklist")
    Observable<ApiResponse<String>> unblacklistUser(@Path("uid") String uid);

    /**
     * 获取网红信息
     */
    @GET("/users/{uid}")
    Call<ApiResponse<AnchorDetail>> getAnchorDetail(@Path("uid") String uid);

    /**
     * 获取我的黑名单
     */
    @GET("/my/blacklists")
    Call<ApiResponse<ListItemData<User>>> getBlacklist();

    /**
     * 取消置顶
     */
    @POST("/user/{uid}/untop")
    Observable<ApiResponse<String>> untopUser(@Path("uid") String uid);

    /**
     * 获取用户的相册资源
     */
    @GET("/user/{uid}/albums")
    Call<ApiResponse<ListItemData<MediaInfo>>> getUserMediaCall(@Path("uid") String uid,
                                                                @Query("type") String type,
                                                                @Query("p") int p,
                                                                @Query("pagesize") int pagesize);

    /**
     * 获取用户的相册资源
     */
    @GET("/user/{uid}/albums")
    Observable<ApiResponse<ListItemData<MediaInfo>>> getUserMedia(@Path("uid") String uid,
                                                                            @Query("type") String type,
                                                                            @Query("p") int p,
                                                                            @Query("pagesize") int pagesize);

    /**
     * 获取多个用户信息
     */
    @GET("/users/multiple")
    Observable<ApiResponse<ArrayList<User>>> getUsersByIds(@Query("uids") String uids);

    /**
     * 获取主播详细信息
     */
    @GET("/users/{uid}")
    Observable<ApiResponse<AnchorInfo>> getAnchorInfo(@Path("uid") String uid);

    /**
     * 获取自动匹配主播信息
     */
    @GET("/chat/video/autocall")
    Observable<ApiResponse<AnchorInfo>> getAutoCallAnchor();
}
