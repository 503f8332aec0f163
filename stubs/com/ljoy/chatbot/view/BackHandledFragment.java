// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.view.BackHandledFragment: base of the SDK's
// fragments that a host activity tracks as the selected one.
package com.ljoy.chatbot.view;

import androidx.fragment.app.Fragment;

public abstract class BackHandledFragment extends Fragment {
}
