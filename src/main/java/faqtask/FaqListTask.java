/*
 * Posts the app id and locale code as a form, parses the JSON reply and passes its faqlist array
 * to ChatRepository. Only when that import reports success are the loaded flag, the reply's
 * faqkey, the first-init flag and the request language recorded.
 */
package faqtask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.chat2.ConfigStore;
import app.chat2.HttpRequest;
import app.chat2.StringUtils;
import app.chat4.ChatClient;
import app.faq.ChatRepository;
import app.faq.UuidStore;
import sdk.core.SdkCore;

/**
 * Fetches the FAQ sections from the FAQ endpoint the init server named ("faqdata") and imports
 * them into the FAQ store, as when they come from a downloaded file.
 */
public class FaqListTask implements Runnable {

    @Override
    public void run() {
        // Read from ChatClient.getMqttUser; an empty value falls back to a fixed default address.
        String endpoint = ChatClient.getMqttUser();
        if (StringUtils.isEmpty(endpoint)) {
            endpoint = "https://support.example/elva/api/faqs";
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", SdkCore.getInstance().getCommonParams().getAppId());
        params.put("lan", UuidStore.getInstance().getLocaleCode());
        HttpRequest request = new HttpRequest(endpoint);
        request.sendForm(params);
        try {
            JSONObject response = new JSONObject(request.getResponse());
            JSONArray faqList = response.optJSONArray("faqlist");
            // A missing array, or an import that returns false, leaves every flag and stored value
            // untouched.
            if (faqList != null && new ChatRepository().importJson(faqList)) {
                SdkCore.getInstance().faqLoaded = true;
                UuidStore.getInstance().setFaqDbKey(response.optString("faqkey"));
                ConfigStore.putBoolean("isFirstinit", true);
                ConfigStore.putString("sqliteFaqLanguage", SdkCore.getInstance().getRequestConfig().getLanguage());
            }
        } catch (Exception e) {
            // Parse failures, including a reply that is not a JSON object, are printed and
            // otherwise ignored.
            e.printStackTrace();
        }
    }
}
