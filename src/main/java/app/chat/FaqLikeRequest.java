package app.chat;

import com.ljoy.chatbot.ChatMainActivity;

import app.chat.ui.ActivityTracker;
import app.chat4.JsonWrapper;
import app.request.BaseRequest;

import java.util.HashMap;

/**
 * Request that sends a like or dislike rating for a message.
 */
public final class FaqLikeRequest extends BaseRequest {

	/**
	 * Create a like/dislike request.
	 *
	 * @param isLike       like or dislike value
	 * @param timeMillis   timestamp as string
	 */
	public FaqLikeRequest(String isLike, String timeMillis) {
		params = new HashMap<>();
		params.put("isLike", isLike);
		// A non-numeric timeMillis throws NumberFormatException out of the constructor, and the
		// value is sent as a Long.
		params.put("timeMillis", Long.parseLong(timeMillis));
		action = "alice.faq.like";
	}

	/**
	 * Handle the like result — update the UI with like/dislike status.
	 */
	@Override
	public void handleResponse(JsonWrapper json) {
		ChatMainActivity activity = ActivityTracker.getChatMainActivity();

		if (activity != null) {
			Long timeMillis = json.getLong("timeMillis");
			String isLikeText = json.getString("isLike");
			String feedback = "";
			if (json.has("feedback")) {
				feedback = json.getString("feedback");
			}
			// isLike must be integer text, or parsing throws. A missing feedback is sent on as "".
			int isLike = Integer.parseInt(isLikeText);
			String ticketId = json.getString("ticketId");
			ActivityTracker.getChatMainActivity().setMsgCommentFlag(ticketId, Long.toString(timeMillis), isLike, feedback);
		}
		// The activity and the fragment are updated independently, so both get the rating when
		// both are open.
		if (ActivityTracker.getChatMainFragment() != null) {
			Long timeMillis = json.getLong("timeMillis");
			String isLikeText = json.getString("isLike");
			String feedback = "";
			if (json.has("feedback")) {
				feedback = json.getString("feedback");
			}
			int isLike = Integer.parseInt(isLikeText);
			String ticketId = json.getString("ticketId");
			ActivityTracker.getChatMainFragment().setMsgCommentFlag(ticketId, Long.toString(timeMillis), isLike, feedback);
		}
	}
}
