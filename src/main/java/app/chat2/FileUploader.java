package app.chat2;

import android.app.Activity;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.ui.ActivityTracker;
import app.chat4.ChatClient;
import app.startup.InitTask;
import model.ChatMessageInfo;
import sdk.core.SdkCore;
import upload.UploadNotifier;

public class FileUploader {
    /**
     * Bytes written so far per file key, capped below 95% of the size until the server returns a
     * URL.
     */
    private static Map<String, Integer> uploadedBytes = new HashMap();
    /**
     * File length per file key, set by uploadFile before either uploader runs; both uploaders
     * unbox it, so they rely on this entry existing.
     */
    private static Map<String, Integer> fileSizes = new HashMap();
    /**
     * Optional per-key weight that getUploadProgress blends into the percentage whenever an entry
     * exists.
     */
    private static Map<String, Double> progressWeights = new HashMap();
    /**
     * Server URL per file key once an upload succeeds; its presence means 100% progress and lets
     * uploadFile skip re-uploading.
     */
    private static Map<String, String> uploadedUrls = new HashMap();

    /**
     * Returns true whenever url and fileType are non-empty, even if neither the chat activity nor
     * the fragment exists to receive the result; when both exist, both are notified.
     */
    public static boolean notifyUploadResult(String url, String fileType, String timestamp) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(fileType)) {
            if (ActivityTracker.getChatMainActivity() != null || ActivityTracker.getChatMainFragment() != null) {
                if (ActivityTracker.getChatMainActivity() != null) {
                    ActivityTracker.getChatMainActivity().onUploadResult(url, fileType, timestamp);
                }
                if (ActivityTracker.getChatMainFragment() != null) {
                    ActivityTracker.getChatMainFragment().getUploadResult(url, fileType, timestamp);
                }
            }
            return true;
        }
        return false;
    }

    public static void uploadFile(Activity activity, File file, String fileType, String timestamp) {
        // This key ties together all four maps, and callers pass the same string to
        // getUploadProgress and getUploadedUrl.
        String fileKey = "file://" + file.getAbsolutePath();
        // Re-uploads only when there is no cached URL or the notification rejects it because
        // fileType is empty.
        if (uploadedUrls.containsKey(fileKey) && notifyUploadResult(uploadedUrls.get(fileKey), fileType, timestamp)) {
            return;
        }
        int fileLength = (int) file.length();
        // Resets the counters before the chat-availability check, so progress reads 0 even when no
        // upload is started.
        fileSizes.put(fileKey, fileLength);
        uploadedBytes.put(fileKey, 0);
        // The chosen uploader runs synchronously on the calling thread, including the HTTP
        // exchange.
        if (ChatPushHelper.isChatAvailable(activity)) {
            if ("2".equals(fileType)) {
                uploadFileToVideoApi(file, fileKey, timestamp);
            } else {
                uploadFileToServer(file, fileKey, timestamp);
            }
        }
    }

    private static void uploadFileToServer(File file, String fileKey, String timestamp) {
        String end = "\r\n";
        String boundary = UUID.randomUUID().toString();
        String boundaryPrefix = "--";
        // The target URL is whatever ChatClient.getUserToken returns.
        String endURL = ChatClient.getUserToken();
        try {
            // Read from fileSizes, which uploadFile fills first; the 95% limit below unboxes it.
            Integer totalFile = fileSizes.get(fileKey);
            HttpURLConnection conn = (HttpURLConnection) new URL(endURL).openConnection();
            // Both timeouts are in milliseconds, so 100000000 ms is about 27.8 hours.
            conn.setReadTimeout(100000000);
            conn.setConnectTimeout(100000000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            if (file != null) {
                OutputStream outputStream = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputStream);
                // Writes the ten text form fields in a fixed order, and each case sets the name
                // and value for one index.
                for (int d = 0; d < 10; d++) {
                    boolean skip = false;
                    StringBuffer sb = new StringBuffer();
                    sb.append(boundaryPrefix).append(boundary).append("\r\n");
                    String param = "";
                    String paramValue = "";
                    switch (d) {
                        case 0:
                            param = "appId";
                            paramValue = SdkCore.getInstance().getCommonParams().getAppId();
                            break;
                        case 1:
                            param = "appKey";
                            paramValue = SdkCore.getInstance().getCommonParams().getAppKey();
                            break;
                        case 2:
                            param = "domain";
                            paramValue = SdkCore.getInstance().getCommonParams().getDomain();
                            break;
                        case 3:
                            param = "timestamp";
                            // The timestamp field falls back to the current epoch milliseconds
                            // when the caller passes null; the caller's value is also what failure
                            // and success notifications are keyed by.
                            if (timestamp == null) {
                                paramValue = Long.toString(System.currentTimeMillis());
                                break;
                            } else {
                                paramValue = timestamp;
                                break;
                            }
                        case 4:
                            param = "deviceid";
                            paramValue = SdkCore.getInstance().getEventReporter().getDeviceId();
                            break;
                        case 5:
                            param = "sdkVersion";
                            paramValue = SdkInfo.sdkVersion;
                            break;
                        case 6:
                            // The serverId and userid fields are sent only while
                            // ActivityTracker.getActivity() is non-null; otherwise skip suppresses
                            // the whole part, including its boundary line.
                            if (ActivityTracker.getActivity() != null) {
                                param = "serverId";
                                paramValue = SdkCore.getInstance().getRequestConfig().getServerId();
                                break;
                            } else {
                                skip = true;
                                break;
                            }
                        case 7:
                            if (ActivityTracker.getActivity() != null) {
                                param = "userid";
                                paramValue = SdkCore.getInstance().getRequestConfig().getUserId();
                                break;
                            } else {
                                skip = true;
                                break;
                            }
                        case 8:
                            param = "fileType";
                            // Always "png", whatever the real file type is.
                            paramValue = "png";
                            break;
                        case 9:
                            param = "fileName";
                            paramValue = file.getName();
                            break;
                    }
                    if (!skip) {
                        // Each part is "--boundary", a Content-Disposition line, a blank line,
                        // then the value and CRLF. writeBytes keeps only the low byte of each
                        // char.
                        sb.append("Content-Disposition: form-data; name=\"" + param + "\"" + end);
                        sb.append(end).append(paramValue + end);
                        String result2 = sb.toString();
                        dos.writeBytes(result2);
                    }
                }
                StringBuffer sb2 = new StringBuffer();
                sb2.append(boundaryPrefix).append(boundary).append(end);
                sb2.append("Content-Disposition: form-data; name=\"file\";filename=\"" + file.getName() + "\"" + end);
                sb2.append(("Content-Type: application/octet-stream; charset=" + "utf-8") + end);
                sb2.append(end);
                dos.write(sb2.toString().getBytes());
                InputStream is = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int temp = 0;
                // Progress stays below 95% until the server has confirmed the upload.
                int temp5 = (int) (((float) totalFile.intValue()) * 0.95f);
                while (true) {
                    int len = is.read(bytes);
                    if (len == -1) {
                        break;
                    }
                    dos.write(bytes, 0, len);
                    temp += len;
                    // For a 10,000-byte file the limit is 9,500; after nine 1024-byte reads 9,216
                    // is recorded, and the final 784-byte read is not, so progress holds at 92%
                    // until the server answers.
                    if (temp < temp5) {
                        uploadedBytes.put(fileKey, Integer.valueOf(temp));
                    }
                }
                is.close();
                dos.write(end.getBytes());
                // The final boundary with a trailing "--" closes the multipart body, and it must
                // follow the CRLF that ends the file data.
                dos.write((boundaryPrefix + boundary + boundaryPrefix + end).getBytes());
                dos.flush();
                // Per HttpURLConnection, getInputStream throws for error statuses, so those
                // failures reach the outer catch rather than the non-200 branch.
                int ss = conn.getResponseCode();
                StringBuffer sb3 = new StringBuffer();
                // This endpoint's response is decoded as GBK, while the video endpoint's is read
                // as UTF-8.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "GBK"));
                while (true) {
                    String readerLine = bufferedReader.readLine();
                    if (readerLine == null) {
                        break;
                    } else {
                        sb3.append(readerLine);
                    }
                }
                bufferedReader.close();
                String result = sb3.toString();
                if (ss == 200) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String temp2 = object.getString("url");
                        // A JSON null in "url" comes back from getString as the text "null", so
                        // that value is rejected along with empty text. A missing key throws
                        // JSONException and is reported as a failure.
                        if (temp2 != null && !"null".equals(temp2) && !TextUtils.isEmpty(temp2)) {
                            uploadedBytes.put(fileKey, totalFile);
                            if (!TextUtils.isEmpty(temp2)) {
                                uploadedUrls.put(fileKey, temp2);
                                Logger.info("上传完毕[2]：" + fileKey);
                                // Reports the result with file type "1", whatever type the caller
                                // asked for.
                                notifyUploadResult(temp2, "1", timestamp);
                            } else {
                                UploadNotifier.notifyFailure(timestamp);
                            }
                        } else {
                            System.out.println(object.toString());
                            UploadNotifier.notifyFailure(timestamp);
                        }
                    } catch (JSONException e) {
                        UploadNotifier.notifyFailure(timestamp);
                        e.printStackTrace();
                    }
                } else {
                    UploadNotifier.notifyFailure(timestamp);
                }
            } else {
                UploadNotifier.notifyFailure(timestamp);
            }
        } catch (Exception e2) {
            UploadNotifier.notifyFailure(timestamp);
            e2.printStackTrace();
        }
    }

    /**
     * Returns null for keys that have no completed upload.
     */
    public static String getUploadedUrl(String fileKey) {
        if (uploadedUrls.containsKey(fileKey)) {
            return uploadedUrls.get(fileKey);
        }
        return null;
    }

    /**
     * Builds the video upload URL from configuration, then sends four signed fields plus the
     * signature before the file.
     */
    private static void uploadFileToVideoApi(File file, String fileKey, String timestamp) {
        String newUrl;
        String end = "\r\n";
        String boundary = UUID.randomUUID().toString();
        String boundaryPrefix = "--";
        String configUrl = ConfigStore.getString("set_init_req_url");
        if (StringUtils.isEmpty(configUrl)) {
            String domain = SdkCore.getInstance().getDomain();
            if (!StringUtils.isEmpty(domain) && InitTask.isTrustedHost(domain)) {
                newUrl = String.format("https://%s/elva/api/uploadapi/video", domain);
            } else {
                newUrl = null;
            }
            if (newUrl == null) {
                newUrl = "https://support.example/elva/api/initget".replace("elva/api/initget", "elva/api/uploadapi/video");
            }
        } else if (configUrl.indexOf("initget") > 0) {
            newUrl = configUrl.replace("elva/api/initget", "elva/api/uploadapi/video");
        } else {
            newUrl = configUrl.replace("elva/api/init", "elva/api/uploadapi/video");
        }
        try {
            Integer totalFile = fileSizes.get(fileKey);
            HttpURLConnection conn = (HttpURLConnection) new URL(newUrl).openConnection();
            conn.setReadTimeout(100000000);
            conn.setConnectTimeout(100000000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            if (file != null) {
                OutputStream outputStream = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputStream);
                // Collects the field values that are signed and sent as "siga".
                String encryptParam = "";
                for (int d = 0; d < 5; d++) {
                    boolean finish = false;
                    StringBuffer sb = new StringBuffer();
                    sb.append(boundaryPrefix).append(boundary).append("\r\n");
                    String param = "";
                    String paramValue = "";
                    switch (d) {
                        case 0:
                            param = "appId";
                            paramValue = SdkCore.getInstance().getCommonParams().getAppId();
                            encryptParam = encryptParam + "appId_" + paramValue;
                            break;
                        case 1:
                            param = "random";
                            // Removes the dot and turns each zero into a seven, so 0.5031 becomes
                            // "05031" and then "75737".
                            paramValue = String.valueOf(new SecureRandom().nextDouble()).replace(".", "").replace("0", "7");
                            // Each field adds "name_value" with no separator; for example
                            // "appId_A", "random_R", "timespan_T" and "userId_U" join into one
                            // string before signing.
                            encryptParam = encryptParam + "random_" + paramValue;
                            break;
                        case 2:
                            param = "timespan";
                            if (timestamp == null) {
                                paramValue = Long.toString(System.currentTimeMillis());
                            } else {
                                paramValue = timestamp;
                            }
                            encryptParam = encryptParam + "timespan_" + paramValue;
                            break;
                        case 3:
                            param = "userId";
                            // When there is no request config, the device id stands in as userId,
                            // and that same value also goes into the signed string.
                            ChatMessageInfo chatMessageInfo = SdkCore.getInstance().getRequestConfig();
                            if (chatMessageInfo != null) {
                                paramValue = chatMessageInfo.getUserId();
                            } else {
                                paramValue = SdkCore.getInstance().getEventReporter().getDeviceId();
                            }
                            encryptParam = encryptParam + "userId_" + paramValue;
                            break;
                        case 4:
                            param = "siga";
                            // The signature covers exactly the four values sent before it and in
                            // that order, so adding, reordering or changing a field alters what is
                            // signed.
                            paramValue = StringUtils.sign(encryptParam);
                            break;
                        default:
                            finish = true;
                            break;
                    }
                    if (!finish) {
                        sb.append("Content-Disposition: form-data; name=\"" + param + "\"" + end);
                        sb.append(end).append(paramValue + end);
                        String result2 = sb.toString();
                        dos.writeBytes(result2);
                    }
                }
                StringBuffer localStringBuffer = new StringBuffer();
                localStringBuffer.append(boundaryPrefix).append(boundary).append("\r\n");
                localStringBuffer.append("Content-Disposition: form-data; name=\"file\";").append("filename=\"").append(file.getName()).append("\"").append("\r\n");
                localStringBuffer.append("Content-Type: application/octet-stream; charset=").append("utf-8").append("\r\n");
                localStringBuffer.append("\r\n");
                dos.write(localStringBuffer.toString().getBytes());
                InputStream is = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int temp2 = 0;
                int temp5 = (int) (((float) totalFile.intValue()) * 0.95f);
                while (true) {
                    int len = is.read(bytes);
                    if (len == -1) {
                        break;
                    }
                    dos.write(bytes, 0, len);
                    temp2 += len;
                    if (temp2 < temp5) {
                        uploadedBytes.put(fileKey, Integer.valueOf(temp2));
                    }
                }
                is.close();
                dos.write(end.getBytes());
                dos.write((boundaryPrefix + boundary + boundaryPrefix + end).getBytes());
                dos.flush();
                int ss = conn.getResponseCode();
                StringBuffer localStringBuffer2 = new StringBuffer();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                while (true) {
                    String readerLine = bufferedReader.readLine();
                    if (readerLine == null) {
                        break;
                    } else {
                        localStringBuffer2.append(readerLine);
                    }
                }
                bufferedReader.close();
                String result = localStringBuffer2.toString();
                if (ss == 200) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // The URL is taken from "url" first and from "data" only when "url" is
                        // absent.
                        String url = null;
                        if (object.has("url")) {
                            url = object.getString("url");
                        } else if (object.has("data")) {
                            url = object.getString("data");
                        }
                        String msg = null;
                        // A "msg" is read only when no usable URL came back. If msg equals the
                        // fixed text compared here, the whole response body replaces it, so that
                        // response still counts as a failure.
                        if ((TextUtils.isEmpty(url) || "null".equals(url)) && object.has("msg")) {
                            msg = object.getString("msg");
                            if ("上传成功".equals(msg)) {
                                msg = result;
                            }
                        }
                        // An empty or absent msg sets progress to the full size even if the URL
                        // then turns out to be empty and the upload is reported as failed.
                        if (TextUtils.isEmpty(msg)) {
                            uploadedBytes.put(fileKey, totalFile);
                            if (url != null && !TextUtils.isEmpty(url)) {
                                uploadedUrls.put(fileKey, url);
                                Logger.info("上传完毕[1]：" + fileKey);
                                // Reports the result with file type "2", matching the type that
                                // routed the upload here.
                                notifyUploadResult(url, "2", timestamp);
                            } else {
                                UploadNotifier.notifyFailure(timestamp);
                            }
                        } else {
                            System.out.println(object.toString());
                            UploadNotifier.notifyFailure(timestamp);
                        }
                    } catch (JSONException e) {
                        UploadNotifier.notifyFailure(timestamp);
                        e.printStackTrace();
                    }
                } else {
                    UploadNotifier.notifyFailure(timestamp);
                }
            } else {
                UploadNotifier.notifyFailure(timestamp);
            }
        } catch (Exception e2) {
            UploadNotifier.notifyFailure(timestamp);
            e2.printStackTrace();
        }
    }

    /**
     * Returns 100 once a URL is stored, 0 when the size is unknown or zero or no count exists, and
     * otherwise the written bytes as a percentage truncated to an int.
     */
    public static int getUploadProgress(String fileKey) {
        if (uploadedUrls.containsKey(fileKey)) {
            return 100;
        }
        Integer totalFile = fileSizes.get(fileKey);
        Integer currFileLength = uploadedBytes.get(fileKey);
        if (totalFile == null || totalFile.intValue() == 0 || currFileLength == null) {
            return 0;
        }
        float currFile = uploadedBytes.get(fileKey).intValue();
        Logger.getInstance().debug(fileKey + " total1:" + totalFile + ":size:" + fileSizes.size());
        Logger.getInstance().debug(fileKey + " curr:" + currFile + ":size:" + uploadedBytes.size());
        Logger.getInstance().debug(fileKey + " currFile in int :" + ((int) ((100.0f * currFile) / ((float) totalFile.intValue()))) + ", currFile in float :" + ((100.0f * currFile) / ((float) totalFile.intValue())));
        float currFilePercent = (100.0f * currFile) / ((float) totalFile.intValue());
        int realProgress = (int) currFilePercent;
        // With a weight the result is 40% of the raw percentage plus 60 times the weight: raw 50
        // with weight 1.0 gives 20 + 60 = 80.
        if (progressWeights.containsKey(fileKey)) {
            double weight = progressWeights.get(fileKey).doubleValue();
            realProgress = (int) ((((double) realProgress) * 0.4d) + (60.0d * weight));
        }
        // Truncation would show 99 for 99.9% or more, so that case is reported as 100.
        if (realProgress == 99 && currFilePercent >= 99.9f) {
            return 100;
        }
        return realProgress;
    }
}
