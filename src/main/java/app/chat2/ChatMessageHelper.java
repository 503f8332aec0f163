package app.chat2;

import util.ActivityUtils;
import android.app.Activity;
import android.util.Log;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import callback.SendCallback;
import sdk.core.SdkCore;
import sdk.core.SdkManager;
import event.ChatMessageSubmitEvent;
import init.InitState;
import model.ChatMessage;
import model.ChatMessageInfo;
import app.chat.ui.ActivityTracker;

/**
 * Use to dispatch the message to server.
 *
 */
public class ChatMessageHelper {

	/**
	 * Remove message from ChatMainFragment dataList.
	 *
	 * @param fragment
	 * @param timeStamp
	 */
	private static void removeFragmentMessage(ChatMainFragment fragment, String timeStamp) {
		// Remove the message with this time stamp
		ArrayList<ChatMessage> dataList = fragment.getConversationDataList();
		if (dataList != null && dataList.size() > 0) {
			int size = dataList.size();
			// Only the first entry with a matching time stamp is removed; breaking right after
			// remove keeps the fixed size bound from reading past the shortened list.
			for (int i = 0; i < size; i++) {
				ChatMessage item = dataList.get(i);
				if (item != null && !StringUtils.isEmpty(item.getTimeStamp())) {
					if (item.getTimeStamp().equals(timeStamp)) {
						dataList.remove(i);
						break;
					}
				}
			}
		}
		// The list is set back and the view refreshed even when nothing matched or the list was
		// null.
		fragment.setConversationDataList(dataList);
		fragment.refresConversationListView();
	}

	/**
	 * Send message to UI.
	 *
	 * @param activity
	 * @param map
	 * @param c
	 */
	private static void sendMessageViaActivity(ChatMainActivity activity, Map<String, String> map, Activity c) {
		ChatMessageInfo currentMessageInfo = SdkCore.getInstance().getRequestConfig();
		// With a network the message goes through showMySelfConversationInList with a SendCallback
		// keyed by its time stamp; without one it gets msgStatus 2 and is shown at once.
		if (ActivityUtils.isNetworkAvailable(c)) {
			Timer timer = new Timer();
			SendCallback callback = new SendCallback(timer, map.get("timeStamp"));
			activity.showMySelfConversationInList(currentMessageInfo.getUserName(), currentMessageInfo.getUserPic(), map, 0, 1,
					callback);
		} else {
			map.put("msgStatus", String.valueOf(2));
			ChatInputHelper.onMessageSend(c);
			if (activity != null) {
				activity.showConversationInList(currentMessageInfo.getUserName(), currentMessageInfo.getUserPic(), map, 0);
			}
		}
	}

	/**
	 * Send message to UI.
	 *
	 * @param fragment
	 * @param map
	 * @param c
	 */
	private static void sendMessageViaFragment(ChatMainFragment fragment, Map<String, String> map, Activity c) {
		ChatMessageInfo messageInfo = SdkCore.getInstance().getRequestConfig();
		if (ActivityUtils.isNetworkAvailable(c)) {
			Timer timer = new Timer();
			SendCallback callback = new SendCallback(timer, map.get("timeStamp"));
			fragment.showMySelfConversationInList(messageInfo.getUserName(), messageInfo.getUserPic(), map, 0, 1,
					callback);
		} else {
			map.put("msgStatus", String.valueOf(2));
			ChatInputHelper.onMessageSend(c);
			if (fragment != null) {
				fragment.showConversationInList(messageInfo.getUserName(), messageInfo.getUserPic(), map, 0);
			}
		}
	}

	/**
	 * Use to send message to service and update UI.
	 *
	 * @param c
	 * @param imageFlag
	 * @param msg
	 * @param img_timeStamp
	 * @param vedioPath
	 */
	public static void dispatchMessage(Activity c, String imageFlag, String msg, String img_timeStamp,
			String vedioPath) {
		ChatMainActivity activity = ActivityTracker.getChatMainActivity();
		ChatMainFragment fragment = ActivityTracker.getChatMainFragment();

		// The activity and the fragment are handled independently; when both are tracked, removal
		// runs for each and sending runs once.
		if (activity != null) {
			if ("0".equals(imageFlag)) {
				removeActivityMessage(activity, img_timeStamp);
				// The flag is passed first and the text second, so inside sendTextMessage the
				// first parameter holds the flag.
				sendTextMessage(imageFlag, msg, c, activity, fragment);
			} else {
				removeActivityMessage(activity, img_timeStamp);
				sendMediaMessage(imageFlag, msg, vedioPath, c, activity, fragment);
			}
		}
		if (fragment != null) {
			if ("0".equals(imageFlag)) {
				removeFragmentMessage(fragment, img_timeStamp);
				if (activity == null) {
					sendTextMessage(imageFlag, msg, c, activity, fragment);
				}
			} else {
				removeFragmentMessage(fragment, img_timeStamp);
				if (activity == null) {
					sendMediaMessage(imageFlag, msg, vedioPath, c, activity, fragment);
				}
			}
		}
	}

	/**
	 * Remove message from ChatMainActivity dataList.
	 * @param mainActivity
	 * @param timeStamp
	 */
	private static void removeActivityMessage(ChatMainActivity mainActivity, String timeStamp) {
		// Remove the message with this time stamp
		ArrayList<ChatMessage> dataList = mainActivity.getConversationDataList();
		if (dataList != null && dataList.size() > 0) {
			int size = dataList.size();
			// Same first-match removal as removeFragmentMessage, for the activity's list.
			for (int i = 0; i < size; i++) {
				ChatMessage item = dataList.get(i);
				if (item != null && !StringUtils.isEmpty(item.getTimeStamp())) {
					if (item.getTimeStamp().equals(timeStamp)) {
						dataList.remove(i);
						break;
					}
				}
			}
		}
		mainActivity.setConversationDataList(dataList);
		mainActivity.refreshConversationListView();
	}

	/**
	 * Send message to service and update UI.
	 *
	 * @param message
	 * @param context
	 */
	public static void sendMessageToUi(Map<String, String> message, Activity context) {
		ChatMainActivity activity = ActivityTracker.getChatMainActivity();
		ChatMainFragment fragment = ActivityTracker.getChatMainFragment();
		if (activity != null) {
			sendMessageViaActivity(activity, message, context);
		}
		if (fragment != null) {
			sendMessageViaFragment(fragment, message, context);
		}
	}

	/**
	 * Get the filtered message list of the current chat screen.
	 *
	 * @return New list.
	 */
	public static ArrayList<ChatMessage> getMessageList() {
		ArrayList<ChatMessage> list = new ArrayList<>();
		ChatMainActivity activity = ActivityTracker.getChatMainActivity();
		ChatMainFragment fragment = ActivityTracker.getChatMainFragment();
		if (activity != null) {
			ArrayList<ChatMessage> dataList = activity.getConversationDataList();
			list = filterDisplayMessages(dataList);
		}
		// When both screens are tracked, the fragment's filtered list replaces the activity's.
		if (fragment != null) {
			ArrayList<ChatMessage> dataList = fragment.getConversationDataList();
			list = filterDisplayMessages(dataList);
		}
		return list;
	}

	/**
	 * Send message.
	 *
	 * @param msg
	 * @param img_time
	 * @param c
	 * @param activity
	 * @param fragment
	 */
	private static void sendTextMessage(String msg, String img_time, Activity c, ChatMainActivity activity, ChatMainFragment fragment) {
		Map<String, String> map = new HashMap<>();
		long timeStamp = System.currentTimeMillis();
		// This parameter holds the flag; a "0" flag leaves imgFlag out of the map.
		if (!"0".equals(msg)) {
			map.put("imgFlag", msg);
		}
		map.put("timeStamp", String.valueOf(timeStamp));
		map.put("msg", img_time);
		ChatInputHelper.onMessageSend(c);
		if (ActivityUtils.isNetworkAvailable(c)) {
			// Only text is shown here; the submit event is posted for any flag while online.
			if ("0".equals(msg)) {
				sendMessageToUi(map, c);
			}
			ChatMessageSubmitEvent event = new ChatMessageSubmitEvent(img_time, msg, timeStamp);
			SdkManager.getInstance().submit(event);
		} else {
			// Offline, msgStatus 2 marks the message as shown but not submitted; no event is
			// posted.
			map.put("msgStatus", String.valueOf(2));
			final ChatMessageInfo currentMessageInfo = SdkCore.getInstance().getRequestConfig();
			if (activity != null) {
				activity.showConversationInList(currentMessageInfo.getUserName(), currentMessageInfo.getUserPic(), map, 0);
			}
			if (fragment != null) {
				fragment.showConversationInList(currentMessageInfo.getUserName(), currentMessageInfo.getUserPic(), map, 0);
			}
		}
	}

	/**
	 * Check whether the SDK initialization is not finished yet.
	 *
	 * @return True if not ready.
	 */
	public static boolean isSdkNotReady(){
		// Unity and Cocos builds update the startup state before isReady is read.
		if(InitState.isUnity || InitState.isCocos) {
			InitState.checkStartupTime();
		}
		if (!InitState.isReady) {
			return true;
		}
		Log.d("Elva", "Info:Helpdesk Init state normal.");
		return false;
	}

	/**
	 * Send failed message.
	 *
	 * @param imageFlag image message type. (0:text 1:image 2:video)
	 * @param filePath image file path
	 * @param timeStamp image message id
	 * @param activity ChatMainActivity.
	 * @param fragment ChatMainFragment.
	 */
	private static void sendFailedMessage(String imageFlag, String filePath, Activity c, long timeStamp,
			ChatMainActivity activity, ChatMainFragment fragment) {
		final ChatMessageInfo currentMessageInfo = SdkCore.getInstance().getRequestConfig();
		Map<String, String> map = new HashMap<>();
		map.put("msg", filePath);
		map.put("imgFlag", imageFlag);
		map.put("timeStamp", String.valueOf(timeStamp));
		map.put("msgStatus", String.valueOf(2));
		ChatInputHelper.onMessageSend(c);
		if (activity != null) {
			activity.showConversationInList(currentMessageInfo.getUserName(), currentMessageInfo.getUserPic(), map, 0);
		}
		if (fragment != null) {
			fragment.showConversationInList(currentMessageInfo.getUserName(), currentMessageInfo.getUserPic(), map, 0);
		}
	}

	/**
	 * Send media message. video or image
	 *
	 * @param imageFlag If value = 0 is text message ,value = 1 is image message ,value = 2 is a video message
	 * @param filePath image file path
	 */
	private static void sendMediaMessage(String imageFlag, String filePath, String videoPath, Activity c,
			ChatMainActivity activity, ChatMainFragment fragment) {
		long timeStamp = System.currentTimeMillis();
		// A non-empty videoPath takes precedence over filePath as the file to upload.
		String file = StringUtils.isEmpty(videoPath) ? filePath : videoPath;
		if (ActivityUtils.isNetworkAvailable(c)) {
			// A compressible image goes through the compressed upload and is also submitted as an
			// event; other files are only uploaded, chosen by flag.
			if (!StringUtils.isEmpty(filePath) && ImageCompressDialog.shouldCompress(filePath) && !StringUtils.isEmpty(file)) {
				ChatMediaUtils.uploadInBackground(c,
						new File(ImageCompressDialog.resolvePath(file)), imageFlag,
						String.valueOf(timeStamp), "Upload-Image");
				ChatInputHelper.onMessageSend(c);
				ChatMessageSubmitEvent event = new ChatMessageSubmitEvent(filePath, imageFlag, timeStamp);
				SdkManager.getInstance().submit(event);
			} else if (!StringUtils.isEmpty(file)) {
				// Flags other than "1" and "2" upload nothing.
				if ("1".equals(imageFlag)) {
					// send image
					ChatMediaUtils.uploadInBackground(c,
							new File(ImageCompressDialog.resolvePath(file)), imageFlag,
							String.valueOf(timeStamp), "Upload-Image");
				} else if ("2".equals(imageFlag)) {
					// send video
					ChatMediaUtils.uploadInBackground(c,
							new File(ImageCompressDialog.resolvePath(file)), imageFlag,
							String.valueOf(timeStamp), "Upload-Vedio");
				}
			}
		} else {
			// Offline, the chosen file is shown at once with msgStatus 2 instead of being
			// uploaded.
			sendFailedMessage(imageFlag, file, c, timeStamp, activity, fragment);
		}
	}

	/**
	 * Keep the messages whose type is 1 or 2.
	 *
	 * @param dataList original data list.
	 * @return filtered list.
	 */
	private static ArrayList<ChatMessage> filterDisplayMessages(ArrayList<ChatMessage> dataList) {
		ArrayList<ChatMessage> list = new ArrayList<>();
		if (dataList != null && dataList.size() > 0) {
			int size = dataList.size();
			for (int i = 0; i < size; i++) {
				ChatMessage item = dataList.get(i);
				if (item != null) {
					// Only message types 1 and 2 are kept; null entries are skipped and the source
					// list is not changed.
					if (item.getMessageType() == 1 || item.getMessageType() == 2)
						list.add(item);
				}
			}
		}
		return list;
	}
}
