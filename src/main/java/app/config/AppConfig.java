/*
 * Holds the SDK's string settings. Each one starts as an empty string, so a getter returns null
 * only after a setter was given null. Several getters are aliases. getAppVersion and
 * getVersionName read the same field. getDownloadFilePath, getConfig, getCachePath and getBaseUrl
 * all return the download folder.
 */
package app.config;

/**
 * The customer-service SDK's app parameters: keys from init, the host app's identity, and the
 * folder downloaded FAQ and bot files go to.
 */
public class AppConfig {
    private String appId = "";
    private String appKey = "";
    private String domain = "";
    private String appName = "";
    private String appIdentifier = "";
    private String appVersion = "";
    private String downloadDir = "";

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getAppName() { return appName; }
    /**
     * The setters named after the host fill appName, appIdentifier and appVersion. Their getters
     * use the shorter names.
     */
    public void setHostApplicationName(String name) { this.appName = name; }
    public String getAppIdentifier() { return appIdentifier; }
    public void setHostPackageName(String packageName) { this.appIdentifier = packageName; }
    public String getAppVersion() { return appVersion; }
    public void setHostAppVersion(String version) { this.appVersion = version; }
    public String getVersionName() { return appVersion; }

    /**
     * All four path getters share this one field, so changing it moves every one of them at once.
     */
    public void setDownloadDir(String dir) { this.downloadDir = dir; }
    public String getDownloadFilePath() { return downloadDir; }
    public String getConfig() { return downloadDir; }
    public String getCachePath() { return downloadDir; }

    /** Downloaded FAQ files are read back from under this folder. */
    public String getBaseUrl() { return downloadDir; }
}
