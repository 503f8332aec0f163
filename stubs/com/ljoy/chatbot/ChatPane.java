// Part of the stand-in for the old AiHelp (ElvaChat) SDK's chat screens (ChatMainActivity, op.ChatMainFragment):
// the state both keep in memory, the bot chat ("msg" list) and the agent conversation, each entry a message map
// (msg, timeStamp, imgFlag, ...), and a plain view: a header with its state (flag, VIP, evaluation), a list of the shown messages' texts, a loading bar, an input
// area whose Send hands the text to the SDK's chat (ChatMessageHelper), and the full-image and video layers the app's
// media click handler switches to.
// Calls may come from any thread; the view is refreshed on the main thread.
package com.ljoy.chatbot;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat2.ChatMessageHelper;

public final class ChatPane {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Map<String, String>> msgs = new ArrayList<>();
    private final List<Map<String, String>> conversation = new ArrayList<>();
    private final Map<String, String> state = new HashMap<>();
    public volatile ArrayList<?> conversationData;
    public volatile boolean showConversation;

    public FrameLayout textLayout, imageLayout, videoLayout;
    public ListView msgListView;
    public ImageView fullImage, loadingAnim;
    public VideoView videoView;
    private ProgressBar progress;
    private TextView header;
    private View bottomArena;
    private ArrayAdapter<String> adapter;

    public View createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(context);
        root.addView(header);
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        root.addView(progress);
        FrameLayout stage = new FrameLayout(context);
        root.addView(stage, new LinearLayout.LayoutParams(-1, 0, 1));
        textLayout = new FrameLayout(context);
        msgListView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        msgListView.setAdapter(adapter);
        textLayout.addView(msgListView);
        imageLayout = new FrameLayout(context);
        fullImage = new ImageView(context);
        imageLayout.addView(fullImage);
        videoLayout = new FrameLayout(context);
        videoView = new VideoView(context);
        loadingAnim = new ImageView(context);
        videoLayout.addView(videoView);
        videoLayout.addView(loadingAnim);
        for (View v : new View[]{textLayout, imageLayout, videoLayout}) stage.addView(v, -1, -1);
        imageLayout.setVisibility(View.GONE);
        fullImage.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        LinearLayout bottom = new LinearLayout(context);
        EditText input = new EditText(context);
        bottom.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty() || !(context instanceof Activity)) return;
            input.setText("");
            ChatMessageHelper.dispatchMessage((Activity) context, "0", text, String.valueOf(System.currentTimeMillis()), null);
        });
        bottom.addView(send);
        bottomArena = bottom;
        root.addView(bottomArena);
        refresh();
        return root;
    }

    private List<Map<String, String>> list(boolean ofConversation) {
        return ofConversation ? conversation : msgs;
    }

    /** Adds a message index places before the end (0 or -1: at the end), with extra fields put into it. */
    public void add(boolean toConversation, int index, Map<String, String> message, String... extra) {
        Map<String, String> m = new HashMap<>(message);
        for (int i = 0; i + 1 < extra.length; i += 2) m.put(extra[i], extra[i + 1]);
        List<Map<String, String>> l = list(toConversation);
        synchronized (l) {
            l.add(index < 0 || index > l.size() ? l.size() : l.size() - index, m);
        }
        refresh();
    }

    public void clear(boolean ofConversation) {
        List<Map<String, String>> l = list(ofConversation);
        synchronized (l) {
            l.clear();
        }
        refresh();
    }

    /** Puts fields into the messages with this timeStamp. */
    public void update(String timeStamp, String... fields) {
        for (List<Map<String, String>> l : new List[]{msgs, conversation}) {
            synchronized (l) {
                for (Map<String, String> m : l) {
                    if (timeStamp == null || !timeStamp.equals(m.get("timeStamp"))) continue;
                    for (int i = 0; i + 1 < fields.length; i += 2) m.put(fields[i], fields[i + 1]);
                }
            }
        }
        refresh();
    }

    /** A file's upload result: its url and type; url "": the file, or a message not answered in time, failed to go out (UploadNotifier): marked failed. */
    public void uploadResult(String url, String fileType, String timeStamp) {
        if (url.isEmpty()) update(timeStamp, "msgStatus", "2");
        else update(timeStamp, "msg", url, "imgFlag", fileType);
    }

    public void set(String key, String value) {
        synchronized (state) {
            state.put(key, value);
        }
        refresh();
    }

    public void showConversation() {
        showConversation = true;
        refresh();
    }

    public void setLoading(boolean loading) {
        main.post(() -> {
            if (progress != null) progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        });
    }

    public void setBottomArena(boolean shown) {
        main.post(() -> {
            if (bottomArena != null) bottomArena.setVisibility(shown ? View.VISIBLE : View.GONE);
        });
    }

    public void refresh() {
        main.post(() -> {
            if (adapter == null) return;
            List<String> lines = new ArrayList<>();
            List<Map<String, String>> l = list(showConversation);
            synchronized (l) {
                for (Map<String, String> m : l) lines.add(m.get("msg") == null ? "" : m.get("msg"));
            }
            adapter.clear();
            adapter.addAll(lines);
            synchronized (state) {
                header.setText(state.toString());
            }
        });
    }
}
