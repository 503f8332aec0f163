/*
 * Wraps an org.json JSONObject so that lookups return null, or an empty list, instead of throwing
 * when a key is missing or has the wrong type. Each getter first checks has(), then reads the
 * value, and prints and swallows any JSONException. The JSON text is captured once, when the
 * wrapper is built.
 */
package app.chat4;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对JSONObject的包装, 提供简便的取值操作
 */
public class JsonWrapper {
    private String rawJson;
    private JSONObject json;

    public JsonWrapper(JSONObject json) {
        this.json = json;
        // This snapshot is taken once, so later changes to the wrapped object do not show in
        // getRawJson.
        rawJson = json.toString();
    }

    /**
     * Returns an empty list when the key is missing. If an element is not an object, the items
     * added before it are kept and the rest are skipped.
     */
    public List<JsonWrapper> getObjectList(String key) {
        List<JsonWrapper> list = new ArrayList<>();
        if (!has(key)) return list;
        try {
            JSONArray jsonArray = json.getJSONArray(key);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    JsonWrapper wrapper = new JsonWrapper(object);
                    list.add(wrapper);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns null when the key is missing or its value is not a JSON object.
     */
    public JsonWrapper getObject(String key) {
        if (!has(key)) return null;
        try {
            JSONObject res = json.getJSONObject(key);
            return new JsonWrapper(res);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the key is missing or its value cannot be read as a long. The boxed return
     * type is what lets null mean "absent".
     */
    public Long getLong(String key) {
        if (!has(key)) return null;
        Long res = null;
        try {
            res = json.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }


    public String getString(String key) {
        if (!has(key)) return null;
        String res = null;
        try {
            res = json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }


    public Integer getInt(String key) {
        if (!has(key)) return null;
        Integer res = null;
        try {
            res = json.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Any exception from the lookup is treated as the key being absent.
     */
    public boolean has(String key) {
        try {
            return json.has(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getRawJson() {
        return rawJson;
    }
}
