package app.api;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.ListItemData;
import com.fendelix.lite.data.model.account.UserAccount;
import com.fendelix.lite.data.model.billing.RewardModel;
import com.fendelix.lite.data.model.call.FakeScript;
import com.fendelix.lite.data.model.call.FakeVideoCall;
import com.fendelix.lite.data.model.chat.VideoHistoryInfo;
import com.fendelix.lite.data.model.config.AdConfig;
import com.fendelix.lite.data.model.config.ChatConfig;
import com.fendelix.lite.data.model.config.MainInfoModel;
import com.fendelix.lite.data.model.faceu.Balance;
import com.fendelix.lite.data.model.other.AliyunSTSResponse;
import com.fendelix.lite.data.model.other.BannerModel;
import com.fendelix.lite.data.model.other.TimTokenModel;
import com.fendelix.lite.data.model.user.LoginUser;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录、上传相关API
 */
public interface AppApi {

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("/account/login")
    Observable<ApiResponse<LoginUser>> login(@Field("account") String account,
                                                   @Field("password") String pwd,
                                                   @Field("appId") String appId);

    /**
     * 服务器验证第三方平台登录状态
     */
    @FormUrlEncoded
    @POST("/account/authenticate")
    Observable<ApiResponse<LoginUser>> authenticate(@Field("uid") String uid,
                                                          @Field("access_token") String accessToken,
                                                          @Field("diplayname") String displayName,
                                                          @Field("phonenumber") String phoneNumber,
                                                          @Field("photourl") String photoUrl,
                                                          @Field("email") String email,
                                                          @Field("udid") String udid,
                                                          @Field("password") String password,
                                                          @Field("platform") String platform);

    /**
     * 获取Profile信息
     */
    @GET("/my/profile")
    Call<ApiResponse<LoginUser>> getProfile(@Query("uid") String uid);


    /**
     * 心跳包
     */
    @POST("/account/heartbeat")
    Observable<ApiResponse<String>> heartbeat();

    /**
     * 删除账号
     */
    @POST("/account/delete")
    Observable<ApiResponse<String>> deleteAccount();

    /**
     * 获取阿里云OSS授权
     */
    @GET("/aliyun/sts")
    Call<ApiResponse<AliyunSTSResponse>> getAliyunSts();

    /**
     * 获取当前账户的可用余额
     */
    @GET("/my/balance")
    Call<ApiResponse<UserAccount>> getAccountBalance();

    /**
     * 获取robot视频列表
     */
    @GET("/robot/medias")
    Observable<ApiResponse<ArrayList<FakeVideoCall>>> getRobotMedias();

    /**
     * 获取自己的金币
     */
    @GET("/my/balance")
    Observable<ApiResponse<Balance>> getBalance();

    /**
     * 获取聊天配置
     */
    @GET("/chat/config")
    Observable<ApiResponse<ChatConfig>> getChatConfig();

    /**
     * 获取主数据信息
     */
    @GET("/my/maininfo")
    Observable<ApiResponse<MainInfoModel>> getMainInfo();

    /**
     * 根据类型获取轮播图
     */
    @GET("/advertising")
    Call<ApiResponse<ListItemData<BannerModel>>> getBanners(@Query("ks") String key);

    /**
     * 领取奖励
     */
    @GET("/reward")
    Observable<ApiResponse<RewardModel>> getReward(@Query("rewardType") int rewardType);

    /**
     * 根据uid获取我的Profile数据
     */
    @GET("/my/profile")
    Observable<ApiResponse<LoginUser>> getUserProfile(@Query("uid") String uid);

    /**
     * 上传观看激励视频结果
     */
    @POST("/task/watchad")
    Observable<ApiResponse<AdConfig>> watchAd();

    /**
     * 领取任务奖励金币
     */
    @FormUrlEncoded
    @POST("/task/do")
    Observable<ApiResponse<String>> doTask(@Field("taskid") String taskId);

    /**
     * 获取广告配置
     */
    @GET("/task/watchad")
    Observable<ApiResponse<AdConfig>> getWatchAdConfig();

    /**
     * 获取Tim鉴权Token
     */
    @GET("/tencent/tlssig")
    Observable<ApiResponse<TimTokenModel>> getTimToken();

    /**
     * 获取FaceU预设话术
     */
    @GET("/robot/aiam/speechs")
    Observable<ApiResponse<ListItemData<FakeScript>>> getFakeScripts(@Query("uid") String uid);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("/my/profile")
    Observable<ApiResponse<String>> updateProfile(@FieldMap Map<String, String> data);

    /**
     * FaceU免打扰接口
     */
    @FormUrlEncoded
    @POST("/donotdisturb")
    Observable<ApiResponse<String>> setDoNotDisturb(@Field("switch") String doNotDisturb);

    /**
     * 上传推送TOKEN
     */
    @FormUrlEncoded
    @POST("/device/token")
    Observable<ApiResponse<String>> uploadDeviceToken(@Field("token") String token);

    /**
     * 上报FaceU渠道数据
     */
    @FormUrlEncoded
    @POST("/firebase/rewarded-referral")
    Observable<ApiResponse<String>> reportRewardedReferral(@Field("params") String params);

    /**
     * 获取账户余额
     */
    @GET("/my/balance")
    Observable<ApiResponse<UserAccount>> getAccountBalanceObservable();

    /**
     * 开播
     */
    @FormUrlEncoded
    @POST("/my/oncams")
    Observable<ApiResponse<Balance>> getOnCams(@Field("uid") String uid);

    /**
     * 获取通话历史记录
     */
    @GET("/my/calls")
    Call<ApiResponse<ListItemData<VideoHistoryInfo>>> getCallHistory(@Query("p") int p,
                                                                     @Query("pagesize") int pagesize);
}
