/*
 * Runnable that rebuilds the chat bot through ChatBotManager.init. It reads the app id and user id
 * from SdkCore when it runs, not when it is constructed.
 */
package app.startup;

import app.chatbot.ChatBotManager;
import sdk.core.SdkCore;

/** Builds the local bot again (its welcome was missing), from the files now downloaded. */
public class StartupTask implements Runnable {
    public StartupTask(int attempt) {
    }

    @Override
    public void run() {
        ChatBotManager.init(SdkCore.getInstance().getCommonParams().getAppId(),
                SdkCore.getInstance().getRequestConfig().getUserId());
    }
}
