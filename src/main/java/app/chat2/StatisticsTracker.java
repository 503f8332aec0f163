/*
 * Sends usage statistics to a helpdesk server over HTTP along two paths. Point reports build a
 * form map, merge in common fields and the device fields cached by loadDeviceInfo, and post on the
 * caller's thread to the URL that createPointRequest resolves. FAQ, publish and similar-answer
 * reports build a JSON body on a new thread per call and post it to an https URL built from a host
 * name. Device fields reach point reports only after loadDeviceInfo has run. Every failure is
 * caught and printed, and no result reaches the caller.
 */
package app.chat2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.faq.UuidStore;
import app.chat4.ChatClient;
import sdk.core.SdkCore;

/**
 * Class for send report content.
 *
 */
public class StatisticsTracker {

	/**
	 * Private class members.
	 *
	 */
	private static Map<String, String> deviceInfo = new HashMap<>();

	/**
	 * Report $point interface.
	 *
	 * @param idHash
	 * @param point
	 */
	public static void reportIdStat(final String idHash, final String point) {
		// type1 is fixed at "4"; reportIdStatType13 differs only in sending "13". Unlike the JSON
		// reports, this runs on the calling thread.
		Map<String, String> map = new HashMap<>();
		map.put("id", idHash);
		map.put("type1", "4");
		map.put("type2", point);
		postPointData(map);
	}

	/**
	 * Post point data with the common params.
	 *
	 * @param map map.
	 */
	private static void postPointData(Map<String, String> map) {
		// A null map posts nothing and returns silently.
		if (map == null) {
			return;
		}
		// Null comes back only when the resolved URL is empty, in which case the report is
		// dropped.
		HttpRequest request = createPointRequest();
		if (request == null) {
			return;
		}
		// addCommonParams fills the caller's own map in place, so the same object is sent.
		// Exceptions from it or from the send are swallowed here.
		try {
			request.sendForm(addCommonParams(map));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Report $point interface.
	 *
	 * @param idHash
	 *            $id hash value
	 * @param point
	 *            $point name
	 */
	public static void reportIdStatType13(final String idHash, final String point) {
		// Same form layout as reportIdStat, with type1 set to "13".
		Map<String, String> map = new HashMap<>();
		map.put("id", idHash);
		map.put("type1", "13");
		map.put("type2", point);
		postPointData(map);
	}

	/**
	 * Statistics FAQ or OP use report number.
	 */
	public static void reportFaqOrOpUse(final int type) {
		// Each call starts its own thread, so the caller returns at once and never sees the
		// outcome.
		Thread statisticsFaqOrOpUseNum = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String domain = ChatClient.getLanguage();
					if (StringUtils.isEmpty(domain)) {
						domain = "helpdesk.example";
					}
					JSONObject params = new JSONObject();
					SdkCore context = SdkCore.getInstance();
					params.put("type", type);
					params.put("appId", context.getAppInfo().getAppId());
					// Platform goes as the number 2 in JSON bodies, while point reports send the
					// string "android".
					params.put("platform", 2);
					params.put("language", UuidStore.getInstance().getLocaleCode());
					params.put("sdkVersion", SdkInfo.sdkVersion);
					params.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
					// If the request config is null, the NullPointerException is caught below and
					// this report is dropped.
					params.put("playerId", context.getRequestConfig().getUserId());
					params.put("deviceId", context.getDeviceInfo().getDeviceId());
					StringBuilder sb = new StringBuilder("https://").append(domain).append("/elva/api/sdktrack/list");
					Logger.debug("Elva", "statisticsFaqOrOpUseNum req:" + params + "req:" + sb.toString());
					HttpRequest request = new HttpRequest(sb.toString());
					request.sendJson(params);
					// The response is only logged, never parsed.
					Logger.debug("Elva", "statisticsFaqOrOpUseNum result:" + request.getResponse());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		statisticsFaqOrOpUseNum.start();
	}

	/**
	 * Create point request.
	 * @return HttpRequest
	 */
	private static HttpRequest createPointRequest() {
		// Unlike the JSON reports, this value is taken as a complete URL, so the fallback includes
		// the path.
		String domain = ChatClient.getClientToken();
		if (StringUtils.isEmpty(domain)) {
			domain = "https://helpdesk.example/elva/api/point";
		}
		if (TextUtils.isEmpty(domain)) {
			return null;
		}
		return new HttpRequest(domain);
	}

	/**
	 * Keep some device info.
	 *
	 * @param message Device info
	 */
	public static void loadDeviceInfo(String message) {
		// Expects JSON with "HARDWARE" and "OTHER" objects. Keys are stored in order, so a failure
		// keeps earlier ones: if "OTHER" lacks "Network_Type", country_code and device_model are
		// saved but network_type and os_version are not. Later calls overwrite the same four keys
		// in the static map that point reports read.
		try {
			JSONObject object = new JSONObject(message);
			JSONObject hardware = object.getJSONObject("HARDWARE");
			JSONObject other = object.getJSONObject("OTHER");
			deviceInfo.put("country_code", other.getString("Country_Code"));
			deviceInfo.put("device_model", hardware.getString("Device_Model"));
			deviceInfo.put("network_type", other.getString("Network_Type"));
			deviceInfo.put("os_version", other.getString("OS_Version"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Statistics FAQ reported number.
	 *
	 * @param faqId
	 *            Faq ID
	 * @param type
	 *            Statistics type
	 * @param source
	 *            Statistics source
	 */
	public static void reportFaqRead(final int faqId, final int type, final int source) {
		// Built the same way as reportFaqOrOpUse, but posts to the detail endpoint with the FAQ id
		// under "Id".
		Thread statisticsFaqReadedNum = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String domain = ChatClient.getLanguage();
					if (StringUtils.isEmpty(domain)) {
						domain = "helpdesk.example";
					}
					JSONObject params = new JSONObject();
					SdkCore context = SdkCore.getInstance();
					params.put("Id", faqId);
					params.put("type", type);
					// A source of 0 leaves the key out of the body, whereas reportPublishRead
					// always includes it.
					if (source != 0) {
						params.put("source", source);
					}
					params.put("appId", context.getAppInfo().getAppId());
					params.put("platform", 2);
					params.put("language", UuidStore.getInstance().getLocaleCode());
					params.put("sdkVersion", SdkInfo.sdkVersion);
					params.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
					params.put("playerId", context.getRequestConfig().getUserId());
					params.put("deviceId", context.getDeviceInfo().getDeviceId());
					StringBuilder sb = new StringBuilder("https://").append(domain)
							.append("/elva/api/sdktrack/detail");
					Logger.debug("Elva", "statisticsFaqReadedNum req:" + params + "req:" + sb.toString());
					HttpRequest request = new HttpRequest(sb.toString());
					request.sendJson(params);
					Logger.debug("Elva", "statisticsFaqReadedNum result:" + request.getResponse());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		statisticsFaqReadedNum.start();
	}

	/**
	 * Joint query param.
	 *
	 * @param map
	 *            map to add.
	 * @return New map.
	 */
	private static Map<String, String> addCommonParams(Map<String, String> map) {
		// Device fields are copied first, so any fixed key put below replaces a device entry of
		// the same name.
		map.putAll(deviceInfo);
		SdkCore context = SdkCore.getInstance();
		// Each getter is called on whatever SdkCore holds right now, so the values reflect the
		// state at send time.
		map.put("appId", context.getAppInfo().getAppId());
		map.put("platform", "android");
		map.put("sdk_version", SdkInfo.sdkVersion);
		map.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
		map.put("language", UuidStore.getInstance().getLocaleCode());
		map.put("deviceid", context.getDeviceInfo().getDeviceId());
		map.put("parseRegisterId", context.getRequestConfig().getParseRegisterId());
		map.put("server_id", context.getRequestConfig().getServerId());
		map.put("user_id", context.getRequestConfig().getUserId());
		map.put("application_version", context.getAppInfo().getAppVersion());
		return map;
	}

	/**
	 * Report article read behavior.
	 *
	 * @param publishId
	 * @param type
	 * @param source
	 */
	public static void reportPublishRead(final int publishId, final int type, final int source) {
		// Shares the detail endpoint with reportFaqRead; the server can tell them apart only
		// because the id is sent under "publishId" instead of "Id".
		Thread statisticsPublishRead = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String domain = ChatClient.getLanguage();
					if (StringUtils.isEmpty(domain)) {
						domain = "helpdesk.example";
					}
					JSONObject params = new JSONObject();
					SdkCore context = SdkCore.getInstance();
					params.put("publishId", publishId);
					params.put("type", type);
					// Source is sent even when it is 0.
					params.put("source", source);
					params.put("appId", context.getAppInfo().getAppId());
					params.put("platform", 2);
					params.put("language", UuidStore.getInstance().getLocaleCode());
					params.put("sdkVersion", SdkInfo.sdkVersion);
					params.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
					params.put("playerId", context.getRequestConfig().getUserId());
					params.put("deviceId", context.getDeviceInfo().getDeviceId());
					StringBuilder sb = new StringBuilder("https://").append(domain)
							.append("/elva/api/sdktrack/detail");
					Logger.debug("Elva", "statisticsFaqReadedNum req:" + params + "req:" + sb.toString());
					HttpRequest request = new HttpRequest(sb.toString());
					request.sendJson(params);
					Logger.debug("Elva", "statisticsFaqReadedNum result:" + request.getResponse());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		statisticsPublishRead.start();
	}

	/**
	 * Statistics of whether the returning answer is the same as his question.
	 *
	 * @param action
	 * @param message
	 */
	public static void reportSimilarMatch(final String action, final String message) {
		// This body omits the player, language and platform fields that the other JSON reports
		// carry.
		Thread statisticsIsSimilarMatch = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String domain = ChatClient.getLanguage();
					if (StringUtils.isEmpty(domain)) {
						domain = "helpdesk.example";
					}
					JSONObject params = new JSONObject();
					SdkCore context = SdkCore.getInstance();
					params.put("appId", context.getAppInfo().getAppId());
					params.put("deviceId", context.getDeviceInfo().getDeviceId());
					params.put("sdkVersion", SdkInfo.sdkVersion);
					params.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
					params.put("action", action);
					// The message string must be JSON object text; it is nested as an object, not
					// a string. Text that does not parse throws, which is caught, so nothing is
					// sent.
					params.put("message", new JSONObject(message));
					StringBuilder sb = new StringBuilder("https://").append(domain)
							.append("/elva/api/sdktrack/SimilarAnswerStats");
					Logger.debug("Elva", "statisticsIsSimilarMatchNum req:" + params + "req:" + sb.toString());
					HttpRequest request = new HttpRequest(sb.toString());
					request.sendJson(params);
					Logger.debug("Elva", "statisticsIsSimilarMatchNum result:" + request.getResponse());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Started right away; the caller gets no handle to wait on.
		statisticsIsSimilarMatch.start();
	}
}
