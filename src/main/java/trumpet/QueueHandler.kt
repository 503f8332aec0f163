/*
 * Callers add TrumpetInfo through queue() and then send a message. Each message shows the current
 * head without removing it, so dequeuing is up to whoever fills the queue.
 */
package trumpet

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fendelix.lite.views.notify.TrumpetQueueView
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

/**
 * Holds the waiting trumpet messages; each message shows the head of the queue on the view.
 */
class QueueHandler(view: TrumpetQueueView) : Handler(Looper.getMainLooper()) {
    /**
     * Weak so that a pending message can't keep a closed view alive; once the view is collected,
     * messages do nothing.
     */
    private val viewRef = WeakReference(view)
    private val queue: Queue<TrumpetInfo> = LinkedList()

    fun queue(): Queue<TrumpetInfo> = queue

    override fun handleMessage(msg: Message) {
        val info = queue.peek() ?: return
        viewRef.get()?.setGift(info)
    }
}
