/*
 * Decides from a stored timestamp whether a daily-activity report is due and, if so, posts a JSON
 * init-settings request built from SDK state, trying a second request when the first returns
 * nothing. A non-empty response records the current time under initDauTime, which run reads on its
 * next call to hold back repeat reports. When both attempts come back empty without throwing, an
 * InitTask is started on its own thread; the exception path never starts it. Both request builders
 * post to the same endpoint and differ only in whether accelerateDomain is sent.
 */
package app.init;

import android.content.Context;
import android.text.TextUtils;

import app.util.DateUtils;
import app.chat2.HttpRequest;
import app.chat2.ConfigStore;
import app.chat2.StringUtils;
import app.faq.UuidStore;
import sdk.core.SdkManager;

import org.json.JSONObject;

public class DauStatTask implements Runnable{
    private Context context;
    public DauStatTask(Context context) {
        this.context = context;
    }

    /**
     * Fires InitTask on a new thread without joining it, so sendNetReq returns at once.
     */
    private void startTask(){
        InitTask task = new InitTask(context);
        Thread thread = new Thread(task, "窗口一");
        thread.start();
    }
    /**
     * The timestamp is saved only after a non-empty response, so a failed report leaves the old
     * time in place and run tries again on its next call.
     */
    private void sendNetReq() {
        try {
            String result = fetchInitSettingsHttps();
            if (TextUtils.isEmpty(result)){
                result = fetchInitSettingsHttp();
                if (TextUtils.isEmpty(result)){
                    startTask();
                    return;
                }
            }
            System.out.println("Elva SendDauStatNewTask sendNetReq result:" + result);
            saveDauTime();
        } catch (Exception e) {
            // Both fetch methods catch their own exceptions and return an empty string, so this
            // path runs only when something after them throws, such as logging or saving the time;
            // it makes one more request with the accelerateDomain payload.
            try {
                String result = fetchInitSettingsHttp();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                saveDauTime();
                System.out.println("Elva SendDauStatNewTask sendNetReq http result:" + result);
            }catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * A null or empty accelerate domain becomes an empty string so the key is always sent; any
     * exception yields an empty string, which callers treat like an empty response.
     */
    private String fetchInitSettingsHttp() {
        try {
            String domain = SdkManager.getInstance().getAccelerateDomain();
            if (StringUtils.isEmpty(domain)) {
                domain = "";
            }
            JSONObject json = new JSONObject();
            json.put("appId", SdkManager.getInstance().getCommonParams().getAppId());
            json.put("deviceid", SdkManager.getInstance().getReporterInstance().getDeviceId());
            json.put("lan", UuidStore.getInstance().getLocaleCode());
            json.put("accelerateDomain", domain);
            HttpRequest request = new HttpRequest( "https://aihelp.net/elva/api/initset");
            request.sendJson(json);
            return request.getResponse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String fetchInitSettingsHttps() {
        try {
            JSONObject json = new JSONObject();
            json.put("appId", SdkManager.getInstance().getCommonParams().getAppId());
            json.put("deviceid", SdkManager.getInstance().getReporterInstance().getDeviceId());
            json.put("lan", UuidStore.getInstance().getLocaleCode());
            HttpRequest request = new HttpRequest( "https://aihelp.net/elva/api/initset");
            request.sendJson(json);
            return request.getResponse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    @Override
    public void run() {
        try {
            // Report if never sent, on another day, or once the interval has passed
            long times = ConfigStore.getLong("initDauTime");
            // A stored value of 0 is treated as never reported, so the first run always sends.
            if (times == 0) {
                sendNetReq();
            } else {
                boolean isDiffDay = !DateUtils.isSameDay(times);
                if (isDiffDay) {
                    sendNetReq();
                } else {
                    // On the same calendar day, a report is sent again only once DateUtils says
                    // the stored time is outside its interval.
                    boolean isOneHour = !DateUtils.isWithinInterval(times);
                    if (isOneHour) {
                        sendNetReq();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores wall-clock milliseconds, the value run compares against on later calls.
     */
    private void saveDauTime() {
        ConfigStore.putLong("initDauTime", System.currentTimeMillis());
    }
}
