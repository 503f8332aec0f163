/*
 * Takes a file the user picked for chat, checks that storage is readable and that the extension is
 * known, then sends videos through a size check and upload and hands images to
 * ImageCompressDialog. A video is uploaded on a background thread only when FileUploader has no
 * stored URL for its path. In both cases a local message carrying the file path, a type flag and a
 * timestamp is posted at once into the open chat activity, fragment, or both. Video thumbnails are
 * cached as JPEGs in an "aivedio" folder named by a key derived from the path, and
 * resolveCachedPath finds them again. Upload permission and the byte limit are static fields that
 * setUploadConfig must fill before any video is picked.
 */
package app.chat2;

import util.ActivityUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;
import sdk.core.SdkCore;
import model.ChatMessageInfo;
import sdk.core.LoadingDialogManager;
import app.startup.FileSendTask;
import app.chat.ui.ActivityTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ChatMediaUtils {
    /**
     * Set by setUploadConfig; while it is false, every picked video is refused with the format
     * toast.
     */
    private static boolean uploadEnabled;
    /**
     * Largest video size in bytes, compared with File.length() in uploadVideo; a value of zero or
     * less also blocks video uploads.
     */
    private static int uploadLimit;

    // Grabs a frame from the middle of the video (metadata key 9 is the duration in ms).
    public static Bitmap extractVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            retriever.setDataSource(videoPath, new HashMap<>());
            String durationStr = retriever.extractMetadata(9);
            // A clip with no duration metadata gives null here, so parseLong throws and the method
            // ends in the Exception branch returning null.
            long duration = Long.parseLong(durationStr);
            // getFrameAtTime takes microseconds, so the millisecond duration is scaled by 1000 and
            // halved: a 10000 ms clip asks for the frame at 5,000,000 µs. Option 2 is
            // OPTION_CLOSEST_SYNC, the nearest sync frame.
            frame = retriever.getFrameAtTime((duration * 1000) / 2, 2);
            if (frame == null) {
                try {
                    retriever.release();
                } catch (Exception e2) {
                }
                return null;
            }
            Bitmap thumb = Bitmap.createBitmap(frame);
            try {
                retriever.release();
            } catch (Exception e2) {
            }
            return thumb;
        } catch (Exception e) {
            try {
                retriever.release();
            } catch (Exception e2) {
            }
            // Returns whatever frame was fetched before the failure, which is null unless the
            // exception came after getFrameAtTime.
            return frame;
        } catch (Throwable th) {
            try {
                retriever.release();
            } catch (Exception e3) {
            }
            throw th;
        }
    }

    /**
     * Called with the result Intent of a media pick. The whole body is caught, so every failure
     * ends in a toast rather than an exception reaching the caller.
     */
    static void handlePickedMedia(Activity activity, Intent data) {
        Uri uri = data.getData();
        try {
            String absolutePath = ActivityUtils.getPathFromUri(activity, uri);
            Logger.log(absolutePath);
            if (absolutePath == null) {
                ActivityUtils.showUploadError(activity);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Environment.getExternalStorageState().equals("mounted")) {
                File file = new File(absolutePath);
                String name = file.getName();
                if (name == null) {
                    ActivityUtils.showUploadError(activity);
                    return;
                }
                int lastIndexOf = name.lastIndexOf(".");
                // Rejects names with no dot (index -1) and names whose only dot comes first, such
                // as ".mp4", so a base name must precede the extension.
                if (lastIndexOf <= 0 || lastIndexOf >= name.length()) {
                    ActivityUtils.showToast(activity, "media_upload_err_format");
                    return;
                }
                // The extension keeps its dot and is lowercased, so "Clip.MP4" gives ".mp4" and
                // matches the checks below.
                String lowerCase = name.substring(lastIndexOf).toLowerCase();
                if (".mp4".equals(lowerCase) || ".3gp".equals(lowerCase)) {
                    if (isUploadAllowed()) {
                        uploadVideo(activity, file);
                    } else {
                        ActivityUtils.showToast(activity, "media_upload_err_format");
                    }
                } else if (".png".equals(lowerCase) || ".jpg".equals(lowerCase) || ".jpeg".equals(lowerCase) || ".bmp".equals(lowerCase) || ".gif".equals(lowerCase)) {
                    // Integer division by 1000 gives whole kilobytes: a 4,001,000-byte image gives
                    // 4001 and opens the dialog with true, while 4,000,999 bytes gives 4000 and
                    // passes false.
                    if (file.length() / 1000 > 4000) {
                        ImageCompressDialog.show(activity, true, absolutePath);
                    } else {
                        ImageCompressDialog.show(activity, false, absolutePath);
                    }
                } else {
                    ActivityUtils.showToast(activity, "media_upload_err_format");
                }
            } else {
                ActivityUtils.showUploadError(activity);
            }
        } catch (Exception e) {
            ActivityUtils.showUploadError(activity);
            e.printStackTrace();
        }
    }

    /**
     * Flag "2" is the type this path uses for videos; resolveCachedPath treats the same flag as
     * cacheable.
     */
    private static void uploadVideo(final Activity activity, File file) {
        long length = file.length();
        int limit = getUploadLimit();
        if (length > limit) {
            // The limit is shown in whole MiB: 20971520 bytes shows 20, and any limit under
            // 1048576 shows 0.
            ActivityUtils.showToast(activity, "aihelp_media_upload_err_size", limit / 1048576);
        } else if (activity != null) {
            String uploadedUrl = FileUploader.getUploadedUrl("file://" + file.getAbsolutePath());
            // The same timestamp goes to the upload or notify call and to the local message.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            if (TextUtils.isEmpty(uploadedUrl)) {
                uploadInBackground(activity, file, "2", timeStamp, "Upload-Vedio");
                return;
            }
            FileUploader.notifyUploadResult(uploadedUrl, "2", timeStamp);
            sendMediaMessage(activity, file, "2", timeStamp);
        }
    }

    /**
     * Starts the upload on a new named thread and posts the local message without waiting, so the
     * message appears while the upload is still running.
     */
    public static void uploadInBackground(Activity activity, File file, String type, String timeStamp, String threadName) {
        new Thread(new FileSendTask(activity, file, type, timeStamp), threadName).start();
        sendMediaMessage(activity, file, type, timeStamp);
    }

    public static void sendMediaMessage(Activity activity, File file, String type, String timeStamp) {
        ChatMessageInfo requestConfig = SdkCore.getInstance().getRequestConfig();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("msg", "file://" + file.getAbsolutePath());
        hashMap.put("imgFlag", type);
        hashMap.put("timeStamp", timeStamp);
        // The loading dialog is dismissed before dispatch, whether or not a chat screen is found.
        LoadingDialogManager.getInstance().dismissDialog();
        ChatMainActivity chatActivity = ActivityTracker.getChatMainActivity();
        ChatMainFragment fragment = ActivityTracker.getChatMainFragment();
        // When neither screen is tracked, the map is built but no message is shown.
        if (chatActivity != null) {
            dispatchToActivity(chatActivity, hashMap, requestConfig, activity);
        }
        // An activity showing the conversation already reaches the fragment through sendMessageToUi.
        if (fragment != null && !(chatActivity != null && chatActivity.isShowConversation())) {
            dispatchToFragment(fragment, hashMap, requestConfig, activity);
        }
    }

    /**
     * An activity showing the conversation routes the map through ChatMessageHelper. Otherwise the
     * message is added to its list with the message id and type from the request config and a
     * fixed 0.
     */
    private static void dispatchToActivity(ChatMainActivity chatMainActivity, Map<String, String> map, ChatMessageInfo chatMessageInfo, Activity activity) {
        if (chatMainActivity.isShowConversation()) {
            ChatMessageHelper.sendMessageToUi(map, activity);
        } else {
            chatMainActivity.showMsgInList(chatMessageInfo.getMessageId(), chatMessageInfo.getMessageType(), map, 0);
        }
    }

    /**
     * Same routing as dispatchToActivity, applied to the fragment's own conversation flag.
     */
    private static void dispatchToFragment(ChatMainFragment chatMainFragment, Map<String, String> map, ChatMessageInfo chatMessageInfo, Activity activity) {
        if (chatMainFragment.getisShowConversation()) {
            ChatMessageHelper.sendMessageToUi(map, activity);
        } else {
            chatMainFragment.showMsgInList(chatMessageInfo.getMessageId(), chatMessageInfo.getMessageType(), map, 0);
        }
    }

    /**
     * Deletes and recreates the target, so each call stores exactly one object. obj must be
     * Serializable; failures are only printed and can leave an empty or partial file. From Android
     * 6.0 on, nothing is written unless external storage is mounted. The method is synchronized on
     * the class, as loadObject is, so a save and a load never overlap within the process.
     */
    public static synchronized void saveObject(String cacheDir, String fileName, Object obj) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Environment.getExternalStorageState().equals("mounted")) {
            File file = new File(cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            File targetFile = new File(file, fileName);
            FileOutputStream fileOutputStream = null;
            ObjectOutputStream objectOutputStream = null;
            try {
                targetFile.delete();
                targetFile.createNewFile();
                fileOutputStream = new FileOutputStream(targetFile);
                objectOutputStream = new ObjectOutputStream(fileOutputStream);
                objectOutputStream.writeObject(obj);
                // Closing the object stream flushes its buffer and closes the file stream under
                // it.
                objectOutputStream.close();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                throw th;
            }
        }
    }

    /**
     * Returns null both for a missing file and for any read or deserialization failure, so callers
     * cannot tell the cases apart. Unlike saveObject, it reads whatever the storage state.
     */
    public static synchronized Object loadObject(String cacheDir, String fileName) {
        ObjectInputStream objectInputStream = null;
        try {
            File file = new File(cacheDir, fileName);
            if (!file.exists()) {
                return null;
            }
            objectInputStream = new ObjectInputStream(new FileInputStream(file));
            return objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String resolveCachedPath(Context context, String path, String type) {
        if ("1".equals(type) && path != null && path.startsWith("file://")) {
            return path;
        }
        if ("1".equals(type) || "2".equals(type)) {
            String str = path;
            if (path.startsWith("/")) {
                str = "file://" + path;
            }
            String fileKey = StringUtils.toFileKey(str);
            File file = new File(context.getFilesDir().getAbsolutePath(), "aivedio/" + fileKey + ".jpg");
            return file.exists() ? "file://" + file.getAbsolutePath() : path;
        }
        return path;
    }

    /**
     * Writes the bitmap as a JPEG at quality 85 to baseDir/aivedio/<key>.jpg, using the same
     * prefix rule and key as resolveCachedPath, which finds it when baseDir is the app files
     * directory. Any null argument makes this a no-op; an existing file is overwritten, and errors
     * are only printed.
     */
    public static void saveThumbnail(Bitmap bitmap, String path, String baseDir) {
        if (path != null && baseDir != null && bitmap != null) {
            try {
                String keyPath = path;
                if (path.startsWith("/")) {
                    keyPath = "file://" + path;
                }
                String fileKey = StringUtils.toFileKey(keyPath);
                File file = new File(baseDir, "aivedio/" + fileKey + ".jpg");
                if (!file.exists()) {
                    // Creates the aivedio folder on first use, before the file inside it.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both fields start as false and 0, so videos are refused until this runs.
     */
    public static void setUploadConfig(boolean enabled, int limit) {
        uploadEnabled = enabled;
        uploadLimit = limit;
    }

    public static boolean isUploadAllowed() {
        return uploadEnabled && uploadLimit > 0;
    }

    public static int getUploadLimit() {
        return uploadLimit;
    }
}
