/*
 * Serialises a map to JSON text with org.json, giving "{}" for a null map.
 */
package app.chat2;

import java.util.Map;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Map<String, Object> map) {
        return map == null ? "{}" : new JSONObject(map).toString();
    }
}
