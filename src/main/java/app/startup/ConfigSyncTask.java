/*
 * Runnable that passes one request to the shared ChatClient. It registers the request as a handler
 * first and then sends it, in that order, on whatever thread runs it.
 */
package app.startup;

import app.chat4.ChatClient;
import app.request.BaseRequest;

/** Sends one request to the chat server off the caller's thread, its reply going to the request. */
public class ConfigSyncTask implements Runnable {
    private final BaseRequest request;

    public ConfigSyncTask(BaseRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        ChatClient.getInstance().registerHandler(request);
        ChatClient.getInstance().sendToServer(request);
    }
}
