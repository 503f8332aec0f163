/*
 * Declares the paged follow list, returned as a Call, and the update check, returned as an
 * Observable; both paths resolve from the host root.
 */
package service;

import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.data.model.ListItemData;
import com.fendelix.lite.data.model.anchor.AnchorInfo;
import com.fendelix.lite.data.model.other.UpdateInfo;

import app.api.MiscApi;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The message endpoints of MiscApi, plus the forms ApiProvider's callers use. */
public interface IMessageApi extends MiscApi {

    @GET("/my/follows")
    Call<ApiResponse<ListItemData<AnchorInfo>>> followingList(@Query("p") int p, @Query("pagesize") int pagesize);

    /**
     * pkgName goes out as the package query, and debugModule is sent as the int given.
     */
    @GET("/latest")
    Observable<ApiResponse<UpdateInfo>> checkVersion(@Query("package") String pkgName, @Query("debug") int debugModule);
}
