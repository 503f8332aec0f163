/*
 * newExecutor returns a fixed pool of exactly the given number of threads over an unbounded queue,
 * so extra tasks wait instead of being rejected. Threads are named name-1, name-2 and so on,
 * counted per executor. A thread count below 1 makes ThreadPoolExecutor throw.
 */
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Builds executors whose threads carry a readable name. */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static Executor newExecutor(int threads, String name) {
        AtomicInteger count = new AtomicInteger();
        return new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                r -> new Thread(r, name + "-" + count.incrementAndGet()));
    }
}
