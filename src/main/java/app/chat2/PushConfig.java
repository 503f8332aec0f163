package app.chat2;

import app.chat4.ChatClient;
import sdk.core.SdkCore;
import model.ChatMessageInfo;
import app.startup.PushTokenTask;

public class PushConfig {

	/**
	 * Holds the token picked by the last resolvePushToken call and is shared by all callers; it
	 * starts empty.
	 */
	private static String pushToken = "";

	/**
	 * Check if crm push information needs to be updated.
	 * @return True if need to register again.
	 */
	private static boolean needsCrmRegister() {
		ChatMessageInfo messageInfo = SdkCore.getInstance().getRequestConfig();
		// A null message info or an empty uid never triggers registration; otherwise it does when
		// the uid differs from the stored crm push token.
		return messageInfo != null && !StringUtils.isEmpty(messageInfo.getUid())
				&& !StringUtils.isEqual(messageInfo.getUid(), getCrmPushToken());
	}

	/**
	 * Check if push platform is changed.
	 * @return True if the platform is changed.
	 */
	private static boolean isPlatformChanged() {
		ChatMessageInfo messageInfo = SdkCore.getInstance().getRequestConfig();
		return messageInfo != null && messageInfo.getPushPlatform() != getCrmPushPlatform();
	}

	/**
	 * Resolve the push token from the user id or the device id.
	 * @return True if the token is set and differs from the stored crm push uid.
	 */
	private static boolean resolvePushToken() {
		ChatMessageInfo messageInfo = SdkCore.getInstance().getRequestConfig();
		if(null != messageInfo) {
			// A non-empty user id is preferred; only when it is empty does the device id become
			// the token.
			if(!StringUtils.isEmpty(messageInfo.getUserId()))
				pushToken = messageInfo.getUserId();
			else
				pushToken = SdkCore.getInstance().getDeviceInfo().getDeviceId();
			if (!StringUtils.isEmpty(pushToken) && !StringUtils.isEqual(pushToken, getCrmPushUid())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Start the push token task when push information changed.
	 */
	public static void syncPushRegistration() {
		// resolvePushToken is evaluated first and always runs once canPush passes, which sets
		// pushToken for the check below; if it returns true, the other two checks are skipped.
		if (canPush() && (resolvePushToken() || needsCrmRegister() || isPlatformChanged())) {
			ChatMessageInfo mcmi = SdkCore.getInstance().getRequestConfig();
			if(null != mcmi) {
				int pushPlat = mcmi.getPushPlatform();
				String uid = mcmi.getUid();
				if (!StringUtils.isEmpty(uid) && !StringUtils.isEmpty(pushToken)) {
					// Registration runs on its own thread; this method neither waits for it nor
					// stores the new values.
					Thread pushRegTask = new Thread(new PushTokenTask(pushToken, uid, pushPlat));
					pushRegTask.start();
				}
			}
		}
	}

	public static String getCrmPushUid() {
		return ConfigStore.getString("set_crm_push_uid");
	}

	public static int getMqttPushPlatform() {
		return ConfigStore.getInt("set_mqtt_push_platform");
	}

	public static String getMqttPushToken() {
		return ConfigStore.getString("set_mqtt_push_token");
	}

	public static String getCrmPushToken() {
		return ConfigStore.getString("set_crm_push_token");
	}

	public static void setCrmPushToken(final String token) {
		ConfigStore.putString("set_crm_push_token", token);
	}

	public static int getCrmPushPlatform() {
		return ConfigStore.getInt("set_crm_push_platform");
	}

	public static void setCrmPushUid(final String uid) {
		ConfigStore.putString("set_crm_push_uid", uid);
	}

	public static void setCrmPushPlatform(final int platform) {
		ConfigStore.putInt("set_crm_push_platform", platform);
	}

	private static boolean isPushSwitchOn() {
		// Push sync is allowed only while ServerConfig reports a pending login.
		if(ChatClient.isLoginPending())
			return true;
		return false;
	}

	private static boolean canPush() {
		return isPushSwitchOn();
	}
}
