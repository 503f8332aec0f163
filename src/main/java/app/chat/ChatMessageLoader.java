package app.chat;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.chat.ui.ActivityTracker;
import app.chat2.ChatMessageHelper;
import app.chat2.ImageCompressDialog;
import app.chat2.Logger;
import app.chat2.SdkInfo;
import app.chat2.StringUtils;
import app.chat4.ChatClient;
import app.chat4.JsonWrapper;
import app.faq.UuidStore;
import model.ChatMessage;
import app.model.ChatMessageItem;
import model.Evaluation;
import sdk.core.SdkCore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the "chat_private" section of a server response and passes its messages to the chat screen.
 *
 * <p>Keys handled inside "chat_private":
 * <pre>
 *   "ticketid"          skipped
 *   "flag"              evaluation flag
 *   "evaluation_flag"   evaluation flag
 *   "storeReview"       "yes" enables store review
 *   "assigneeinfo"      array of {"username", "nickname"}
 *   "timestamp"         message sent by the user
 *   "timestamp|user"    message sent by an agent
 * </pre>
 */
public class ChatMessageLoader {

	private boolean evaluationFlag;
	private boolean storeReviewFlag;
	private boolean hasNewer;
	private boolean hasMessages;
	private long lastTime;          // timestamp of the latest message
	private int latestSender;       // -1 = unknown, 0 = self, 1 = agent
	private int pendingCount;       // number of unread agent messages

	private String lastServerMsg, lastLocalMsg;
	private static ChatMessageLoader instance;

	/**
	 * An alternation of the image suffixes, e.g. "jpg|png". It stays empty if
	 * SdkInfo.IMAGE_EXTENSIONS has none.
	 */
	private static String mediaSuffixPattern = "";
	static {
		StringBuffer buffer = new StringBuffer();
		for (String suffix : SdkInfo.IMAGE_EXTENSIONS) {
			if (buffer.length() > 0) buffer.append("|");
			buffer.append(suffix);
		}
		mediaSuffixPattern = buffer.toString();
	}

	public ChatMessageLoader() {
		lastTime = 0;
		latestSender = -1;
		pendingCount = 0;
		evaluationFlag = false;
		storeReviewFlag = false;
		hasNewer = false;
		hasMessages = false;
	}

	/**
	 * Every call resets the shared instance, so state read through an earlier reference is cleared
	 * as well.
	 */
	public static ChatMessageLoader getInstance() {
		if (instance == null) {
			instance = new ChatMessageLoader();
		}
		instance.reset();
		return instance;
	}

	/**
	 * Reset all parsing state before a new response is handled.
	 */
	private void reset() {
		lastTime = 0L;
		latestSender = -1;
		pendingCount = 0;
		evaluationFlag = false;
		storeReviewFlag = false;
		hasNewer = false;
		hasMessages = false;
		lastServerMsg = "";
		lastLocalMsg = "";
	}

	/**
	 * Parse "chat_private" from the server and dispatch each message to the UI.
	 */
	public long processChatData(JsonWrapper json, boolean isFirstConnect) {
		// Parse evaluation config
		parseEvaluation(json);

		ChatMainActivity activity = ActivityTracker.getChatMainActivity();
		ChatMainFragment  fragment = ActivityTracker.getChatMainFragment();
		if (activity == null && fragment == null) {
			return lastTime;
		}

		if (!json.has("chat_private") || json.getString("chat_private").equals("")) {
			return lastTime;
		}

		String rawJson = json.getString("chat_private");
		try {
			JSONObject chatObj = new JSONObject(rawJson);
			List<Long>              timestamps = new ArrayList<>();
			Map<String, String>     assigneeMap = new HashMap<>();
			Map<Long, ChatMessageItem> msgMap  = new HashMap<>();

			// Parse assignee/nickname info
			parseAssigneeInfo(chatObj, assigneeMap);

			// JSONObject key order is not defined, so the timestamps are sorted after the loop
			// rather than trusted in arrival order.
			Iterator<String> iterator = chatObj.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				if (key.equals("ticketid")) {
					// Ticket id is skipped

				} else if (key.equals("flag")) {
					evaluationFlag = true;

				} else if (key.equals("storeReview")) {
					if (chatObj.getString(key).equals("yes")) {
						storeReviewFlag = true;
					} else {
						storeReviewFlag = false;
					}

				} else if (key.equals("evaluation_flag")) {
					evaluationFlag = true;

				} else if (ImageCompressDialog.isValidKey(key) || ImageCompressDialog.isValidKey(key.split("\\|")[0])) {
					// Valid key: timestamp or timestamp|senderInfo
					String[] parts = key.split("\\|");
					// Keys splitting into three or more parts are ignored. A repeated timestamp
					// overwrites the earlier item in msgMap but is added to the list again, so the
					// surviving item is shown once per copy.
					if (parts.length == 1) {
						// Message sent by the user
						addSingleMessage(chatObj, key, timestamps, msgMap);

					} else if (parts.length == 2) {
						// Message with sender nickname
						addMessageWithNick(chatObj, key, parts, timestamps, msgMap, assigneeMap);
					}
				}
			}

			// Sorting is needed before the duplicate check, which treats the last list entry as
			// the newest parsed message.
			Collections.sort(timestamps);

			// Merge locally stored messages, then display all of them
			addServerMessages(timestamps, msgMap);

			handleMessageList(timestamps, msgMap, json, activity, fragment);

		} catch (JSONException e) {
			// Invalid chat_private JSON ends parsing here, but dispatchReply still runs with the
			// flags set so far.
			e.printStackTrace();
		}

		// Dispatch reply / evaluation state to UI
		dispatchReply(evaluationFlag, storeReviewFlag, activity, fragment, hasNewer, pendingCount, isFirstConnect, latestSender);

		return lastTime;
	}

	// ── Message dispatch ─────────────────────────────────────────────────────

	/**
	 * Add a message whose key is only a timestamp; it is stored as sent by the user.
	 */
	private void addSingleMessage(JSONObject obj, String key, List<Long> timestamps, Map<Long, ChatMessageItem> msgMap) {
		try {
			SdkCore.getInstance().messagesLoaded = true;

			String content = obj.getString(key);

			ChatMessageItem item = new ChatMessageItem();
			item.setTimeStamp(Long.parseLong(key));
			item.setMsg(content);
			item.setGmName("-1");
			item.setNickname("");

			msgMap.put(Long.parseLong(key), item);
			timestamps.add(Long.parseLong(key));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Add locally stored messages; the last one is dropped if it repeats the latest parsed message.
	 */
	private void addServerMessages(List<Long> timestamps, Map<Long, ChatMessageItem> msgMap) {
		try {
			ArrayList<ChatMessage> serverMessages = ChatMessageHelper.getMessageList();
			if (serverMessages == null || serverMessages.size() <= 0) {
				return;
			}

			// Check for duplicate: last parsed msg vs last stored msg
			if (timestamps != null && timestamps.size() > 0
					&& msgMap != null && msgMap.containsKey(timestamps.get(timestamps.size() - 1))) {
				ChatMessageItem lastItem = msgMap.get(timestamps.get(timestamps.size() - 1));
				if (lastItem != null) {
					lastLocalMsg = lastItem.getMsg();
					ChatMessage lastServerMsgObj = serverMessages.get(serverMessages.size() - 1);
					if (lastServerMsgObj != null) {
						lastServerMsg = lastServerMsgObj.getContent();
						if (!StringUtils.isEmpty(lastLocalMsg) && !StringUtils.isEmpty(lastServerMsg)
								&& lastLocalMsg.equals(lastServerMsg)) {
							serverMessages.remove(serverMessages.size() - 1);
						}
					}
				}
			}

			SdkCore.getInstance().messagesLoaded = true;
			int size = serverMessages.size();
			if (size > 0) {
				// A stored message whose timestamp does not parse throws. The catch below then
				// skips it and every stored message after it, while the earlier ones stay added.
				for (int i = 0; i < size; i++) {
					ChatMessageItem item = new ChatMessageItem();
					ChatMessage serverMsg = serverMessages.get(i);
					if (serverMsg != null) {
						item.setTimeStamp(Long.parseLong(serverMsg.getTimeStamp()));
						item.setMsg(serverMsg.getContent());
						item.setLocalFilePath(serverMsg.getLocalPath());
						// Stored messages are marked status 2 and treated as sent by the user
						// ("-1").
						item.setMsgStatus(2);
						item.setRemark(serverMsg.getRemark());
						item.setGmName("-1");
						item.setNickname("");
						msgMap.put(Long.parseLong(serverMsg.getTimeStamp()), item);
						timestamps.add(Long.parseLong(serverMsg.getTimeStamp()));
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Handle a message from an agent (key format: "timestamp|senderInfo").
	 */
	private void addMessageWithNick(JSONObject obj, String key, String[] parts,
									List<Long> timestamps, Map<Long, ChatMessageItem> msgMap,
									Map<String, String> assigneeMap) {
		try {
			String content = obj.getString(key);

			ChatMessageItem item = new ChatMessageItem();
			item.setTimeStamp(Long.parseLong(parts[0]));
			item.setMsg(content);
			item.setGmName(parts[1]);

			String nickname = assigneeMap.get(parts[1]);
			item.setNickname(StringUtils.isEmpty(nickname) ? "" : nickname);

			msgMap.put(Long.parseLong(parts[0]), item);
			timestamps.add(Long.parseLong(parts[0]));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sort messages, count the unread agent messages and display them via the UI layer.
	 */
	private void handleMessageList(List<Long> timestamps, Map<Long, ChatMessageItem> msgMap,
								   JsonWrapper json, ChatMainActivity activity, ChatMainFragment fragment) {
		Logger.getInstance().log("接收消息 2");
		// Sorting again is required because addServerMessages appended stored messages after the
		// first sort.
		Collections.sort(timestamps);

		long persistedTime = UuidStore.getInstance().getChatTimeStamp();
		int latestSenderIdx = timestamps.size() - 1;
		if (latestSenderIdx >= 0 && timestamps.size() > 0) {
			ChatMessageItem typeItem = msgMap.get(timestamps.get(latestSenderIdx));
			if (typeItem != null) {
				if (typeItem.getGmName().equals("-1")) {
					// Last message was sent by the user (GM name "-1")
					latestSender = 0;
					Logger.getInstance().log("最新消息是自己发的！");
				} else {
					latestSender = 1;
				}
			}
		}
		// lastTime is set only when the newest message is from an agent. If the user's message is
		// newest, 0 is returned and hasNewer stays false.
		if (timestamps.size() > 0 && latestSender != 0) {
			lastTime = timestamps.get(timestamps.size() - 1);
			if (persistedTime < lastTime) {
				hasNewer = true;
				// Calculate how many messages are newer than what we've seen
				int count = 0;
				int index = timestamps.size() - 1;
				// Counts agent messages from the newest backwards and stops at the first user
				// message or the first one not newer than persistedTime. Example: persistedTime
				// 100 and [90, 110 user, 120 agent, 130 agent] give 2. Every listed timestamp has
				// a map entry, so get() here is never null.
				while (index > -1 && timestamps.get(index) > persistedTime && !msgMap.get(timestamps.get(index)).getGmName().equals("-1")) {
					Logger.getInstance().log("while...." + persistedTime + ":" + timestamps.get(index) + ":" + index);
					count++;
					index--;
				}
				pendingCount = count;
			} else {
				hasNewer = false;
			}
		} else {
			hasNewer = false;
		}
		if (timestamps.size() == 0) {
			// Server returned no messages — show welcome banner
			showVipWelcome(json, activity, fragment);
		} else {
			// The welcome step clears the conversation, so it has to run before the messages are
			// added, or it would wipe them.
			showVipWelcome(json, activity, fragment);
			hasMessages = true;
			for (int i = 0; i < timestamps.size(); i++) {
				ChatMessageItem item = msgMap.get(timestamps.get(i));
				showMessage(item, activity, fragment);
			}
		}
	}

	/**
	 * Clear the conversation and show the VIP welcome message.
	 */
	private void showVipWelcome(JsonWrapper json, ChatMainActivity activity, ChatMainFragment fragment) {
		if (json.has("vip_wlcm_msg")) {
			String welcome = json.getString("vip_wlcm_msg");
			if (welcome != null) {
				Map<String, String> msgData = new HashMap<>();
				msgData.put("msg", welcome);
				msgData.put("timeStamp", Long.toString(System.currentTimeMillis()));
				msgData.put("GMName", "");
				msgData.put("nickname", "");
				if (activity != null) {
					activity.clearConversation();
					activity.addMessage(msgData);
				}
				if (fragment != null) {
					fragment.clearConversationDataList();
					fragment.refreshConversationListFromServr(msgData);
				}
			}
		}
	}

	// ── Message display ──────────────────────────────────────────────────────

	/**
	 * Decide how to display a single message: single item or split into text + images.
	 */
	private void showMessage(ChatMessageItem item, ChatMainActivity activity, ChatMainFragment fragment) {
		// User entries are inserted through addMessageAt with position 0, while agent entries go
		// through addMessage.
		if (item.getGmName().equals("-1")) {
			// Message sent by the user — may contain embedded media URLs
			List<Map<String, String>> parts = buildMessageMaps(item);
			for (Map<String, String> part : parts) {
				if (activity != null) {
					activity.addMessageAt(0, part);
				}
				if (fragment != null) {
					fragment.refreshConversationListFromClient(0, part);
				}
			}
		} else {
			// Message from an agent
			Map<String, String> msgData = new HashMap<>();
			msgData.put("msg", item.getMsg());
			msgData.put("timeStamp", Long.toString(item.getTimeStamp()));
			msgData.put("GMName", item.getGmName());
			msgData.put("nickname", item.getNickname());
			msgData.put("imgFlag", "0");
			// An agent message is flagged as an image only when it names a local image file.
			// Remote URLs stay plain text.
			if (ImageCompressDialog.isImage(item.getMsg()) && ImageCompressDialog.isLocalFile(item.getMsg())) {
				msgData.put("imgFlag", "1");
			}
			if (activity != null) {
				activity.addMessage(msgData);
			}
			if (fragment != null) {
				fragment.refreshConversationListFromServr(msgData);
			}
		}
	}

	/**
	 * Build one or more display entries for a user-sent message.
	 * If the message contains embedded image/video URLs, they are split out as separate items.
	 */
	private List<Map<String, String>> buildMessageMaps(ChatMessageItem info) {
		List<Map<String, String>> result = new ArrayList<>();
		if (info == null || StringUtils.isEmpty(info.getMsg())) {
			return result;
		}

		String msgContent = info.getMsg();
		Map<String, String> textEntry = new HashMap<>();

		// Check if it's a standalone local media file
		if (ImageCompressDialog.isImage(info.getMsg()) && (ImageCompressDialog.isLocalFile(info.getMsg()) || info.getMsg().startsWith("file://"))) {
			textEntry.put("imgFlag", "1");
		} else if (ImageCompressDialog.isVideo(info.getMsg()) && (ImageCompressDialog.isLocalFile(info.getMsg()) || info.getMsg().startsWith("file://"))) {
			textEntry.put("imgFlag", "2");
		} else {
			// Pull out embedded HTTP media URLs into separate entries
			Pattern pattern = Pattern.compile("(http:|https:){1}(//){1}((?!\").)*?.(" + mediaSuffixPattern + ")");
			Matcher matcher = pattern.matcher(info.getMsg());
			int index = 1;
			while (matcher.find()) {
				String url = matcher.group();
				Map<String, String> mediaEntry = new HashMap<>();
				mediaEntry.put("msg", url);
				// Media entries get timestamp+1, +2, … so they do not collide with the text entry.
				// Example: 1000 with two URLs gives 1001 and 1002, and the text keeps 1000.
				mediaEntry.put("timeStamp", String.valueOf(info.getTimeStamp() + index));
				mediaEntry.put("imgFlag", "1");
				index++;
				// replace() substitutes every occurrence of the URL in the text, not only the
				// matched one.
				msgContent = msgContent.replace(url, "[media]");
				result.add(mediaEntry);
			}
		}

		textEntry.put("msg", msgContent);
		textEntry.put("timeStamp", Long.toString(info.getTimeStamp()));
		textEntry.put("localFilePath", info.getLocalFilePath());
		textEntry.put("msgStatus", String.valueOf(info.getMsgStatus()));
		// The text entry always comes last, after any media entries. An empty message returns an
		// empty list.
		result.add(textEntry);
		return result;
	}

	/**
	 * Split image URLs embedded in the text into separate display entries.
	 */
	public static List<Map<String, String>> buildImageMessages(String content, long timeStamp) {
		List<Map<String, String>> result = new ArrayList<>();
		Map<String, String> textEntry = new HashMap<>();
		result.add(textEntry);
		textEntry.put("timeStamp", Long.toString(timeStamp));
		if (ImageCompressDialog.isImage(content) && ImageCompressDialog.isLocalFile(content)) {
			textEntry.put("imgFlag", "1");
		} else {
			Pattern pattern = Pattern.compile("(http:|https:){1}(//){1}((?!\").)*?.(" + mediaSuffixPattern + ")");
			Matcher matcher = pattern.matcher(content);
			int index = 1;
			while (matcher.find()) {
				String url = matcher.group();
				Map<String, String> mediaEntry = new HashMap<>();
				mediaEntry.put("msg", url);
				mediaEntry.put("timeStamp", String.valueOf(timeStamp + index));
				mediaEntry.put("imgFlag", "1");
				index++;
				content = content.replace(url, "[image]");
				result.add(mediaEntry);
			}
		}
		textEntry.put("msg", content);
		return result;
	}

	// ── Evaluation ───────────────────────────────────────────────────────────

	/**
	 * Extract evaluation configuration from the server response and store it in the SDK.
	 */
	private void parseEvaluation(JsonWrapper json) {
		if (json.has("evaluation")) {
			JsonWrapper evalObj = json.getObject("evaluation");
			int detailStar = evalObj.getInt("detailStar");
			String tip = evalObj.getString("tip");
			String dislike = evalObj.getString("dislike");
			String like = evalObj.getString("like");
			String newCov = evalObj.getString("new_cov");
			Evaluation config = new Evaluation(tip, dislike, like, newCov, detailStar);
			for (JsonWrapper d : evalObj.getObjectList("detail")) {
				config.addDetail(d.getInt("id"), d.getString("msg"));
			}
			SdkCore.getInstance().setConfig(config);
			// This is set on every response that carries "evaluation".
			ChatClient.debugMode = true;
		} else {
			Logger.error("Elva", "not params.containsKey(\"evaluation\")!");
		}
	}

	/**
	 * Set the conversation flag on both UI components.
	 */
	private void setConversationFlag(ChatMainActivity activity, ChatMainFragment fragment, int flag) {
		if (activity != null) {
			activity.setFlag(flag);
		}
		if (fragment != null) {
			fragment.refreshConversationFlag(flag);
		}
	}

	/**
	 * Store the store review state and refresh the evaluation view.
	 */
	private void updateEvaluation(boolean storeReview, ChatMainActivity activity, ChatMainFragment fragment) {
		if (storeReview) {
			SdkCore.getInstance().setStoreReview(true);
		} else {
			SdkCore.getInstance().setStoreReview(false);
		}
		if (activity != null) {
			activity.refreshConversationEvaluation();
		}
		if (fragment != null) {
			fragment.refreshConversationEvaluation();
		}
	}

	// ── Reply / evaluation state machine ─────────────────────────────────────

	/**
	 * Route the reply state (evaluation prompt, unread count, or nothing) based on server flags.
	 */
	private void dispatchReply(boolean showEval, boolean storeReview,
							   ChatMainActivity activity, ChatMainFragment fragment,
							   boolean hasNewer, int pendingCount,
							   boolean isFirstConnect, int latestSender) {
		if (showEval) {
			updateEvaluation(storeReview, activity, fragment);
		}

		// Determine whether it's a VIP/member user
		boolean isMember = false;
		if (SdkCore.getInstance().getRequestConfig().getMemberFlag() != null 
				&& SdkCore.getInstance().getRequestConfig().getMemberFlag().equals("1")) {
			isMember = true;
			Logger.getInstance().log("接收消息 3  是会员");
		} else {
			isMember = false;
			Logger.getInstance().log("接收消息 3  不是会员");
		}
		// hasMessages is true whenever any timestamp was parsed, and hasNewer can only be true in
		// that case, so displayed messages always take the flag-4 branch.
		if (!hasNewer && !hasMessages) {
			handleNoReply(isFirstConnect, isMember, latestSender, activity, fragment);
		} else if (hasMessages) {
			// Messages were displayed
			markRepliedView(activity, fragment);
		} else {
			showUnreadReply(pendingCount, activity, fragment);
		}
	}

	/**
	 * Set the conversation flag when there is no new reply.
	 */
	private void handleNoReply(boolean isFirstConnect, boolean isMember, int latestSender,
							   ChatMainActivity activity, ChatMainFragment fragment) {
		Logger.getInstance().log("接收消息 4 没回消息  ");
		if (isFirstConnect) {
			// On first connect, flag 1 is used for members or when the newest message came from an
			// agent. Otherwise the flag is 0, and latestSender is -1 here when nothing was parsed.
			if (!isMember && latestSender != 1) {
				setConversationFlag(activity, fragment, 0);
			} else {
				setConversationFlag(activity, fragment, 1);
			}
		} else {
			setConversationFlag(activity, fragment, 0);
		}
	}

	/**
	 * Set the conversation flag for a conversation that has messages.
	 */
	private void markRepliedView(ChatMainActivity activity, ChatMainFragment fragment) {
		if (activity != null) {
			activity.setFlag(4);
		}
		if (fragment != null) {
			fragment.refreshConversationFlag(4);
		}
	}

	/**
	 * Store the unread message count and set the replied flag.
	 */
	private void showUnreadReply(int count, ChatMainActivity activity, ChatMainFragment fragment) {
		Logger.getInstance().log("接收消息 4 回消息了  ");
		Logger.getInstance().log("未读消息数目：unreadmsgamount = " + count);
		SdkCore.getInstance().setCount(count);
		if (activity != null) {
			activity.setFlag(4);
		}
		if (fragment != null) {
			fragment.refreshConversationFlag(4);
		}
	}

	// ── Utility ──────────────────────────────────────────────────────────────

	/**
	 * Parse the "assigneeinfo" array from the chat_private JSON.
	 * Builds a map of username → nickname for agent display.
	 */
	private void parseAssigneeInfo(JSONObject chatObj, Map<String, String> assigneeMap) {
		try {
			// optString gives "" when the key is absent, so a missing list is skipped.
			String assigneeJson = chatObj.optString("assigneeinfo");
			if (!StringUtils.isEmpty(assigneeJson)) {
				JSONArray assignees = new JSONArray(assigneeJson);
				for (int i = 0; i < assignees.length(); i++) {
					// An entry that is not a JSON object throws. The catch then ends parsing, and
					// the assignees read so far are kept. If a username repeats, its last nickname
					// wins.
					JSONObject entry = (JSONObject) assignees.get(i);
					String username = entry.optString("username");
					String nickname = entry.optString("nickname");
					assigneeMap.put(username, nickname);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
