// Stand-in for ChatterBean's bundled bitoflife.chatterbean.json.JSONArray (a copy of org.json): delegates to
// org.json.JSONArray.
package bitoflife.chatterbean.json;

import org.json.JSONException;

public class JSONArray extends org.json.JSONArray {
    public JSONArray() {
    }

    public JSONArray(String source) throws JSONException {
        super(source);
    }
}
