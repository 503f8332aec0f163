/*
 * Declares one paged records endpoint returned as a Call; t carries the record type exactly as the
 * caller passes it.
 */
package service;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.ListItemData;
import com.fendelix.lite.data.model.billing.history.CoinsOutItem;

import app.api.PayApi;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The order endpoints of PayApi, plus the forms ApiProvider's callers use. */
public interface IOrderApi extends PayApi {

    @GET("/my/records")
    Call<ApiResponse<ListItemData<CoinsOutItem>>> getCoinsOutList(@Query("p") int page, @Query("pagesize") int pagesize, @Query("t") int type);
}
