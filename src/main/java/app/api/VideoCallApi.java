package app.api;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.call.CreateVideoCallModel;
import com.fendelix.lite.data.model.call.EndVideoCallModel;
import com.fendelix.lite.data.model.call.RtmTokenModel;
import com.fendelix.lite.data.model.call.SyncVideoCallModel;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 通话相关请求
 */
public interface VideoCallApi {

    /**
     * 获取创建视频通话信息
     */
    @FormUrlEncoded
    @POST("/chat/video/call")
    Observable<ApiResponse<CreateVideoCallModel>> createVideoCall(@Field("uid") String uid, @Field("raise_type") int raiseType);

    /**
     * 启动视频通话
     */
    @FormUrlEncoded
    @POST("/chat/video/start")
    Observable<ApiResponse<SyncVideoCallModel>> startVideoCall(@Field("channel") String channel);

    /**
     * 加入视频通话
     */
    @FormUrlEncoded
    @POST("/chat/video/join")
    Observable<ApiResponse<String>> joinVideoCall(@Field("channel") String channel);

    /**
     * 离开视频通话
     */
    @FormUrlEncoded
    @POST("/chat/video/leave")
    Observable<ApiResponse<String>> leaveVideoCall(@Field("channel") String channel);

    /**
     * 结束视频通话
     */
    @FormUrlEncoded
    @POST("/chat/video/end")
    Observable<ApiResponse<EndVideoCallModel>> endVideoCall(@Field("channel") String channel, @Field("type") int type);

    /**
     * 拒绝视频通话
     */
    @FormUrlEncoded
    @POST("/chat/video/refuse")
    Observable<ApiResponse<String>> refuseVideoCall(@Field("channel") String channel);

    /**
     * 取消视频通话
     */
    @FormUrlEncoded
    @POST("/chat/video/cancel")
    Observable<ApiResponse<String>> cancelVideoCall(@Field("channel") String channel);

    /**
     * 获取同步视频通话信息
     */
    @FormUrlEncoded
    @POST("/chat/video/sync")
    Observable<ApiResponse<SyncVideoCallModel>> syncVideoCall(@Field("channel") String channel);

    /**
     * 获取Agora RTM Token
     */
    @GET("/agora/rtm/token")
    Observable<ApiResponse<RtmTokenModel>> getRtmToken();

    /**
     * 接受Robot来电
     */
    @FormUrlEncoded
    @POST("/robot/vv/accept")
    Observable<ApiResponse<String>> acceptRobotCall(@Field("robotid") String robotId);

    /**
     * 挂断Robot来电
     */
    @FormUrlEncoded
    @POST("/robot/vv/hangup")
    Observable<ApiResponse<String>> hangUpRobotCall(@Field("robotid") String robotId);
}
