// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.FAQActivity: walks the FAQ tree (parent section,
// section, question) by id, keeping the path so Back returns to the previous level. It lists the rows of the
// current level from the SDK's FAQ store (ChatRepository) as the SDK's FaqItemView rows, which call back here,
// and shows a question's answer. With the custom data's showContactButtonFlag 1 it offers "Contact us", which opens
// the chat (its showConversationFlag passed on).
package com.ljoy.chatbot;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import app.chat.ui.ActivityTracker;
import app.data.model.FaqCategory;
import app.data.model.FaqItem;
import app.data.model.OptionItem;
import app.faq.ChatRepository;
import chat.ui.FaqItemView;
import sdk.core.SdkCore;

public class FAQActivity extends FragmentActivity {
    private final Deque<String> path = new ArrayDeque<>();
    private TextView location;
    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.setFaqActivity(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        location = new TextView(this);
        root.addView(location);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        try {
            JSONObject custom = new JSONObject(SdkCore.getInstance().getRequestConfig().getCustomData());
            if (custom.optInt("showContactButtonFlag") == 1) {
                Button contact = new Button(this);
                contact.setText("Contact us");
                contact.setOnClickListener(v -> startActivity(new Intent(this, ChatMainActivity.class)
                        .putExtra(ChatMainActivity.SHOW_CONVERSATION_FLAG, custom.optString("showConversationFlag"))));
                root.addView(contact);
            }
        } catch (JSONException e) {
            // no custom data: no way to the chat
        }
        setContentView(root);
        show();
    }

    @Override
    protected void onDestroy() {
        if (ActivityTracker.getFaqActivity() == this) ActivityTracker.setFaqActivity(null);
        super.onDestroy();
    }

    public void showParentSection(String sectionId) {
        open("parentSection:" + sectionId);
    }

    public void showSection(String sectionId) {
        open("section:" + sectionId);
    }

    public void showQuestion(String faqId) {
        open("faq:" + faqId);
    }

    private void open(String node) {
        path.push(node);
        show();
    }

    private void show() {
        if (rows == null) return;
        rows.removeAllViews();
        String node = path.isEmpty() ? "" : path.peek();
        String id = node.substring(node.indexOf(':') + 1);
        ChatRepository faqs = new ChatRepository();
        List<? extends OptionItem> items;
        if (node.startsWith("faq:")) {
            FaqItem faq = faqs.getChat(id);
            location.setText(faq == null ? id : faq.getTitle());
            TextView answer = new TextView(this);
            answer.setText(faq == null ? "" : faq.getBody());
            rows.addView(answer);
            return;
        } else if (node.isEmpty()) {
            location.setText("FAQ");
            items = faqs.getAllChats();
        } else {
            FaqCategory section = faqs.getChatCategory(id);
            location.setText(section == null ? id : section.getTitle());
            items = node.startsWith("section:") ? faqs.searchChats(id) : faqs.getChatsByKey(id);
        }
        if (items != null) {
            for (OptionItem item : items) rows.addView(new FaqItemView(this, item).createView());
        }
    }

    @Override
    public void onBackPressed() {
        if (path.size() > 0) {
            path.pop();
            show();
        } else {
            super.onBackPressed();
        }
    }
}
