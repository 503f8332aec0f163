/*
 * Starts the SDK's startup and request tasks on new threads. Its getters forward to SdkCore, so
 * both singletons read the same shared state. startInit and startTimedInit run only once release
 * has started the ChatClient, and each cancels the previously held Timer before creating a new
 * one.
 */
package sdk.core;

import app.chat.PrivateChatRequest;
import app.chat4.ChatClient;
import event.ChatMessageSubmitEvent;
import app.startup.ConfigSyncTask;
import app.startup.InitTask;
import app.startup.PeriodicInitTask;

import android.content.Context;

import app.config.AppConfig;
import k2.ProbeSettings;
import model.ChatMessageInfo;
import model.EventReporter;

import app.request.BaseRequest;

import java.util.Timer;

/**
 * Starts the SDK's background startup tasks and holds the {@link Timer} handed to
 * {@link PeriodicInitTask}.
 */
public final class SdkManager {

    private Timer timer;
    private SdkManager() {

    }
    private static class InstanceHolder {
        private static final  SdkManager instance = new SdkManager();
    }

    public static SdkManager getInstance(){
        return InstanceHolder.instance;
    }
    public AppConfig getCommonParams() {
        return SdkCore.getInstance().getCommonParams();
    }

    public ChatMessageInfo getRequestConfig() {
        return SdkCore.getInstance().getRequestConfig();
    }

    public EventReporter getReporterInstance() {
        return SdkCore.getInstance().getEventReporter();
    }

    public String getAccelerateDomain() {
        return SdkCore.getInstance().getDomain();
    }

    public String getExtraInfo() {
        return SdkCore.getInstance().getExtraInfo();
    }

    public ProbeSettings.SessionListener getSessionInfo() {
        return SdkCore.getInstance().getSessionInfo();
    }

    public boolean isLoggable() {
        return SdkCore.getInstance().isLoggable();
    }

    /**
     * Starts the ChatClient; startInit and startTimedInit depend on this because both check
     * ChatClient.isStarted.
     */
    public void release() {
        ChatClient.getInstance().start();
    }

    /**
     * Each call spawns a new thread that runs a ConfigSyncTask around the request; the thread is
     * not kept or joined.
     */
    public void startBackground(BaseRequest request){
        ConfigSyncTask connection = new ConfigSyncTask(request);
        new Thread(connection,"窗口一").start();
    }
    /** A message the player sent goes to the chat server as chat.private. */
    public void submit(ChatMessageSubmitEvent event) {
        // Passes the event's text, image flag and timestamp through unchanged.
        startBackground(new PrivateChatRequest(event.getMessage(), event.getImageFlag(), event.getTimeStamp()));
    }

    public void startTimedInit(Context context){
        if (ChatClient.getInstance().isStarted()){
            // Cancelling first stops the timer from an earlier call before it is replaced, and the
            // new timer is handed to PeriodicInitTask.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            PeriodicInitTask periodicTask = new PeriodicInitTask(context, timer);
            new Thread(periodicTask,"窗口一").start();

        } else {
            System.out.println("Support init not finished !!!----");
        }
    }

    public void startInit(Context context){
        // If the ChatClient has not started, no task runs and only a message is printed.
        if (ChatClient.getInstance().isStarted()){
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            InitTask initTask = new InitTask(context);
            new Thread(initTask,"窗口一").start();

        } else {
            System.out.println("Support init not finished !!!----");
        }
    }
}
