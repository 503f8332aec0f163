/*
 * A Runnable that starts the push service by running a new ServiceStartTask on the caller's
 * thread.
 */
package app.bootstrap;

import app.startup.ServiceStartTask;

/** Runs after the SDK's init reply is applied: opens the push channel. */
public class PostInitTask implements Runnable {

    @Override
    public void run() {
        new ServiceStartTask().run();
    }
}
