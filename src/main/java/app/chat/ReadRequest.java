/*
 * Reports a read time to the server under "time"; the reply is ignored.
 */
package app.chat;

import java.util.HashMap;

import app.chat4.JsonWrapper;
import app.request.BaseRequest;

public final class ReadRequest extends BaseRequest {

    public ReadRequest(String strTime) {
        params = new HashMap<>();
        params.put("time", strTime);
        action = "alice.chat.read";
    }


    @Override
    public void handleResponse(JsonWrapper jasonResule) {
        return;
    }

}
