// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.op.ListFragment: the FAQ list; picking an entry
// opens that question in the FAQ activity hosting it.
package com.ljoy.chatbot.op;

import com.ljoy.chatbot.FAQActivity;
import com.ljoy.chatbot.view.BackHandledFragment;

public class ListFragment extends BackHandledFragment {
    public void displayFaq(String faqId) {
        if (getActivity() instanceof FAQActivity) ((FAQActivity) getActivity()).showQuestion(faqId);
    }
}
