/*
 * Decides when to probe the network host given by SdkManager, by traceroute or ping. The trigger
 * is chat message text, or ChatClient history strings, matching a tag list held in ChatClient.
 * Probe results become a toast or a dialog, and the dialog's yes button posts a ping report into
 * the chat. getNetworkStatus separately maps message types, flags and the public status fields to
 * a status code string. applyRemoteConfig fills the tag lists the matchers read, and alertShowing
 * with alertOwner keeps one dialog up at a time across activities.
 */
package app.chat2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import app.chat.ui.ActivityTracker;
import model.ChatMessage;
import app.chat3.PingTask;
import app.chat3.ProbeConfig;
import app.chat3.TraceRouteTask;
import app.chat4.ChatClient;
import app.chatbot.SendChatMsgTask;
import k2.ProbeSettings;
import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;
import sdk.core.SdkManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class NetworkDiagnostics {

    /**
     * True while a dialog from showPingDialog is open; static, so it applies across all
     * activities.
     */
    public static boolean alertShowing;
    /**
     * Weak, so a finished activity is not kept alive; it is read only to spot a flag left set by a
     * vanished dialog.
     */
    private static WeakReference<Activity> alertOwner;
    /**
     * The three status fields start as "0"; getNetworkStatus returns early on currentStatus "3",
     * and primaryStatus "8" and secondaryStatus "7" override the results from message types and
     * flags.
     */
    public static String secondaryStatus = "0";
    public static String primaryStatus = "0";
    public static String currentStatus = "0";

    /**
     * 根据消息中的网络标签触发 traceroute 或 ping 诊断
     */
    public static void triggerDiagnosis(Activity activity, ArrayList<ChatMessage> list) {
        // Traceroute wins: the ping check runs only when no text matches the FAQ list or
        // historyEnabled is true. For example, a message reading the same as an FAQ entry,
        // ignoring case, with historyEnabled false, starts traceroute and no ping.
        if (hasTraceTagMatch(list) && !ChatClient.historyEnabled) {
            System.out.println("network++ 存在网络标签和从未发送过客诉是 请求traceroute");
            startTraceRoute(activity);
        } else if (hasPingTagMatch(list) && !ChatClient.faqEnabled) {
            System.out.println("network++ 存在网络标签和从未发送过客诉是 请求Ping");
            startPing(activity);
        }
    }

    public static String getNetworkStatus(ArrayList<ChatMessage> listHistory) {
        // Example: with currentStatus "0" and messages of types 0 and 3, the type check passes and
        // classifyNetworkTags returns "2"; with currentStatus "3", "3" is returned at once.
        if (currentStatus.equals("3")) {
            return currentStatus;
        }
        // A null, empty or one-message list leaves the status as currentStatus.
        if (listHistory == null || listHistory.size() <= 1) {
            return currentStatus;
        }

        if (hasTypeOneTwoThree(listHistory)) {
            return classifyNetworkTags(listHistory);
        }

        return computeFallbackStatus(listHistory);
    }

    /**
     * Same as triggerDiagnosis, but matches against ChatClient's history strings instead of
     * message objects.
     */
    public static void initDiagnosis(Activity activity) {
        // Same precedence as triggerDiagnosis: traceroute for an FAQ match, otherwise ping for a
        // quick-question match.
        if (hasTraceRouteMatch() && !ChatClient.historyEnabled) {
            System.out.println("network++ 存在网络标签和从未发送过客诉是 请求init_traceroute");
            startTraceRoute(activity);
        } else if (hasInitPingMatch() && !ChatClient.faqEnabled) {
            System.out.println("network++ 存在网络标签和从未发送过客诉是 请求init_Ping");
            startPing(activity);
        }
    }

    /**
     * 兜底网络状态（当消息中没有1/2/3类型时）
     */
    private static String computeFallbackStatus(ArrayList<ChatMessage> listHistory) {
        // Precedence: primaryStatus "8", then secondaryStatus "7", then any networkFlag 1 ("4"),
        // then any otherFlag 1 ("6"), else "0".
        if (primaryStatus.equals("8")) {
            return "8";
        }
        if (secondaryStatus.equals("7")) {
            return "7";
        }
        if (hasNetworkFlagOne(listHistory)) {
            return "4";
        }
        if (hasOtherFlagOne(listHistory)) {
            return "6";
        }
        return "0";
    }

    /**
     * 根据消息类型分类网络标签
     */
    private static String classifyNetworkTags(ArrayList<ChatMessage> listHistory) {
        // Type 3 is checked before the status overrides, so a type-3 message yields "2" even when
        // primaryStatus is "8"; type 2 gives "1", and type 1 alone gives "5".
        if (containsTypeThree(listHistory)) {
            return "2";
        }
        if (primaryStatus.equals("8")) {
            return "8";
        }
        if (secondaryStatus.equals("7")) {
            return "7";
        }
        if (containsTypeTwo(listHistory)) {
            return "1";
        }
        return "5";
    }

    /**
     * Called from probe callbacks, so all UI work is posted to the activity's UI thread; an
     * exception thrown while posting is printed and ignored.
     */
    private static void showPingDialog(final Activity activity, final String host, final int sceneType) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing()) {
                        return;
                    }
                    // If the activity that owns the open dialog is gone or finishing, the flag is
                    // cleared, so a dialog lost with its activity cannot block every later one.
                    if (alertShowing && alertOwner != null) {
                        Activity owner = alertOwner.get();
                        if (owner == null || owner.isFinishing() || owner.isDestroyed()) {
                            alertShowing = false;
                        }
                    }
                    if (!alertShowing) {
                        // The flag and owner are set before the dialog is built, so a second
                        // posted runnable sees it and shows nothing.
                        alertShowing = true;
                        alertOwner = new WeakReference<>(activity);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(activity.getString(LocaleResources.getResourceId(activity,
                                "string", "aihelp_network_ping")));
                        builder.setPositiveButton(activity.getString(LocaleResources.getResourceId(activity,
                                "string", "aihelp_mark_yes")), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the yes button reports the probed host and scene type; no
                                // just closes the dialog.
                                reportPing(host, sceneType);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(activity.getString(LocaleResources.getResourceId(activity,
                                "string", "aihelp_mark_no")), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // Both buttons call dismiss(), and a back-press cancel also dismisses, so
                        // this listener clears the flag; a destroyed owner activity is handled above.
                        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                alertShowing = false;
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报 ping 诊断结果
     */
    static void reportPing(String host, int type) {
        // Each tracked screen gets the ping message with "0", the host, the current time in
        // milliseconds as a string, and the scene type (1 for traceroute, 2 for ping).
        ChatMainActivity ma = ActivityTracker.getChatMainActivity();
        ChatMainFragment mf = ActivityTracker.getChatMainFragment();

        // With neither screen tracked, nothing is shown and no send task starts.
        if (ma == null && mf == null) return;
        // If both an activity and a fragment are tracked, the message is shown through each and one
        // send task is started.
        if (ma != null) {
            ma.sendNetworkPing("0", host, String.valueOf(System.currentTimeMillis()), type);
        }
        if (mf != null) {
            mf.doSendConversationNetworkPingMsg("0", host, String.valueOf(System.currentTimeMillis()), type);
        }
        // The send task runs on a new thread, after the message has been passed to the tracked
        // screens.
        new Thread(new SendChatMsgTask()).start();
    }

    /**
     * Linear scan that stops at the first message of type 2; false for an empty list.
     */
    private static boolean containsTypeTwo(ArrayList<ChatMessage> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (2 == list.get(i).getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear scan that stops at the first message of type 3.
     */
    private static boolean containsTypeThree(ArrayList<ChatMessage> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (3 == list.get(i).getType()) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasPingTagMatch(ArrayList<ChatMessage> listHistory) {
        // Checks each message's text against each quick question, case-insensitive and
        // whole-string; null items and empty strings on either side are skipped, and a null or
        // empty list gives false.
        if (ChatClient.getQuickQuestions() != null && ChatClient.getQuickQuestions().size() > 0 &&
                listHistory != null && listHistory.size() > 0) {
            int listHistorySize = listHistory.size();
            for (int i = 0; i < listHistorySize; i++) {
                ChatMessage item = listHistory.get(i);
                if (item != null && !StringUtils.isEmpty(item.getText())) {
                    String message = item.getText();
                    int traceRouteSize = ChatClient.getQuickQuestions().size();
                    for (int j = 0; j < traceRouteSize; j++) {
                        String traceRoute = (String) ChatClient.getQuickQuestions().get(j);
                        if (!StringUtils.isEmpty(traceRoute) && traceRoute.equalsIgnoreCase(message)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private static boolean hasInitPingMatch() {
        // Same match as hasPingTagMatch, but against ChatClient's history strings; list elements
        // are cast to String.
        if (ChatClient.getQuickQuestions() != null && ChatClient.getQuickQuestions().size() > 0 &&
                ChatClient.getHistoryList() != null && ChatClient.getHistoryList().size() > 0) {
            int historySize = ChatClient.getHistoryList().size();
            for (int i = 0; i < historySize; i++) {
                String history = (String) ChatClient.getHistoryList().get(i);
                if (!StringUtils.isEmpty(history)) {
                    int traceRouteSize = ChatClient.getQuickQuestions().size();
                    for (int j = 0; j < traceRouteSize; j++) {
                        String traceRoute = (String) ChatClient.getQuickQuestions().get(j);
                        if (!StringUtils.isEmpty(traceRoute) && traceRoute.equalsIgnoreCase(history)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private static boolean hasTraceRouteMatch() {
        // Matches history strings against the FAQ list, the list that triggers traceroute.
        if (ChatClient.getFaqList() != null && ChatClient.getFaqList().size() > 0 &&
                ChatClient.getHistoryList() != null && ChatClient.getHistoryList().size() > 0) {
            int historySize = ChatClient.getHistoryList().size();
            for (int i = 0; i < historySize; i++) {
                String history = (String) ChatClient.getHistoryList().get(i);
                if (!StringUtils.isEmpty(history)) {
                    int faqSize = ChatClient.getFaqList().size();
                    for (int j = 0; j < faqSize; j++) {
                        String faq = (String) ChatClient.getFaqList().get(j);
                        if (!StringUtils.isEmpty(faq) && faq.equalsIgnoreCase(history)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private static boolean hasTraceTagMatch(ArrayList<ChatMessage> listHistory) {
        // Matches message texts against the FAQ list, case-insensitive and whole-string, stopping
        // at the first hit.
        if (ChatClient.getFaqList() != null && ChatClient.getFaqList().size() > 0 &&
                listHistory != null && listHistory.size() > 0) {
            int listHistorySize = listHistory.size();
            for (int i = 0; i < listHistorySize; i++) {
                ChatMessage item = listHistory.get(i);
                if (item != null && !StringUtils.isEmpty(item.getText())) {
                    String message = item.getText();
                    int traceRouteSize = ChatClient.getFaqList().size();
                    for (int j = 0; j < traceRouteSize; j++) {
                        String traceRoute = (String) ChatClient.getFaqList().get(j);
                        if (!StringUtils.isEmpty(traceRoute) && traceRoute.equalsIgnoreCase(message)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断消息中是否存在 type 为 1/2/3 的网络标签
     */
    private static boolean hasTypeOneTwoThree(ArrayList<ChatMessage> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ChatMessage item = list.get(i);
            // Any one message of type 1, 2 or 3 is enough to send getNetworkStatus into
            // classifyNetworkTags.
            if (1 == item.getType() || 2 == item.getType() || 3 == item.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查是否有 networkFlag 为 1 的消息
     */
    private static boolean hasNetworkFlagOne(ArrayList<ChatMessage> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // True if any message has networkFlag 1; fallback status "4".
            if (1 == list.get(i).getNetworkFlag()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查是否有 otherFlag 为 1 的消息
     */
    private static boolean hasOtherFlagOne(ArrayList<ChatMessage> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // True if any message has otherFlag 1; fallback status "6", checked only after
            // networkFlag.
            if (1 == list.get(i).getOtherFlag()) {
                return true;
            }
        }
        return false;
    }

    private static void startTraceRoute(final Activity activity) {
        // An empty host, before or after prefix removal, means no probe is started.
        String host = SdkManager.getInstance().getExtraInfo();
        host = stripHttpPrefix(host);

        if (!StringUtils.isEmpty(host)) {
            try {
                TraceRouteTask.startTrace(host, new ProbeConfig(), new TraceRouteTask.Callback() {
                    @Override
                    public void onResult(TraceRouteTask.TraceResult result) {
                        System.out.println("network++ TraceRoute类型");
                        // The callback sets ChatClient's user name and display name to traceroute
                        // labels before the result is handled with scene type 1.
                        ChatClient.userName = "network,traceroute";
                        ChatClient.userDisplayName = "traceroute";
                        handleTraceResult(result, activity, 1);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void startPing(final Activity activity) {
        String host = SdkManager.getInstance().getExtraInfo();
        host = stripHttpPrefix(host);

        if (!StringUtils.isEmpty(host)) {
            try {
                // Ping path: the callback sets ping labels on ChatClient and handles the result
                // with scene type 2.
                PingTask.startPing(host, 5, new ProbeConfig(), new PingTask.Callback() {
                    @Override
                    public void onResult(PingTask.PingResult result) {
                        System.out.println("network++ ping类型");
                        ChatClient.userName = "network,ping";
                        ChatClient.userDisplayName = "ping";
                        handlePingResult(result, activity, 2);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 去除 host 中的 http:// 和 https:// 前缀
     */
    private static String stripHttpPrefix(String host) {
        if (!StringUtils.isEmpty(host)) {
            if (host.contains("https://")) {
                host = host.replace("https://", "");
            }
            if (host.contains("http://")) {
                host = host.replace("http://", "");
            }
        }
        return host;
    }

    /**
     * 处理 TraceRoute 结果：通过过滤后弹窗
     */
    private static void handleTraceResult(TraceRouteTask.TraceResult result, Activity activity, int sceneType) {
        // A null result is ignored; when a session listener exists, only hosts it accepts get a
        // dialog, and with no listener every host does.
        if (result != null) {
            String host = result.getHost();
            ProbeSettings.SessionListener sessionInfo = SdkManager.getInstance().getSessionInfo();
            if (sessionInfo != null) {
                if (sessionInfo.accept(host)) {
                    showPingDialog(activity, host, sceneType);
                }
            } else {
                showPingDialog(activity, host, sceneType);
            }
        }
    }

    /**
     * 处理 Ping 结果：展示 toast 或弹窗
     */
    private static void handlePingResult(PingTask.PingResult result, Activity activity, int sceneType) {
        if (result != null) {
            // A fast ping shows only the toast; a slow one goes through the same session filter as
            // traceroute before the dialog.
            if (!showPingResult(activity, result.avgTime)) {
                ProbeSettings.SessionListener sessionInfo = SdkManager.getInstance().getSessionInfo();
                if (sessionInfo != null) {
                    if (sessionInfo.accept(result.host)) {
                        showPingDialog(activity, result.host, sceneType);
                    }
                } else {
                    showPingDialog(activity, result.host, sceneType);
                }
            }
        }
    }

    /**
     * 展示 ping 结果：avgTime < 300 时显示 toast 并返回 true
     */
    private static boolean showPingResult(Activity activity, float avgTime) {
        System.out.println("network++ avg:" + avgTime);
        // Strict comparison: an avgTime of 120 shows the toast and returns true, while 300, or NaN
        // since every comparison with it is false, returns false and leads to the dialog.
        if (300 > avgTime) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, activity.getString(LocaleResources.getResourceId(activity,
                            "string", "aihelp_network_ping_ok")), Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Expects JSON with "traceroute" and "ping" string fields; each is split by
     * StringUtils.splitToList into the FAQ list and the quick-question list.
     */
    public static void applyRemoteConfig(String traceRoute) {
        if (!StringUtils.isEmpty(traceRoute)) {
            try {
                JSONObject jsonObject = new JSONObject(traceRoute);
                String traceroute = jsonObject.optString("traceroute");
                String ping = jsonObject.optString("ping");
                // optString gives an empty string for a missing field, so that list keeps its old
                // contents; malformed JSON is printed and changes nothing.
                if (!StringUtils.isEmpty(traceroute)) {
                    ChatClient.setFaqList(new ArrayList<>(StringUtils.splitToList(traceroute)));
                }
                if (!StringUtils.isEmpty(ping)) {
                    ChatClient.setQuickQuestions(new ArrayList<>(StringUtils.splitToList(ping)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
