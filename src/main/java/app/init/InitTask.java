/*
 * Collects app, SDK and device details into form parameters and posts them to the init endpoint,
 * posting the same parameters once more with a fresh request if the first response is empty. Only
 * a non-empty response from either attempt passes the device-info string on to StatisticsTracker.
 * As a TimerTask it can be scheduled by a timer, though DauStatTask simply runs it on a new
 * thread.
 */
package app.init;

import android.content.Context;
import android.text.TextUtils;

import app.chat2.DeviceInfo;
import app.chat2.HttpRequest;
import app.chat2.SdkInfo;
import app.chat2.StatisticsTracker;
import app.chat2.StringUtils;
import app.config.AppConfig;
import sdk.core.SdkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

public class InitTask extends TimerTask {
    private Context context;
    /**
     * Set as a side effect of buildInitParams and read later in run, so the parameters must be
     * built before StatisticsTracker is called.
     */
    private String gameInfo;

    public InitTask(Context context) {
        this.context = context;
    }

    private Map<String, String> buildInitParams() {
        String domain = SdkManager.getInstance().getAccelerateDomain();
        // A null or empty accelerate domain becomes an empty string so the parameter is always
        // present.
        if (StringUtils.isEmpty(domain)) {
            domain = "";
        }
        Map<String, String> params = new HashMap<String, String>();
        gameInfo = DeviceInfo.getDeviceInfoString(context);
        AppConfig commonPrams = SdkManager.getInstance().getCommonParams();
        params.put("appId", commonPrams.getAppId());
        params.put("appKey", commonPrams.getAppKey());
        params.put("domain", commonPrams.getDomain());
        params.put("accelerateDomain", domain);
        params.put("deviceid", SdkManager.getInstance().getReporterInstance().getDeviceId());
        params.put("sdkVersion", SdkInfo.sdkVersion);
        params.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
        params.put("gameInfo", gameInfo);
        return params;
    }

    @Override
    public void run() {
        try {
            Map<String, String> params = buildInitParams();
            HttpRequest httpsRequest = new HttpRequest("https://aihelp.net/elva/api/init");
            httpsRequest.sendForm(params);
            if (TextUtils.isEmpty(httpsRequest.getResponse())) {
                HttpRequest httpRequest = new HttpRequest("https://aihelp.net/elva/api/init");
                httpRequest.sendForm(params);
                if (TextUtils.isEmpty(httpRequest.getResponse())) {
                    // Both responses empty: nothing is recorded and the task ends without further
                    // action.
                    return;
                }
            }
            StatisticsTracker.loadDeviceInfo(gameInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
