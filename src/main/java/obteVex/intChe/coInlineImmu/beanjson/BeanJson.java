/*
 * Serialises an object into JSON text by reflection. toJson takes the names of the fields the
 * object's class declares from getFieldNames. getFieldValue reads each value through a public
 * no-argument method whose name is a decoded prefix plus the field name with its first letter
 * upper-cased. Only values that are non-empty strings are written. Failures are logged through
 * FileLogger under a tag decoded once when the class loads.
 */
package obteVex.intChe.coInlineImmu.beanjson;

import android.text.TextUtils;

import obteVex.guardRvalue.logcache.FileLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.codec.StringDecoder;

import org.json.JSONObject;

public class BeanJson {
    private static final String logTag;

    static {
        byte[] key = new byte[]{};
        byte[] source = new byte[]{};
        logTag = StringDecoder.decodeWithSeedLead((byte) 1, key, source);
    }

    /**
     * Returns null when the name is empty (the substring throws), when no matching public method
     * exists, or when the call throws. toJson then skips the field, because
     * TextUtils.isEmpty(null) is true.
     */
    private static Object getFieldValue(String fieldName, Object object) {
        try {
            String key = fieldName;

            String firstUpperFieldName = key.substring(0, 1).toUpperCase();
            key = firstUpperFieldName + key.substring(1);
            byte[] key1 = new byte[]{};
            byte[] source1 = new byte[]{};
            // Accessor name: decoded prefix followed by the capitalised field name
            String mGet =
                    StringDecoder.decodeWithSeedFirst(key1, (byte) 1, source1)
                            + key;

            Method method = object.getClass().getMethod(mGet);
            return method.invoke(object);
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
            byte[] key2 = new byte[]{};
            byte[] source2 = new byte[]{};
            System.out.println(StringDecoder.decodeWithSeedLast(key2, source2, (byte) 1));
            return null;
        }
    }

    private static String[] getFieldNames(Object object) {
        try {
            // getDeclaredFields covers private and static fields of this class alone, not
            // inherited ones.
            Field[] fields = object.getClass().getDeclaredFields();
            String[] fieldNames = new String[fields.length];

            for (int i = 0; i < fields.length; i++) {
                fieldNames[i] = fields[i].getName();
            }
            return fieldNames;
        } catch (SecurityException e) {
            FileLogger.info(logTag, e.getMessage());
            System.out.println(e.toString());
            return null;
        }
    }

    public static String toJson(Object object) {
        JSONObject json = new JSONObject();
        String strJson = "";
        try {
            // Preset so that any exception below leaves the result as the empty object "{}" rather
            // than a partly filled one. A null object or a getter that returns a non-String (the
            // cast throws) are examples.
            strJson = json.toString();
            String[] fieldNames = getFieldNames(object);
            String value = "";

            // Only non-empty string values are written to the JSON object
            for (int i = 0; i < fieldNames.length; i++) {
                value = (String) getFieldValue(fieldNames[i], object);
                if (!TextUtils.isEmpty(value)) {
                    json.put(fieldNames[i], value);
                }
            }

            strJson = json.toString();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }

        return strJson;
    }
}
