// Stand-in for ChatterBean's bundled bitoflife.chatterbean.json.JSONObject (a copy of org.json): delegates to
// org.json.JSONObject.
package bitoflife.chatterbean.json;

import org.json.JSONException;

public class JSONObject extends org.json.JSONObject {
    public JSONObject() {
    }

    public JSONObject(String source) throws JSONException {
        super(source);
    }
}
