/*
 * Builds JSON descriptions of the app, device and push registration, each with APPLICATION,
 * HARDWARE and OTHER objects, plus CUSTOMDATA when the request config holds a non-empty value. The
 * three builders share the same token rules and differ in scope. getBasicDeviceInfo needs no
 * Context. buildDeviceInfo adds battery, carrier, SIM country and network type.
 * buildFullDeviceInfo also adds server, device, advertising and registration ids and phone
 * storage. getDeviceInfoString serializes the Context-based variant and falls back to the basic
 * one.
 */
package app.chat2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import sdk.core.SdkCore;
import org.json.JSONException;
import org.json.JSONObject;
import app.faq.UuidStore;

public final class DeviceInfo {

	/**
	 * Falls back to the basic info when buildDeviceInfo returns null, which happens for a null
	 * Context or when an exception stops it before the root object is made; an empty object still
	 * serializes to "{}" and is kept. Returns "" if both builders fail, never null.
	 */
	public static String getDeviceInfoString(Context context) {
		JSONObject deviceInfo = buildDeviceInfo(context);
		String value = deviceInfo != null ? deviceInfo.toString() : null;
		if (value == null || StringUtils.isEmpty(value)) {
			JSONObject basicInfo = getBasicDeviceInfo();
			value = basicInfo != null ? basicInfo.toString() : "";
        	if (StringUtils.isEmpty(value)) {
        		value = "";
        	}
		}
		return value;
	}

	/**
	 * Returns the active network's type name, or "Unknown" when there is no service or no active
	 * network. getActiveNetworkInfo throws SecurityException without the network-state permission,
	 * and the callers catch it.
	 */
	private static String getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			android.net.NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
			if (activeNetworkInfo != null) {
				return activeNetworkInfo.getTypeName();
			}
		}
		return "Unknown";
	}

	/**
	 * Needs no Context, so it leaves out battery, carrier, network type and storage, and
	 * Country_Code repeats the locale code. Returns null if any read throws before the root object
	 * is created, since the catch only prints.
	 */
	public static  JSONObject getBasicDeviceInfo() {
		JSONObject applicationMap = new JSONObject();
		JSONObject hardwareMap = new JSONObject();
		JSONObject otherMap = new JSONObject();
		JSONObject hashmap = null;
		try {
			applicationMap.put("Name", SdkCore.getInstance().getCommonParams().getAppName());
			applicationMap.put("Application_Identifier", SdkCore.getInstance().getCommonParams().getAppIdentifier());
			applicationMap.put("Application_Version", SdkCore.getInstance().getCommonParams().getAppVersion());

			hardwareMap.put("Device_Model", Build.MODEL);

			otherMap.put("Platform", "android");
			otherMap.put("Language", UuidStore.getInstance().getLocaleCode());
			otherMap.put("Country_Code", UuidStore.getInstance().getLocaleCode());
			otherMap.put("SDK_Version", SdkInfo.sdkVersion);
			otherMap.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
			otherMap.put("IPAddress", ChatPushHelper.lastReply);
			otherMap.put("OS_Version", android.os.Build.VERSION.RELEASE);

			// A non-empty request-config token wins for DeviceToken; otherwise push type 2
			// supplies ContextHolder's push token. Types 3 and 4 fill the other two token keys,
			// and each unused key is set to "", so all three keys exist.
			if (!StringUtils.isEmpty(SdkCore.getInstance().getRequestConfig().getDeviceToken())) {
				otherMap.put("DeviceToken", SdkCore.getInstance().getRequestConfig().getDeviceToken());
			} else if (ContextHolder.getInstance().getPushType() != 0 && ContextHolder.getInstance().getPushType() == 2) {
				otherMap.put("DeviceToken", ContextHolder.getInstance().getPushToken());
			} else {
				otherMap.put("DeviceToken", "");
			}
			if (ContextHolder.getInstance().getPushType() != 0 && ContextHolder.getInstance().getPushType() == 3) {
				otherMap.put("JDeviceToken", ContextHolder.getInstance().getPushToken());
			} else {
				otherMap.put("JDeviceToken", "");
			}
			if (ContextHolder.getInstance().getPushType() != 0 && ContextHolder.getInstance().getPushType() == 4) {
				otherMap.put("GeTuiDeviceToken", ContextHolder.getInstance().getPushToken());
			} else {
				otherMap.put("GeTuiDeviceToken", "");
			}
			hashmap = new JSONObject();
			// CUSTOMDATA is added only for a non-null, non-empty value, so the key may be absent.
			if (SdkCore.getInstance().getRequestConfig().getCustomData() != null  && !SdkCore.getInstance().getRequestConfig().getCustomData().equals("")) {
				hashmap.put("CUSTOMDATA", SdkCore.getInstance().getRequestConfig().getCustomData());
			}
			hashmap.put("APPLICATION", applicationMap);
			hashmap.put("HARDWARE", hardwareMap);
			hashmap.put("OTHER", otherMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashmap;
	}
	
	/**
	 * Returns null at once for a null Context. Battery fields are added only when
	 * hardwareInfoEnabled is set, while buildFullDeviceInfo reads them regardless.
	 */
	private static JSONObject buildDeviceInfo(Context context) {
		JSONObject applicationMap = new JSONObject();
		JSONObject hardwareMap = new JSONObject();
		JSONObject otherMap = new JSONObject();
		JSONObject hashmap = null;
		if (context == null) {
			return null;
		}
		try {
			// Hardware
			if (SdkCore.getInstance().hardwareInfoEnabled) {
				// A null receiver reads the last sticky battery broadcast without registering
				// anything, so there is nothing to unregister.
				Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
				if (batteryStatus != null) {
					hardwareMap.put("Battery_Level", getBatteryLevel(batteryStatus));
					hardwareMap.put("Battery_Status", getBatteryStatus(batteryStatus));
				}
			}

			// Application
			applicationMap.put("Name", SdkCore.getInstance().getCommonParams().getAppName());
			applicationMap.put("Application_Identifier", SdkCore.getInstance().getCommonParams().getAppIdentifier());
			applicationMap.put("Application_Version", SdkCore.getInstance().getCommonParams().getAppVersion());
			// Hardware
			hardwareMap.put("Device_Model", Build.MODEL);
			// Other info
			otherMap.put("OS_Version", android.os.Build.VERSION.RELEASE);
			otherMap.put("Platform", "android");
			otherMap.put("Language", UuidStore.getInstance().getLocaleCode());
			otherMap.put("Country_Code", UuidStore.getInstance().getLocaleCode());
			otherMap.put("SDK_Version", SdkInfo.sdkVersion);
			otherMap.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
			otherMap.put("IPAddress", ChatPushHelper.lastReply);

			if (!StringUtils.isEmpty(SdkCore.getInstance().getRequestConfig().getDeviceToken())) {
				otherMap.put("DeviceToken", SdkCore.getInstance().getRequestConfig().getDeviceToken());
			} else if (ContextHolder.getInstance().getPushType() != 0 && ContextHolder.getInstance().getPushType() == 2) {
				otherMap.put("DeviceToken", ContextHolder.getInstance().getPushToken());
			} else {
				otherMap.put("DeviceToken", "");
			}
			if (ContextHolder.getInstance().getPushType() != 0 && ContextHolder.getInstance().getPushType() == 3) {
				otherMap.put("JDeviceToken", ContextHolder.getInstance().getPushToken());
			} else {
				otherMap.put("JDeviceToken", "");
			}
			if (ContextHolder.getInstance().getPushType() != 0 && ContextHolder.getInstance().getPushType() == 4) {
				otherMap.put("GeTuiDeviceToken", ContextHolder.getInstance().getPushToken());
			} else {
				otherMap.put("GeTuiDeviceToken", "");
			}
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				otherMap.put("Carrier", telephonyManager.getNetworkOperatorName());
				// Replaces the locale-based Country_Code set above with the SIM country ISO
				// whenever a TelephonyManager is available.
				otherMap.put("Country_Code", telephonyManager.getSimCountryIso());
			}
			try {
				// Caught here so a missing network-state permission drops only Network_Type
				// instead of ending the whole build.
				otherMap.put("Network_Type", getNetworkType(context));
			} catch (SecurityException e) {
				e.printStackTrace();
			}
			hashmap = new JSONObject();
			if (SdkCore.getInstance().getRequestConfig().getCustomData() != null  && !SdkCore.getInstance().getRequestConfig().getCustomData().equals("")) {
				hashmap.put("CUSTOMDATA", SdkCore.getInstance().getRequestConfig().getCustomData());
			}
			hashmap.put("APPLICATION", applicationMap);
			hashmap.put("HARDWARE", hardwareMap);
			hashmap.put("OTHER", otherMap);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashmap;
	}

	/**
	 * Build full device information including additional fields like serverId,
	 * device IDs, and storage information.
	 * @param context The application context
	 * @return JSONObject containing full device information
	 */
	public static JSONObject buildFullDeviceInfo(Context context) {
		// A null context is not checked: the call fails at registerReceiver, the catch prints it,
		// and null is returned because the root object is created later.
		JSONObject applicationMap = new JSONObject();
		JSONObject hardwareMap = new JSONObject();
		JSONObject otherMap = new JSONObject();
		JSONObject hashmap = null;
		try {
			// Application
			applicationMap.put("Name", SdkCore.getInstance().getCommonParams().getAppName());
			applicationMap.put("Application_Identifier", SdkCore.getInstance().getCommonParams().getAppIdentifier());
			applicationMap.put("Application_Version", SdkCore.getInstance().getCommonParams().getAppVersion());
			applicationMap.put("ServerId", SdkCore.getInstance().getRequestConfig().getServerId());
			// Hardware
			hardwareMap.put("AdvertiseId", SdkCore.getInstance().getEventReporter().getAdvertiseId());
			hardwareMap.put("DeviceId", SdkCore.getInstance().getEventReporter().getDeviceId());
			hardwareMap.put("Device_Model", Build.MODEL);
			// Other info
			otherMap.put("OS_Version", android.os.Build.VERSION.RELEASE);
			otherMap.put("Platform", "android");
			// No locale Country_Code is set here; the key appears only from the SIM when a
			// TelephonyManager exists.
			otherMap.put("Language", UuidStore.getInstance().getLocaleCode());
			otherMap.put("SDK_Version", SdkInfo.sdkVersion);
			otherMap.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
			otherMap.put("IPAddress", ChatPushHelper.lastReply);
			otherMap.put("parseRegisterId", SdkCore.getInstance().getRequestConfig().getParseRegisterId());
			if (!StringUtils.isEmpty(SdkCore.getInstance().getRequestConfig().getDeviceToken())) {
				otherMap.put("DeviceToken", SdkCore.getInstance().getRequestConfig().getDeviceToken());
			} else if (ContextHolder.getInstance().getPushType() != 0 && ContextHolder.getInstance().getPushType() == 2) {
				otherMap.put("DeviceToken", ContextHolder.getInstance().getPushToken());
			} else {
				otherMap.put("DeviceToken", "");
			}
			if (ContextHolder.getInstance().getPushType() != 0 && ContextHolder.getInstance().getPushType() == 3) {
				otherMap.put("JDeviceToken", ContextHolder.getInstance().getPushToken());
			} else {
				otherMap.put("JDeviceToken", "");
			}
			if (ContextHolder.getInstance().getPushType() != 0 && ContextHolder.getInstance().getPushType() == 4) {
				otherMap.put("GeTuiDeviceToken", ContextHolder.getInstance().getPushToken());
			} else {
				otherMap.put("GeTuiDeviceToken", "");
			}
			if (SdkCore.getInstance().hardwareInfoEnabled) {
				// The storage figures are for the internal data partition.
				StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
				long blockSize = statFs.getBlockSizeLong();
				long availableBlocks = statFs.getAvailableBlocksLong();
				double availableBytes = (double) (blockSize * availableBlocks);
				// Bytes become GiB rounded to two places: 4096-byte blocks times 5,000,000 free
				// gives 20,480,000,000 bytes, 19.0735 GiB, stored as "19.07 GB".
				double availableGB = (double) Math.round(availableBytes / 1073741824 * 100.0) / 100.0;

				long blockCount = statFs.getBlockCountLong();
				double totalBytes = (double) (statFs.getBlockSizeLong() * blockCount);
				double totalGB = (double) Math.round(totalBytes / 1073741824 * 100.0) / 100.0;

				hardwareMap.put("Free_Space_Phone", availableGB + " GB");
				hardwareMap.put("Total_Space_Phone", totalGB + " GB");
			}
			// Battery fields are added here whatever hardwareInfoEnabled says.
			Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			if (batteryStatus != null) {
				hardwareMap.put("Battery_Level", getBatteryLevel(batteryStatus));
				hardwareMap.put("Battery_Status", getBatteryStatus(batteryStatus));
			}
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				otherMap.put("Carrier", telephonyManager.getNetworkOperatorName());
				otherMap.put("Country_Code", telephonyManager.getSimCountryIso());
			}
			try {
				otherMap.put("Network_Type", getNetworkType(context));
			} catch (SecurityException e) {
				e.printStackTrace();
			}
			hashmap = new JSONObject();
			if (SdkCore.getInstance().getRequestConfig().getCustomData() != null  && !SdkCore.getInstance().getRequestConfig().getCustomData().equals("")) {
				hashmap.put("CUSTOMDATA", SdkCore.getInstance().getRequestConfig().getCustomData());
			}
			hashmap.put("APPLICATION", applicationMap);
			hashmap.put("HARDWARE", hardwareMap);
			hashmap.put("OTHER", otherMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashmap;
	}

	/**
	 * 获取电池电量
	 */
	private static String getBatteryLevel(Intent batteryIntent) {
		int rawlevel = batteryIntent.getIntExtra("level", -1);
		int scale = batteryIntent.getIntExtra("scale", -1);
		// Scales the raw level to a truncated percentage: level 45 of scale 100 gives "45%", and 2
		// of 3 gives "66%". When both extras are missing, the -1 defaults give "100%".
		return (int) (rawlevel * 100.0F / scale) + "%";
	}

	/**
	 * 充电中或已充满时视为正在充电
	 */
	private static String getBatteryStatus(Intent batteryIntent) {
		// A missing status extra yields -1, which is reported as "Not charging".
		int status = batteryIntent.getIntExtra("status", -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        return isCharging ? "Charging" : "Not charging";
    }
}
