package app.api;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.ListItemData;
import com.fendelix.lite.data.model.anchor.AnchorInfo;
import com.fendelix.lite.data.model.other.UpdateInfo;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints for follows, message replies, gift use and update checks. The paged call takes p and
 * pagesize as query parameters. getFollows returns a Retrofit Call, while the others return Observable.
 * The debug flag is sent as an int.
 */
public interface MiscApi {
    /**
     * 获取关注列表
     */
    @GET("/my/follows")
    Call<ApiResponse<ListItemData<AnchorInfo>>> getFollows(@Query("p") int p,
                                                           @Query("pagesize") int pagesize);

    /**
     * 回复消息
     */
    @FormUrlEncoded
    @POST("/my/msgs")
    Observable<ApiResponse<String>> replyToMessage(@Field("replyid") String replyId);

    /**
     * 消费礼物
     */
    @FormUrlEncoded
    @POST("/my/gift/consume")
    Observable<ApiResponse<String>> consumeGift(@Field("channel") String channel,
                                                      @Field("giftid") String giftId,
                                                      @Field("to_uid") String toUid);

    /**
     * 获取应用更新信息
     */
    @GET("/latest")
    Observable<ApiResponse<UpdateInfo>> getLatestUpdate(@Query("package") String pkgName,
                                                                  @Query("debug") int debugModule);

}
