/*
 * Keeps per-install identity and locale settings for the SDK as a lazily created singleton, mostly
 * as thin wrappers over ConfigStore keys. initStorageDir must run with a tracked activity before
 * the file-backed part works, because it initialises ConfigStore and sets storageDir. getUuid
 * resolves a device id from three tiers in order: the "suuid" config value, then a serialized map
 * file under storageDir, then a newly generated value written to both. getLocaleCode picks a
 * language from the request config, the user language or the device locale. When the device locale
 * changes, it resets the stored FAQ database keys to "0".
 */
package app.faq;

import android.app.Activity;
import android.text.TextUtils;

import app.chat.ReadRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import app.chat.ui.ActivityTracker;
import util.ActivityUtils;
import app.chat2.ConfigStore;
import app.chat2.StringUtils;
import sdk.core.SdkCore;
import sdk.core.SdkManager;

public class UuidStore {
    private static UuidStore instance;
    /**
     * Cleared by initStorageDir; nothing else in this class sets or reads it.
     */
    public static boolean needsInit = false;
    public static boolean debugMode = false;
    /**
     * Null until initStorageDir runs with an activity, and also null when external storage is
     * unavailable. The cache read and write then do nothing.
     */
    private String storageDir;
    /**
     * Lazily filled by getUuid or saveUuid. It holds the id under "ELVA_UUID" and is the object
     * serialized to the cache file.
     */
    private HashMap<String, String> uuidCache;


    private UuidStore() {
    }


    private boolean isNotEmpty(String s) {
        return !(TextUtils.isEmpty(s));
    }

    /**
     * A random UUID string has 36 characters including 4 hyphens. Removing the hyphens leaves 32
     * hexadecimal characters.
     */
    private String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid.replaceAll("-", "");
    }

    /**
     * getExternalFilesDir returns null when shared storage is not available, and this method
     * passes that null on. The trailing slash is then harmless, because callers wrap the result in
     * File objects.
     */
    private String getDataDir(Activity activity) {
        File externalDir = activity.getExternalFilesDir(null);
        if (externalDir == null) {
            return null;
        }
        return externalDir.toString() + "/AIHlepSDK/data/";
    }

    private String getLocalLanguage() {
        return ConfigStore.getString("localLanguage");
    }

    private void setLocalLanguage(String code) {
        ConfigStore.put("localLanguage", code);
    }

    public void resetFaqDbKeyForm() {
        ConfigStore.put("faqDbKeyForm", "0");
    }

    public void resetFaqYYDbKey() {
        ConfigStore.put("faqYYDbKey", "0");
    }

    public void setFaqDbKeyForm(String currentKey) {
        ConfigStore.put("faqDbKeyForm", currentKey);
    }

    public void resetFaqDbKey() {
        ConfigStore.put("faqDbKey", "0");
    }

    /**
     * Returns null on any miss: no storage dir, unreadable dir, missing file, a non-HashMap root,
     * or any exception during reading. Callers then fall through to generating a new id.
     */
    private HashMap<String, String> readUuidCache() {
        if (StringUtils.isEmpty(storageDir)) {
            return null;
        }

        ObjectInputStream ois = null;
        try {
            File inputDir = new File(storageDir);
            if (!inputDir.canRead()) {
                return null;
            }
            File file = new File(inputDir, "elva_data");
            if (!file.exists()) {
                return null;
            }
            // Overrides class resolution so that deserialization only resolves HashMap and String,
            // the two types written by writeUuidCache. Any other class or any proxy aborts the
            // read with InvalidClassException, which the catch below turns into a null result.
            ois = new ObjectInputStream(new FileInputStream(file)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    if (!HashMap.class.getName().equals(name) && !String.class.getName().equals(name)) {
                        throw new InvalidClassException(name, "Unexpected class in uuid cache");
                    }
                    return super.resolveClass(desc);
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("Unexpected proxy class in uuid cache");
                }
            };
            Object cached = ois.readObject();
            if (!(cached instanceof HashMap)) {
                return null;
            }
            // The cast is unchecked. Only the root type was tested, but resolveClass limits the
            // entries to String.
            return (HashMap<String, String>) cached;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return null;
    }

    /**
     * Writes the config value first, so later getUuid calls return from the first tier even if the
     * file write does nothing.
     */
    private void saveUuid(String uuid) {
        ConfigStore.put("suuid", uuid);
        if (uuidCache == null) {
            uuidCache = new HashMap<>();
        }
        uuidCache.put("ELVA_UUID", uuid);
        writeUuidCache();
    }

    private void writeUuidCache() {
        if (StringUtils.isEmpty(storageDir)) {
            return;
        }

        // the cache file is only written into a directory created here
        File outDir = new File(storageDir);
        if (outDir.exists()) {
            return;
        }
        boolean success = outDir.mkdirs();
        if (!success) {
            return;
        }
        if (!outDir.canWrite()) {
            return;
        }

        File outFile = new File(outDir, "elva_data");

        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(outFile));
            oos.writeObject(uuidCache);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setFaqYYDbKey(String currentKey) {
        ConfigStore.put("faqYYDbKey", currentKey);
    }

    public void setFaqDbKey(String currentKey) {
        ConfigStore.put("faqDbKey", currentKey);
    }

    public String getFaqYYDbKey() {
        return ConfigStore.getStringOrDefault("faqYYDbKey");
    }

    public String getUserLanguage() {
        return ConfigStore.getString("userLanguage");
    }

    public String getAppId() {
        return ConfigStore.getString("appId");
    }

    public void setAppId(String id) {
        ConfigStore.put("appId", id);
    }

    /**
     * Created on first call and shared afterwards. Only initStorageDir fills storageDir, so this
     * instance needs that call before file caching works.
     */
    public static UuidStore getInstance() {
        if (instance == null) {
            instance = new UuidStore();
        }
        return instance;
    }

    public String getFaqDbKeyForm() {
        return ConfigStore.getStringOrDefault("faqDbKeyForm");
    }

    /**
     * Priority is request-config language, then userLanguage, then Locale.getDefault(), each
     * passed through normalizeLocale. The first two are written back to the request config only in
     * the fallback branches.
     */
    public String getLocaleCode() {
        String savedLocale = SdkCore.getInstance().getRequestConfig().getLanguage();
        String localeCode;
        if (TextUtils.isEmpty(savedLocale)) {
            String ulang = getUserLanguage();
            if (TextUtils.isEmpty(ulang)) {
                localeCode = Locale.getDefault().toString();
                localeCode = ActivityUtils.normalizeLocale(localeCode);
                SdkCore.getInstance().getRequestConfig().setLanguage(localeCode);
                // Only the device-locale branch tracks changes. If "localLanguage" held a
                // different code, the three FAQ db keys are set to "0", so content keyed to the
                // old language is treated as absent. The same locale leaves them untouched.
                if (!(StringUtils.isEqual(localeCode, getLocalLanguage()))) {
                    setLocalLanguage(localeCode);
                    resetFaqDbKey();
                    resetFaqYYDbKey();
                    resetFaqDbKeyForm();
                }
            } else {
                localeCode = ActivityUtils.normalizeLocale(ulang);
                SdkCore.getInstance().getRequestConfig().setLanguage(localeCode);
            }
        } else {
            localeCode = ActivityUtils.normalizeLocale(savedLocale);
        }
        return localeCode;
    }

    /**
     * A time equal to the stored one returns early, so repeated calls with the same stamp start no
     * background ReadRequest. A new or first stamp is stored before the request starts.
     */
    public void saveChatTimeStamp(String time) {
        String dbTime = ConfigStore.getString("gm_chat_time_stamp");
        if (!(TextUtils.isEmpty(dbTime)) && dbTime.equals(time)) {
            return;
        }
        ConfigStore.put("gm_chat_time_stamp", time);
        ReadRequest request = new ReadRequest(time);
        SdkManager.getInstance().startBackground(request);
    }

    /**
     * Does nothing but clear needsInit when no activity is current, leaving ConfigStore
     * uninitialised and storageDir unchanged.
     */
    public void initStorageDir() {
        needsInit = false;
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null) {
            ConfigStore.init(activity);
            storageDir = getDataDir(activity);
        }
    }

    /**
     * For example, a fresh install with no "suuid" and no cache file generates a 32-character id
     * and saves it. A reinstall that cleared the config but kept the file returns the file's id,
     * but does not copy it back into "suuid".
     */
    public String getUuid() {
        String sUUID = ConfigStore.getString("suuid");
        if (isNotEmpty(sUUID)) {
            return sUUID;
        }
        // The file is read at most once while it yields a map. A null result leaves uuidCache
        // null, so the next call reads again.
        if (uuidCache == null) {
            uuidCache = readUuidCache();
        }
        if (uuidCache != null && isNotEmpty((String) uuidCache.get("ELVA_UUID"))) {
            return (String) uuidCache.get("ELVA_UUID");
        }

        String suuid = generateUuid();
        saveUuid(suuid);
        return suuid;
    }

    /**
     * A missing or empty stamp gives 0. A stored value that is not a decimal long makes
     * Long.parseLong throw NumberFormatException, which propagates to the caller.
     */
    public long getChatTimeStamp() {
        String dbTime = ConfigStore.getString("gm_chat_time_stamp");
        long timenum = 0;
        if (!(TextUtils.isEmpty(dbTime))) {
            timenum = Long.parseLong(dbTime);
        }
        return timenum;
    }
}
