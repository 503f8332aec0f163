/*
 * The base of the server commands. Subclasses fill action and params, and getCmd returns the
 * action. handleResponse receives the reply JSON that matches that cmd.
 */
package app.request;

import java.util.Map;

import app.chat4.JsonWrapper;

/**
 * A command sent to the customer-service chat server: its cmd (the topic's last segment), its
 * params (sent as JSON) and the handler for the server's reply with the same cmd.
 */
public abstract class BaseRequest {
    protected Map<String, Object> params;
    protected String action;

    /**
     * Null until a subclass sets action.
     */
    public String getCmd() {
        return action;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public abstract void handleResponse(JsonWrapper json);
}
