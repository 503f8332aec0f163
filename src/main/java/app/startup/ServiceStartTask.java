/*
 * Starts the FaqMqttManager singleton, printing rather than rethrowing any Throwable it raises.
 */
package app.startup;

import app.chat4.FaqMqttManager;

public class ServiceStartTask implements Runnable {

    @Override
    public void run() {
        try {
            FaqMqttManager.getInstance().start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
