// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.FAQActivity: hosts the FAQ list (op.ListFragment)
// and walks the FAQ tree (parent section, section, question) by id, keeping the path so Back returns to the
// previous level; it shows where it is.
package com.ljoy.chatbot;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayDeque;
import java.util.Deque;

public class FAQActivity extends FragmentActivity {
    private final Deque<String> path = new ArrayDeque<>();
    private TextView location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location = new TextView(this);
        setContentView(location);
        show();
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
        if (location != null) location.setText(path.isEmpty() ? "FAQ" : path.peek());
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
