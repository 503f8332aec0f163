// Stand-in for ChatterBean's bundled bitoflife.chatterbean.json.XML (org.json's XML): converts XML to a JSON
// object the way org.json.XML does: an element holding only text becomes that string, one with children or
// attributes an object (its text under "content"), and repeated names become an array.
package bitoflife.chatterbean.json;

import android.util.Xml;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class XML {
    public static JSONObject toJSONObject(String string) throws JSONException {
        JSONObject root = new JSONObject();
        try {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(new StringReader(string));
            for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) root.accumulate(p.getName(), element(p));
            }
        } catch (XmlPullParserException | IOException e) {
            throw new JSONException(e.getMessage());
        }
        return root;
    }

    private static Object element(XmlPullParser p) throws XmlPullParserException, IOException, JSONException {
        JSONObject obj = new JSONObject();
        // Attribute values and text always stay strings here, unlike org.json's XML, which turns
        // numeric, boolean and null text into numbers, booleans and JSONObject.NULL.
        for (int i = 0; i < p.getAttributeCount(); i++) obj.put(p.getAttributeName(i), p.getAttributeValue(i));
        StringBuilder text = new StringBuilder();
        for (int e = p.next(); e != XmlPullParser.END_TAG; e = p.next()) {
            if (e == XmlPullParser.START_TAG) obj.accumulate(p.getName(), element(p));
            else if (e == XmlPullParser.TEXT) text.append(p.getText());
        }
        String t = text.toString().trim();
        if (obj.length() == 0) return t;
        if (!t.isEmpty()) obj.put("content", t);
        return obj;
    }
}
