/*
 * Spreads snapshots over a fixed set of queues, each with its own executor, while keeping all
 * pending snapshots of one task id on the same queue. dispatch picks the queue under a lock on the
 * queue list and records the id. The executor task calls the listener and then removes one copy of
 * the id under the same lock.
 */
package download.flow;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import util.ExecutorFactory;

public class MessageFlowPool {
    private final MessageDispatcher.MessageListener listener;
    private final List<FlowQueue> queues;

    MessageFlowPool(int size, MessageDispatcher.MessageListener listener) {
        this.listener = listener;
        this.queues = new ArrayList();

        for(int i = 0; i < size; ++i) {
            this.queues.add(new FlowQueue(i));
        }

    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        FlowQueue selectQueue = null;

        try {
            synchronized(this.queues) {
                int id = messageSnapshot.getId();

                FlowQueue queue;
                Iterator iterator;
                // An id is still tracked while its earlier snapshots are pending, so reusing that
                // queue keeps them all on one executor.
                for(iterator = this.queues.iterator(); iterator.hasNext(); queue = null) {
                    queue = (FlowQueue)iterator.next();
                    if (queue.taskIds.contains(id)) {
                        selectQueue = queue;
                        break;
                    }
                }

                // Otherwise the first empty queue wins, else the first with the fewest pending
                // entries; sizes [2,1,3,4,1] pick the second queue.
                if (selectQueue == null) {
                    int minSize = 0;
                    iterator = this.queues.iterator();

                    while(iterator.hasNext()) {
                        queue = (FlowQueue)iterator.next();
                        if (queue.taskIds.size() <= 0) {
                            selectQueue = queue;
                            break;
                        }

                        if (minSize == 0 || queue.taskIds.size() < minSize) {
                            minSize = queue.taskIds.size();
                            selectQueue = queue;
                        }
                    }
                }

                // The list may hold an id several times, one entry per pending snapshot, so the id
                // is released only after its last snapshot runs.
                selectQueue.track(id);
            }
        } finally {
            // Enqueued after the lock on the queue list is released.
            selectQueue.enqueue(messageSnapshot);
        }

    }

    public class FlowQueue {
        private final List<Integer> taskIds = new ArrayList<>();
        private final Executor executor;

        public FlowQueue(int i) {
            executor = ExecutorFactory.newExecutor(1, "Flow-" + i);
        }

        public void enqueue(final MessageSnapshot messageSnapshot) {
            this.executor.execute(new Runnable() {
                public void run() {
                    MessageFlowPool.this.listener.onMessage(messageSnapshot);
                    synchronized(MessageFlowPool.this.queues) {
                        FlowQueue.this.taskIds.remove((Integer)messageSnapshot.getId());
                    }
                }
            });
        }

        public void track(int id) {
            this.taskIds.add(id);
        }
    }
}
