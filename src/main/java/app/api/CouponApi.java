package app.api;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.ListItemData;
import com.fendelix.lite.data.model.lucky.Voucher;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

/**
 * 优惠券相关请求
 */
public interface CouponApi {

    /**
     * 获取优惠券列表
     */
    @GET("/my/coupons")
    Observable<ApiResponse<ListItemData<Voucher>>> getCoupons();
}
