// Stand-in for the B4A JSON library's parser, written from this app's calls, over org.json:
// objects become maps and arrays lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public List NextArray() throws JSONException {
        return AbsObjectWrapper.ConvertToWrapper(new List(), toJava(new JSONArray(text)));
    }

    public Map NextObject() throws JSONException {
        return AbsObjectWrapper.ConvertToWrapper(new Map(), toJava(new JSONObject(text)));
    }

    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            java.util.Map<Object, Object> m = new LinkedHashMap<Object, Object>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                m.put(k, toJava(o.get(k)));
            }
            return m;
        }
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            java.util.List<Object> l = new ArrayList<Object>();
            for (int i = 0; i < a.length(); i++)
                l.add(toJava(a.get(i)));
            return l;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
