/*
 * Reads configuration values by key and converts them to strings, ints, floats and booleans.
 * Lookup goes through a JSON object from bytDemarshal first, then the caller's default, then
 * resoHead string resources. A separate in-memory ConcurrentHashMap, filled only by putCached, is
 * read only by the cache helpers and getTimeoutMillis, never by the JSON-backed getters. Most
 * accessors below pair a key decoded at runtime by StringDecoders with a literal fallback and pass
 * them to getInt, getFloat or getBoolean. No method here needs an earlier call, but the cached
 * values depend on putCached having run.
 */
package obteVex.intChe.coInlineImmu.constants;

import android.content.Context;
import android.text.TextUtils;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

import java.util.concurrent.ConcurrentHashMap;

import app.codec.StringDecoders;

import org.json.JSONObject;

public class RemoteConfig {
    /**
     * Decoded once when the class loads and used as the log tag by every log call in this class,
     * so a change here affects every message it writes.
     */
    private static final String tag = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41);
    /**
     * Shared by all threads and never cleared here. Since it is a ConcurrentHashMap, a null key or
     * value throws NullPointerException, so a key that was never put is the only way a lookup can
     * come back empty.
     */
    private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    // ==================== 核心方法 ====================

    /**
     * 获取字符串配置
     * @param key 配置键名
     * @param defaultValue 默认值
     * @return 配置值字符串
     */
    public static String getStringWithDefault(String key, String defaultValue) {
        // A null context makes the fallback use the context-free resoHead lookup. A non-empty
        // defaultValue is returned when the key is absent from the stored JSON, so resoHead is
        // reached only when that default is empty or null.
        return getStringWithContextAndDefault(key, null, defaultValue);
    }

    /**
     * 获取字符串配置（带上下文）
     * @param key 配置键名
     * @param context 上下文
     * @return 配置值字符串
     */
    public static String getStringWithContext(String key, Context context) {
        // The empty default means a key missing from the stored JSON always falls through to the
        // resoHead lookup that takes this context.
        return getStringWithContextAndDefault(key, context, "");
    }

    /**
     * 获取字符串配置（带上下文和默认值）
     * @param key 配置键名
     * @param context 上下文
     * @param defaultValue 默认值
     * @return 配置值字符串
     */
    public static String getStringWithContextAndDefault(String key, Context context, String defaultValue) {
        // Lookup order is stored JSON, then defaultValue, then resoHead. Example: key absent and
        // defaultValue "7" returns "7" without touching resoHead; key absent and defaultValue ""
        // returns whatever resoHead gives, which may be null.
        String value = getStoredString(key, defaultValue);
        LogManager.logInfo(tag, StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{})+ key + StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{})+ value);

        // 存储中无值或为空时，从 resoHead 获取
        if (TextUtils.isEmpty(value)) {
            // The overload is chosen by whether a context was supplied, so the typed getters
            // without a context always take the single-argument form.
            value = (context == null) ? resoHead.getStringResource(key): resoHead.getStringResource(key, context);
            LogManager.logInfo(tag, StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{})+ value);
        }
        return value;
    }

    /**
     * 获取整型值
     * @param key 配置键名
     * @param defaultValue 默认值
     * @return 整型值
     */
    public static int getInt(String key, int defaultValue) {
        return getIntWithContext(key, defaultValue, null);
    }

    /**
     * 获取整型值（带上下文）
     * @param key 配置键名
     * @param defaultValue 默认值
     * @param context 上下文
     * @return 整型值
     */
    public static int getIntWithContext(String key, int defaultValue, Context context) {
        // Both branches request the string with an empty default, so the numeric defaultValue is
        // applied only after parsing and never reaches the string lookup; the branch only decides
        // whether resoHead gets the context.
        String valueStr = (context == null) ? getStringWithContextAndDefault(key, null, ""): getStringWithContext(key, context);
        try {
            // A null or empty string skips parsing and returns defaultValue without logging a
            // warning.
            if (!TextUtils.isEmpty(valueStr)) {
                // parseInt accepts only a plain decimal integer in int range: "42" gives 42, while
                // "4.2", " 42" or "3000000000" throw and end at the defaultValue return after the
                // warnings.
                return Integer.parseInt(valueStr);
            }
        } catch (Exception e) {
            // Every exception is logged and swallowed here, so callers never see a failure from
            // this method, only the default.
            LogManager.logWarn(tag, e.getMessage());
            LogManager.logWarn(tag, StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{})+ key + StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{})+ e.getMessage());
        }
        return defaultValue;
    }

    /**
     * 获取浮点型值
     * @param key 配置键名
     * @param defaultValue 默认值
     * @return 浮点型值
     */
    public static float getFloat(String key, float defaultValue) {
        return getFloatWithContext(key, defaultValue, null);
    }

    /**
     * 获取浮点型值（带上下文）
     * @param key 配置键名
     * @param defaultValue 默认值
     * @param context 上下文
     * @return 浮点型值
     */
    public static float getFloatWithContext(String key, float defaultValue, Context context) {
        // Same string lookup as getIntWithContext: empty default at the string level, numeric
        // default applied after parsing.
        String valueStr = (context == null) ? getStringWithContextAndDefault(key, null, ""): getStringWithContext(key, context);
        try {
            if (!TextUtils.isEmpty(valueStr)) {
                // Float.parseFloat trims surrounding whitespace and accepts forms such as "1.5",
                // "2e3" and "NaN", so those parse rather than falling back; text like "abc" throws
                // and defaultValue is returned.
                return Float.parseFloat(valueStr);
            }
        } catch (Exception e) {
            LogManager.logWarn(tag, StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{})+ key + StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{})+ e.getMessage());
        }
        return defaultValue;
    }

    /**
     * 获取布尔值
     * @param key 配置键名
     * @param defaultValue 默认值
     * @return 布尔值
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanWithContext(key, defaultValue, null);
    }

    /**
     * 获取布尔值（带上下文）
     * @param key 配置键名
     * @param defaultValue 默认值
     * @param context 上下文
     * @return 布尔值
     */
    public static boolean getBooleanWithContext(String key, boolean defaultValue, Context context) {
        // As in the int and float getters, only the presence of a context changes which resoHead
        // overload is used.
        String valueStr = (context == null) ? getStringWithContextAndDefault(key, null, ""): getStringWithContext(key, context);
        try {
            // Only a null or empty string keeps defaultValue; that is the one case where a true
            // default survives.
            if (!TextUtils.isEmpty(valueStr)) {
                // Boolean.parseBoolean never throws and returns true only for "true" in any letter
                // case, so a non-empty "1" or "yes" returns false even when defaultValue is true,
                // and the catch below is never reached by a parse failure.
                return Boolean.parseBoolean(valueStr);
            }
        } catch (Exception e) {
            LogManager.logWarn(tag, e.getMessage());
            LogManager.logWarn(tag, StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{})+ key + StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{})+ e.getMessage());
        }
        return defaultValue;
    }
    // ==================== 基础方法 ====================

    /**
     * 获取字符串配置（简化版，不带上下文）
     * @param key 配置键名
     * @return 配置值字符串
     */
    public static String getString2(String key) {
        // Same as getStringWithDefault with an empty default, so a missing or empty stored value
        // falls back to resoHead and the result may be null if resoHead returns null.
        return getStringWithContextAndDefault(key, null, "");
    }

    /**
     * 从 JSON 配置中获取存储的字符串值
     * @param key 键名
     * @param defaultValue 默认值
     * @return 存储的字符串值
     */
    public static String getStoredString(String key, String defaultValue) {
        try {
            JSONObject jsonObject = bytDemarshal.getJson();
            // A null JSON object or an absent key skips the read, logs the miss and ends at the
            // defaultValue return.
            if (jsonObject != null && jsonObject.has(key)) {
                // Any exception from getJson or getString is caught below, so this method never
                // throws and callers only ever see either the stored string or defaultValue.
                return bytDemarshal.getJson().getString(key);
            }
            // The miss is logged only when the object was null or lacked the key, not when reading
            // failed.
            LogManager.logInfo(tag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41)+ key);
        } catch (Exception e) {
            LogManager.logWarn(tag, e.getMessage());
            LogManager.logWarn(tag, StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{})+ e.getMessage());
        }
        return defaultValue;
    }

    /**
     * 缓存获取
     * @param key 缓存key
     * @return 缓存值，如果不存在则返回null
     */
    public static String getCached(String key) {
        // The map is read once for the log and again for the return, so under concurrent putCached
        // calls the logged value may not be the one returned; a key that was never put gives null.
        LogManager.logDebug(tag, StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{})+ key + StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{})+ cache.get(key));
        return cache.get(key);
    }

    /**
     * 缓存存储
     * @param key 缓存key
     * @param value 缓存值
     */
    public static void putCached(String key, String value) {
        // Replaces any earlier entry for the key; the new value is seen by later getCached,
        // resolveCached, resolveCachedOrDefault, getCachedOrDefault and getTimeoutMillis calls,
        // but not by the JSON-backed getters.
        cache.put(key, value);
    }

    /**
     * 缓存获取，缓存中没有时从 resoHead 获取
     * @param key 缓存key
     * @return 缓存值或 resoHead 返回的值
     */
    public static String resolveCached(String key) {
        String value = cache.get(key);
        // Only a true miss falls through to resoHead; a cached empty string is returned as-is,
        // unlike the JSON path, which treats "" as missing.
        return value == null ? resoHead.getStringResource(key) : value;
    }

    /**
     * 缓存获取，缓存中没有时从 resoHead 获取，仍为null时返回默认值
     * @param key 缓存key
     * @param defaultValue 默认值
     * @return 结果值
     */
    public static String resolveCachedOrDefault(String key, String defaultValue) {
        String value = cache.get(key);
        // Because the cache cannot hold null, a null here always means the key was never put.
        if (value == null) {
            value = resoHead.getStringResource(key);
        }
        // defaultValue is used only when both the cache and resoHead yield null; an empty string
        // from either source is kept.
        return value != null ? value : defaultValue;
    }

    // ==================== 配置项 ====================

    public static String getDefaultString() {
        String defaultStr = StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{});
        // getString2 already falls back to resoHead, so the decoded default on the previous line
        // applies only when both the stored value and the resource are null or empty.
        String storedString = getString2(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41));
        return TextUtils.isEmpty(storedString) ? defaultStr : storedString;
    }

    public static int getIntSetting20(){
        // Like the other numeric accessors, this reads through getInt, so a missing, empty or
        // non-integer value yields the literal fallback, here 230; "230.0" would also fall back
        // because parseInt rejects decimals.
        return getInt(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),230);
    }

    public static boolean getBooleanSetting60(){
        // Boolean accessors built on getBoolean return their literal fallback only when the value
        // is missing or empty; any other text that is not "true" gives false.
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting59(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting58(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting57(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static float getFloatSetting21(){
        // A stored "2" parses to 2.0f, while an unparseable string returns 1.5f.
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),1.5f);
    }

    public static boolean getBooleanSetting56(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static float getFloatSetting20(){
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),1.0f);
    }

    public static boolean getBooleanSetting55(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }


    public static int getIntSetting19(){
        return getInt(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),1);
    }


    public static boolean getBooleanSetting54(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting53(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting52(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static float getFloatSetting19(){
        // A negative fallback is allowed; nothing here limits float results to a range.
        return getFloat(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),-.5f);
    }

    public static boolean getBooleanSetting51(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static float getFloatSetting18(){
        return getFloat(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),1.1f);
    }

    public static boolean getBooleanSetting50(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting49(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }


    public static int getIntSetting18(){
        return getInt(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),2);
    }


    public static boolean getBooleanSetting48(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting47(){
        // With a true fallback, the setting stays on when the value is missing or empty and turns
        // off for any non-empty text other than "true", such as "0".
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),true);
    }

    public static boolean getBooleanSetting46(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),true);
    }

    public static float getFloatSetting17(){
        return getFloat(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),.9f);
    }
    public static int getIntSetting17(){
        return getInt(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),2);
    }





    public static float getFloatSetting16(){
        return getFloat(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),1.0f);
    }




    public static boolean getBooleanSetting45(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }


    public static boolean getBooleanSetting44(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static int getIntSetting16(){
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),50);
    }

    public static float getFloatSetting15(){
        return getFloat(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),0.5f);
    }

    public static float getFloatSetting14(){
        return getFloat(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),30.0f);
    }

    public static float getFloatSetting13(){
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),30.0f);
    }

    public static float getFloatSetting12(){
        return getFloat(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),1.0f);
    }

    public static float getFloatSetting11(){
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),1.3f);
    }

    public static int getIntSetting13(){
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),20);
    }

    public static boolean getBooleanSetting43(){
        // The key is decoded once and reused so that the stored lookup and the resource fallback
        // query the same name.
        String  keyValue = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41);
        String  value = getStoredString(keyValue, "");
        // Same fallback as getStringWithContextAndDefault with an empty default: a stored empty
        // value or a missing key is replaced by the resource value, which may be null.
        String  result = TextUtils.isEmpty(value) ? resoHead.getStringResource(keyValue):value;
        // Calling equals on the decoded constant means a null result gives false instead of
        // throwing; the match is exact and case-sensitive.
        return StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}).equals(result);
    }


    public static boolean getBooleanSetting42(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting41(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting40(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting39(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting38(){
        String  keyValue = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41);
        String   value = getStoredString(keyValue, "");
        String   result = TextUtils.isEmpty(value) ? resoHead.getStringResource(keyValue):value;
        // Unlike getBoolean there is no configurable default: a missing value with a null or
        // non-"true" resource gives false.
        return  Boolean.parseBoolean(result);
    }


    public static float getFloatSetting10(){
        return getFloat(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),140.0f);
    }


    public static boolean getBooleanSetting37(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),true);
    }

    public static int getIntSetting12(){
        return getInt(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),50);
    }


    public static boolean getBooleanSetting36(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting35(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting34(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static int getIntSetting11(){
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),2);
    }


    public static boolean getBooleanSetting33(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }




    public static boolean getBooleanSetting32(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting31(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),true);
    }

    public static boolean getBooleanSetting30(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting29(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting3(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting5(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting7(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean isResumeSuppressed(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static int getShowChancePercent(){
        // The int is returned as read; nothing here clamps it, so a stored "150" or "-5" reaches
        // the caller unchanged, and 0 is used when it is missing or unparseable.
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),0);
    }

    public static double getDoubleSetting1(){
        // The value is parsed as a float and then widened to double, so 2.5 stays exactly 2.5, but
        // a stored "1.1" comes back as about 1.100000023841858.
        return getFloat(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),2.5f);
    }

    public static float getMinDelay(){
        // A missing, empty or unparseable value yields 0.0f; negative numbers pass through
        // unchanged.
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),0.0f);
    }

    public static long getAttachDelay(){
        // The int from getInt is widened to long, so the value is still limited to int range
        // despite the long return type.
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),0);
    }

    public static boolean getBooleanSetting28(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting27(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),true);
    }

    public static boolean getBooleanSetting26(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting25(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static long getDefaultTimeoutMillis() {
        // The 1000L operand makes the multiplication long, so large ints do not overflow: a stored
        // "5" gives 5000, and a missing or non-integer value uses 1 and gives 1000.
        long defaultTimeoutMillis = getInt(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),1) * 1000L;
        LogManager.logDebug(tag,StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{})+ defaultTimeoutMillis);
        return defaultTimeoutMillis;
    }


    public static boolean getBooleanSetting24(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static double getDoubleSetting2(){
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),2.5f);
    }

    public static String getStringSetting1(){
        String keyValue = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41);
        // Because getStringWithDefault returns a non-empty default without consulting resoHead,
        // the resource is read only when the stored value is missing and this decoded default is
        // empty.
        return getStringWithDefault(keyValue,StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}));
    }


    public static int getIntSetting9(){
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),10);
    }

    public static int getIntSetting10(){
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),10);
    }

    public static boolean getBooleanSetting22(){
        String  keyValue = StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{});
        String  value = getStoredString(keyValue, "");
        // A stored empty string counts as missing, so the resource value decides the result in
        // that case.
        String  result = TextUtils.isEmpty(value) ? resoHead.getStringResource(keyValue):value;
        // The result is negated: it returns true whenever the value differs from the decoded
        // constant, including when both sources give null.
        return !StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}).equals(result);
    }

    /**
     * 先取存储值，不大于0时再从 resoHead 获取；解析失败时返回已得到的值
     */
    public static int getIntSetting14(){
        // Starts at 0 so that a failure on the first parse returns 0 from the catch path.
        int value = 0;
        try {
            // The stored lookup is given a decoded default string, so when the key is absent that
            // default is what gets parsed; a non-integer there throws and the method returns 0
            // without trying the resource.
            value = Integer.parseInt(getStoredString(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),
                    StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{})));
            // Zero or negative stored numbers count as unset and trigger the resource lookup; a
            // positive stored number is returned directly.
            if (value <= 0) {
                String resourceValue = resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}));
                // An empty or null resource keeps the stored number, so a stored "-3" with no
                // resource returns -3.
                if (!TextUtils.isEmpty(resourceValue)) {
                    value = Integer.parseInt(resourceValue);
                }
            }
        } catch (NumberFormatException e) {
            LogManager.logWarn(tag, StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getIntSetting21(){
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),50);
    }


    public static boolean getBooleanSetting23(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static float getFloatSetting9(){
        return getFloat(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),300.0f);
    }

    public static float getFloatSetting6(){
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),300.0f);
    }

    public static float getFloatSetting22(){
        return getFloat(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),1.1f);
    }


    public static int getIntSetting8(){
        return getInt(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),0);
    }



    public static int getIntSetting7(){
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),3);
    }

    public static float getFloatSetting23(){
        return getFloat(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),100.0f);
    }

    public static boolean getBooleanSetting20(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting19(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static float getFloatSetting5(){
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),1.0f);
    }

    public static boolean getBooleanSetting18(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting17(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }


    public static boolean getBooleanSetting16(){
        return  getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting15(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),true);
    }

    public static int getIntSetting6(){
        return getInt(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),1);
    }

    public static int getIntSetting5(){
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),1);
    }

    public static int getIntSetting1(){
        return getInt(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),30);
    }

    public static int getIntSetting2(){
        return getInt(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),240);
    }

    public static int getIntSetting3(){
        return getInt(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),70);
    }

    public static float getFloatSetting8(){
        // A fallback of -1.0f lets callers tell a missing or unparseable value from a stored zero.
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),-1.0f);
    }

    public static boolean getBooleanSetting14() {
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41), false);
    }

    public static boolean getBooleanSetting13(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),true);
    }

    public static boolean getBooleanSetting12(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting11(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting10(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting9(){
        return getBoolean(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),false);
    }

    public static boolean getBooleanSetting61(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting62(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting63(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting64(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting65(){
        return getBoolean(StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}),false);
    }

    public static boolean getBooleanSetting66(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting67(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting68(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting69(){
        return getBoolean(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false);
    }

    public static boolean getBooleanSetting21(Context context){
        // Only accessor here that passes a context, so its resource fallback uses the
        // context-aware resoHead lookup.
        return getBooleanWithContext(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),false, context);
    }

    public static float getFloatSetting4(){
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),0.4f);
    }

    public static float getFloatSetting3(){
        return getFloat(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41),3.0f);
    }

    public static double getFloatSetting2(){
        // Returns a float widened to double; with the 2.5f fallback the result is exactly 2.5.
        return getFloat(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),2.5f);
    }

    public static float getFloatSetting1(){
        return getFloat(StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),0.0f);
    }


    /**
     * 获取超时时间（毫秒）
     * @return 超时时间，解析失败时为2000ms
     */
    public static long getTimeoutMillis() {
        int timeoutSeconds;
        try {
            // Reads only the in-memory cache, not the stored JSON or resoHead, so it reflects only
            // what putCached stored; when the key was never put, the decoded default string is
            // parsed instead.
            timeoutSeconds = Integer.parseInt(getCachedOrDefault(
                    StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{}),
                    StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{})
            ));
        } catch (NumberFormatException e) {
            LogManager.logWarn(tag, StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{}));
            // Used when the cached or default string is not a plain integer, giving the 2000 ms
            // noted above.
            timeoutSeconds = 2;
        }
        // Long arithmetic again: a cached "7" gives 7000 and the fallback 2 gives 2000.
        long timeoutMillis = timeoutSeconds * 1000L;
        LogManager.logDebug(tag, StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{})+ timeoutMillis);
        return timeoutMillis;
    }

    /**
     * 获取缓存的值
     * @param key 缓存key
     * @param defaultValue 默认值
     * @return 缓存的值，如果不存在则返回默认值
     */
    public static String getCachedOrDefault(String key, String defaultValue) {
        LogManager.logDebug(tag, StringDecoders.decodeString(new byte[]{}, (byte) -41, new byte[]{})+ key + StringDecoders.decodeReordered((byte) -41, new byte[]{}, new byte[]{})+ cache.get(key) + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -41)+ defaultValue);
        // The cache is read up to three times here, once in the log line and twice in this
        // expression, so concurrent writes can change the value between reads; without writers, a
        // key that was never put returns defaultValue.
        return cache.get(key) != null ? cache.get(key) : defaultValue;
    }

}
