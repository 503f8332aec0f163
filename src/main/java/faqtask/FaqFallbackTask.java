/*
 * Posts the app id and locale code as a form and parses the JSON reply. When the reply carries a
 * faqlist array, it hands the array to FaqRepository and records the request language under
 * sqliteFaqOPLanguage.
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
import app.faq.FaqRepository;
import app.faq.UuidStore;
import sdk.core.SdkCore;

/**
 * Fetches the operation FAQ modules from the endpoint the init server named ("faqYYdata") when
 * their file could not be downloaded, and imports them into the module store.
 */
public class FaqFallbackTask implements Runnable {

    @Override
    public void run() {
        // The endpoint is read from ChatClient.getMqttPassword; an empty value falls back to a
        // fixed default address.
        String endpoint = ChatClient.getMqttPassword();
        if (StringUtils.isEmpty(endpoint)) {
            endpoint = "https://support.example/elva/api/faqs1";
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", SdkCore.getInstance().getCommonParams().getAppId());
        params.put("lan", UuidStore.getInstance().getLocaleCode());
        HttpRequest request = new HttpRequest(endpoint);
        request.sendForm(params);
        try {
            JSONArray faqList = new JSONObject(request.getResponse()).optJSONArray("faqlist");
            if (faqList != null) {
                // The flag is raised before importJson runs, so it stays set even if the import
                // throws, while the language is stored only after the import returns.
                SdkCore.getInstance().faqOpLoaded = true;
                new FaqRepository().importJson(faqList);
                ConfigStore.putString("sqliteFaqOPLanguage", SdkCore.getInstance().getRequestConfig().getLanguage());
            }
        } catch (Exception e) {
            // A reply that is not a JSON object ends here with nothing stored.
            e.printStackTrace();
        }
    }
}
