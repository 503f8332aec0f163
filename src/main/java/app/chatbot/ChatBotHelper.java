/*
 * Creates the "aiml" folder under the download path, along with any missing parent folders. It
 * does nothing while that path is empty.
 */
package app.chatbot;

import java.io.File;

import app.chat2.StringUtils;
import sdk.core.SdkCore;

/** Prepares the folder the bot's AIML files are downloaded into and read from. */
public final class ChatBotHelper {
    private ChatBotHelper() {
    }

    public static void init() {
        String dir = SdkCore.getInstance().getCommonParams().getDownloadFilePath();
        if (!StringUtils.isEmpty(dir)) {
            new File(dir, "aiml").mkdirs();
        }
    }
}
