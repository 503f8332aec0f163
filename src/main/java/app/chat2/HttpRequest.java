package app.chat2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * One HTTP call to the customer-service servers. Every host the SDK names is reached through the
 * setting "fendelix.support.host" (host:port, by default the local stand-in), which replaces the
 * scheme and host of the URL. The response text is empty when the call fails.
 */
public class HttpRequest {
    public static final String HOST_PROPERTY = "fendelix.support.host";
    public static final String DEFAULT_HOST = "127.0.0.1:18322";

    private final String url;
    private String response = "";

    public HttpRequest(String url) {
        this.url = url;
    }

    static String resolve(String url) {
        int start = url.indexOf("://");
        int pathStart = url.indexOf('/', start < 0 ? 0 : start + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return "http://" + System.getProperty(HOST_PROPERTY, DEFAULT_HOST) + path;
    }

    public void sendForm(Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (body.length() > 0) body.append('&');
                // Keys and values are URL-encoded as UTF-8, and a null value is sent as an empty
                // string.
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = call(url, "application/x-www-form-urlencoded", body.toString());
    }

    public void sendJson(JSONObject json) {
        response = call(url, "application/json", json.toString());
    }

    public String getResponse() {
        return response;
    }

    public static String getText(String url) {
        return call(url, null, null);
    }

    private static String call(String url, String contentType, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(30 * 1000);
            // A non-null body makes this a POST with the given content type; getText passes null
            // and keeps the default GET.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType + "; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            // Any status but 200, other 2xx codes included, returns "" just as a failure does, so
            // callers cannot tell the two apart.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
                return buffer.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
