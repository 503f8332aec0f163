/*
 * Follows the same report-once-per-interval pattern as DauStatTask, aimed at the proxy host and
 * keyed by its own timestamp, initProxyDauTime, so the two schedules never affect each other. run
 * checks the stored time, and sendProxyInitSettings makes up to two JSON requests and saves the
 * time after the first non-empty response. Unlike DauStatTask, two empty responses just end the
 * attempt with no further task started.
 */
package app.init;

import android.text.TextUtils;

import app.config.AppConfig;

import app.util.DateUtils;
import app.chat2.HttpRequest;
import app.chat2.ConfigStore;
import app.faq.UuidStore;
import sdk.core.SdkManager;

import org.json.JSONObject;

public class ProxyDauStatTask implements Runnable {
    /**
     * Puts appId, deviceid and lan into JSON, posts it and logs the payload; the https variant
     * sends an identical request. Any exception is swallowed and an empty string returned.
     */
    private String fetchProxyInitSettingsHttp() {
        try {
            AppConfig appConfig = SdkManager.getInstance().getCommonParams();
            JSONObject json = new JSONObject();
            json.put("appId", appConfig.getAppId());
            json.put("deviceid", SdkManager.getInstance().getReporterInstance().getDeviceId());
            json.put("lan", UuidStore.getInstance().getLocaleCode());
            HttpRequest request = new HttpRequest("https://proxy.aihelp.net/elva/api/initset");
            request.sendJson(json);
            System.out.println("Elva SendRequestNewDAUProxyTask req:https://proxy.aihelp.net/elva/api/initset_" + json.toString());
            return request.getResponse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String fetchProxyInitSettingsHttps() {
        try {
            AppConfig appConfig = SdkManager.getInstance().getCommonParams();
            JSONObject json = new JSONObject();
            json.put("appId", appConfig.getAppId());
            json.put("deviceid", SdkManager.getInstance().getReporterInstance().getDeviceId());
            json.put("lan", UuidStore.getInstance().getLocaleCode());
            HttpRequest request = new HttpRequest("https://proxy.aihelp.net/elva/api/initset");
            request.sendJson(json);
            System.out.println("Elva SendRequestNewDAUProxyTask req:https://proxy.aihelp.net/elva/api/initset_" + json.toString());
            return request.getResponse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * An empty result leaves the saved time untouched, so the next run retries.
     */
    private void sendProxyInitSettings() {
        try {
            String result = fetchProxyInitSettingsHttps();
            if (TextUtils.isEmpty(result)){
                result = fetchProxyInitSettingsHttp();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
            }
            System.out.println("Elva SendRequestNewDAUProxyTask result:" + result);
            saveProxyDauTime();
        }catch (Exception e) {
            // The fetch methods swallow their own exceptions, so this path runs only if logging or
            // saving throws; it makes one more request and saves the time if that request gets an
            // answer.
            try {
                String result = fetchProxyInitSettingsHttp();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                System.out.println("Elva SendRequestNewDAUProxyTask result:" + result);
                saveProxyDauTime();
            }catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            // Report if never sent, on another day, or once the interval has passed
            long times = ConfigStore.getLong("initProxyDauTime");
            // A stored value of 0 means no report has been saved yet, so one is sent.
            if (times == 0) {
                sendProxyInitSettings();
            } else {
                boolean isDiffDay = !DateUtils.isSameDay(times);
                if (isDiffDay) {
                    sendProxyInitSettings();
                } else {
                    // On the same day, a new report waits until DateUtils says the saved time
                    // falls outside its interval.
                    boolean isOneHour = !DateUtils.isWithinInterval(times);
                    if (isOneHour) {
                        sendProxyInitSettings();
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
    private void saveProxyDauTime() {
        ConfigStore.putLong("initProxyDauTime", System.currentTimeMillis());
    }
}
