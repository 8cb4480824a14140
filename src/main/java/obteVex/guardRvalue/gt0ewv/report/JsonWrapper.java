/*
 * Wraps an org.json JSONObject so callers never handle JSONException or a null object:
 * constructors and setJson fall back to an empty object on null or unparseable input, the put
 * methods swallow errors and return this for chaining, and the getters use org.json's opt methods,
 * which return a default instead of throwing on a missing or mistyped key.
 */
package obteVex.guardRvalue.gt0ewv.report;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWrapper {
    private JSONObject json;

    public JsonWrapper() {
        this.json = new JSONObject();
    }

    /**
     * The given object is stored by reference, so later changes made through either the caller's
     * object or this wrapper are seen by both.
     */
    public void setJson(JSONObject json) {
        if (json != null) {
            this.json = json;
        } else {
            this.json = new JSONObject();
        }
    }

    public JsonWrapper(String jsonString) {
        try {
            // Text that is not a valid JSON object yields an empty object instead of an exception.
            this.json = new JSONObject(jsonString);
        } catch (JSONException e) {
            this.json = new JSONObject();
        }

    }

    public JsonWrapper(JSONObject json) {
        if (json != null) {
            this.json = json;
        } else {
            this.json = new JSONObject();
        }
    }

    public boolean isEmpty() {
        return this.json.length() == 0;
    }

    public JsonWrapper putOpt(String name, Object value) {
        try {
            // org.json's putOpt stores nothing when name or value is null.
            this.json.putOpt(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    public JsonWrapper put(String name, int value) {
        try {
            this.json.put(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    public JsonWrapper put(String name, double value) {
        try {
            // org.json rejects NaN and infinite doubles with JSONException, so such a value is
            // silently not stored.
            this.json.put(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    public JsonWrapper put(String name, long value) {
        try {
            this.json.put(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    public JsonWrapper put(String name, boolean value) {
        try {
            this.json.put(name, value);
        } catch (JSONException e) {
        }

        return this;
    }

    public boolean has(String name) {
        return this.json.has(name);
    }

    public Object remove(String name) {
        return this.json.remove(name);
    }

    public int length() {
        return this.json.length();
    }

    public Iterator<String> keys() {
        return this.json.keys();
    }

    /**
     * A missing or non-numeric value gives 0 here; likewise getDouble gives NaN, getString an
     * empty string and getBoolean false.
     */
    public int getInt(String name) {
        return this.json.optInt(name);
    }

    public double getDouble(String name) {
        return this.json.optDouble(name);
    }

    public long getLong(String name) {
        return this.json.optLong(name);
    }

    public String getString(String name) {
        return this.json.optString(name);
    }

    public boolean getBoolean(String name) {
        return this.json.optBoolean(name);
    }

    public Object opt(String name) {
        return this.json.opt(name);
    }

    /**
     * Never returns null: a missing or non-object value gives an empty wrapper, unlike
     * getJsonObject, which returns null.
     */
    public JsonWrapper getObject(String name) {
        return new JsonWrapper(this.json.optJSONObject(name));
    }

    public int getIntOrDefault(String name, int defaultValue) {
        return this.json.optInt(name, defaultValue);
    }

    public double getDoubleOrDefault(String name, double defaultValue) {
        return this.json.optDouble(name, defaultValue);
    }

    /**
     * The int default is widened to long before the lookup.
     */
    public long getLongOrDefault(String name, int defaultValue) {
        return this.json.optLong(name, defaultValue);
    }

    public String getStringOrDefault(String name, String defaultValue) {
        return this.json.optString(name, defaultValue);
    }

    public boolean getBooleanOrDefault(String name, boolean defaultValue) {
        return this.json.optBoolean(name, defaultValue);
    }

    public JSONArray getJsonArray(String name) {
        return this.json.optJSONArray(name);
    }

    public JSONObject getJsonObject(String name) {
        return this.json.optJSONObject(name);
    }

    /**
     * Returns the wrapped object itself, so edits to it change this wrapper.
     */
    public JSONObject getJson() {
        return this.json;
    }

    @Override
    public String toString() {
        return this.json.toString();
    }
}
