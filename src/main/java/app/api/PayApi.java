package app.api;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.ListItemData;
import com.fendelix.lite.data.model.billing.ChannelCountryItem;
import com.fendelix.lite.data.model.billing.CreateOrderModel;
import com.fendelix.lite.data.model.billing.OrderStatusModel;
import com.fendelix.lite.data.model.billing.history.CoinsOutItem;
import com.fendelix.lite.data.model.billing.history.RechargeItem;
import com.fendelix.lite.data.model.billing.iab.IabSku;
import com.fendelix.lite.data.model.billing.pre.PayChannelItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 支付相关接口
 *
 */
public interface PayApi {

    /**
     * 获取支付渠道列表
     */
    @GET("/pay2/channel")
    Observable<ApiResponse<ListItemData<PayChannelItem>>> getPayChannels(@Query("pid") String productId,
                                                                                   @Query("countryCode") String countryCode,
                                                                                   @Query("spm") String spm);

    /**
     * 获取可支付商品列表
     */
    @GET("/pay2/products")
    Observable<ApiResponse<ArrayList<IabSku>>> getProducts(@Query("countryCode") String countryCode);

    /**
     * 第三方预支付
     */
    @GET("/pay2/prepare")
    Observable<ApiResponse<CreateOrderModel>> prepareOrder(@QueryMap Map<String, String> params);

    /**
     * GooglePlay支付成功后向服务器验证
     */
    @FormUrlEncoded
    @POST("/pay2/iap/receipt/verify/googleplay")
    Observable<ApiResponse<String>> verifyGooglePlayReceipt(@Field("type") String type,
                                                                      @Field("sku") String sku,
                                                                      @Field("purchaseToken") String purchaseToken,
                                                                      @Field("originalJson") String originalJson);

    /**
     * 获取所在国家
     */
    @GET("/pay2/countrys")
    Observable<ApiResponse<ListItemData<ChannelCountryItem>>> getCountries();

    /**
     * 主动查询订单支付结果
     */
    @GET("/pay2/queryorder")
    Observable<ApiResponse<ArrayList<OrderStatusModel>>> queryOrderStatus(@Query("trade_sn") String tradeNo);

    /**
     * 获取充值记录
     */
    @GET("/pay/orders")
    Call<ApiResponse<ListItemData<RechargeItem>>> getRechargeOrders(@Query("p") int p,
                                                                    @Query("pagesize") int pagesize);

    /**
     * 获取支出记录
     */
    @GET("/my/records")
    Call<ApiResponse<ListItemData<CoinsOutItem>>> getCoinRecords(@Query("p") int page,
                                                                 @Query("pagesize") int pagesize,
                                                                 @Query("t") int type);
}
