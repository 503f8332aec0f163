/*
 * Turns an ApiResponse code into side effects and tells the caller whether it was handled as an
 * error. Code 200 returns false; 101 logs out and opens login; 102 shows the server message; any
 * other code is logged, and each of these returns true.
 */
package app.api;

import com.fendelix.lite.app.user.UserCenter;
import com.fendelix.lite.data.ApiResponse;
import com.fendelix.lite.module.user.account.AlioLoginActivity;
import com.fendelix.lite.module.user.account.LoginFragment;

import java.util.Objects;

import app.bootstrap.AppBootstrap;

import app.chat2.Logger;

/**
 * 公共数据返回
 */
public class ApiResponseHandler {

    /**
     * 统一错误异常处理
     *
     * @param apiResponse 返回数据公共头
     */
    public static boolean handleError(ApiResponse apiResponse) {
        // A null response throws NullPointerException here, before any code is read.
        Objects.requireNonNull(apiResponse, "apiResponse must not be null");

        switch (apiResponse.getCode()) {
            case 200:
                // 成功
                break;
            case 101:
                // 清除登录状态并跳转登录页
                UserCenter.getInstance().logout();
                AlioLoginActivity.launch(AppBootstrap.getAppContext(), null, LoginFragment.createArgument("ApiResponseCodeHandler"));
                return true;

            case 102:
                // 交由UserCenter提示
                UserCenter.getInstance().showNotice(apiResponse.getMsg());
                return true;

            default:
                Logger.error("ApiResponseHandler", apiResponse.getMsg());
                return true;
        }

        // Reached only for code 200.
        return false;
    }
}
