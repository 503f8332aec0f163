/*
 * Lets an implementer be told which back-handling fragment is selected.
 */
package app.chat.ui;

import com.ljoy.chatbot.view.BackHandledFragment;

public interface ChatFragmentHost {

    void setSelectedFragment(BackHandledFragment selectedFragment);
}
