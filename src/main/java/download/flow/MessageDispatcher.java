/*
 * Process-wide router for download message snapshots. DirectSnapshot instances reach the listener
 * synchronously on the calling thread, while all others go through a MessageFlowPool of five
 * queues. Setting a listener replaces the pool, and a null listener makes every later snapshot be
 * dropped.
 */
package download.flow;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class MessageDispatcher {
    private volatile MessageDispatcher.MessageListener listener;
    private volatile MessageFlowPool flowPool = null;

    public void setListener(MessageDispatcher.MessageListener listener) {
        this.listener = listener;
        if (listener == null) {
            this.flowPool = null;
        } else {
            this.flowPool = new MessageFlowPool(5, listener);
        }

    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        if (messageSnapshot instanceof DirectSnapshot) {
            if (this.listener != null) {
                this.listener.onMessage(messageSnapshot);
            }

        } else {
            if (this.flowPool != null) {
                this.flowPool.dispatch(messageSnapshot);
            }

        }
    }

    public static MessageDispatcher getInstance() {
        return MessageDispatcher.InstanceHolder.instance;
    }

    public interface MessageListener {
        void onMessage(MessageSnapshot snapshot);
    }

    /**
     * Holder-class singleton: the instance is created when getInstance first loads this class,
     * which the JVM's class initialization makes thread-safe.
     */
    public static final class InstanceHolder {
        private static final MessageDispatcher instance = new MessageDispatcher();

    }
}
