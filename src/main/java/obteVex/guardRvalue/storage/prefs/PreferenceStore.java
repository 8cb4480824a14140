/*
 * Wraps one private SharedPreferences file, named at construction, behind typed get, put, remove
 * and clear calls. When ConfigStore.isEncryptEnabled() is true, every key is passed through
 * Base64Xor.encode with the app package name's bytes before the store is touched, and putString
 * and getString also encode and decode the string value the same way. Readers return the caller's
 * default when no store was opened, the key is null or empty, or a read throws. When a reader's
 * extra flag is set, it looks up the raw entry through getAll() and converts a value stored under
 * another type. Writers choose apply or commit through saveEditor.
 */
package obteVex.guardRvalue.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.nio.charset.StandardCharsets;

import strings.StringDecryptor;

/**
 * 存储
 * <p>
 * 根据 SharedPreferences 封装
 */
public class PreferenceStore {
    /**
     * Tag passed to every LogManager call in this class.
     */
    private static final String logTag = StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{});
    /**
     * Stays null when the constructor returns early, so every public method checks it first and
     * falls back to its default or false.
     */
    private SharedPreferences prefs = null;
    private Context context;

    /**
     * A null context or an empty file name leaves both fields null: reads then return defaults and
     * writes return false, with no exception thrown.
     */
    public PreferenceStore(Context paramContext, String paramString) {
        if ((paramContext == null) || (TextUtils.isEmpty(paramString))) {
            return;
        }
        this.context = paramContext;
        this.prefs = paramContext.getSharedPreferences(paramString, Context.MODE_PRIVATE);
    }

    /**
     * apply() queues the disk write in the background, so true here only means an editor was
     * given, not that the data reached disk.
     */
    private boolean applyEditor(SharedPreferences.Editor paramEditor) {
        if (paramEditor == null) {
            return false;
        }
        paramEditor.apply();
        return true;
    }

    /**
     * commit() writes synchronously and reports whether the write succeeded.
     */
    private boolean commitEditor(SharedPreferences.Editor paramEditor) {
        if (paramEditor == null) {
            return false;
        }
        return paramEditor.commit();
    }

    /**
     * True selects the asynchronous apply path and false the synchronous commit. Every
     * two-argument put overload passes false, so those overloads commit.
     */
    private boolean saveEditor(SharedPreferences.Editor paramEditor, boolean paramBoolean) {
        if (paramBoolean) {
            return applyEditor(paramEditor);
        }
        return commitEditor(paramEditor);
    }

    /**
     * Returns false only when no store was opened; otherwise it commits the cleared editor
     * synchronously and returns true.
     */
    public boolean clear() {
        if (this.prefs == null) {
            return false;
        }
        SharedPreferences.Editor localEditor = this.prefs.edit();
        localEditor.clear();
        commitEditor(localEditor);
        return true;
    }

    /**
     * Calls the three-argument form with false, so a value stored under another type yields the
     * default instead of being converted.
     */
    public boolean getBoolean(String paramString, boolean paramBoolean) {
        return getBoolean(paramString, paramBoolean, false);
    }

    /**
     * The third argument turns on the getAll() conversion fallback. When encoding is enabled, the
     * key is replaced by its encoded form before both the typed read and the fallback, so both
     * look up the same entry.
     */
    public boolean getBoolean(String paramString, boolean paramBoolean1, boolean paramBoolean2) {
        if (this.prefs == null) {
            return paramBoolean1;
        }
        if ((paramString == null) || (paramString.length() == 0)) {
            return paramBoolean1;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return paramBoolean1;
            }
            LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString);
            paramString = new String(Base64Xor.encode(paramString, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            LogManager.logDebug(logTag, StringDecryptor.unmaskString(new byte[]{}, (byte) -1, new byte[]{}) + paramString);
        }
        try {
            // SharedPreferences.getBoolean throws ClassCastException when the key holds another
            // type; the empty catch lets control reach the optional conversion below.
            return this.prefs.getBoolean(paramString, paramBoolean1);
        } catch (Exception localException) {
        }
        if (!paramBoolean2) {
            return paramBoolean1;
        }
        // Conversion examples: String "TRUE" gives true, since parseBoolean ignores case, while
        // "yes" gives false; Integer 0 gives false and 5 gives true; Float 0.0 gives false. A
        // missing key (null) or a Long gives the default.
        Object localObject = this.prefs.getAll().get(paramString);
        if ((localObject instanceof String)) {
            return Boolean.parseBoolean(localObject.toString());
        }
        if ((localObject instanceof Integer)) {
            if (((Integer) localObject).intValue() != 0) {
                return true;
            } else {
                return false;
            }
        }
        if ((localObject instanceof Float)) {
            if (((Float) localObject).floatValue() != 0.0F) {
                return true;
            } else {
                return false;
            }
        }
        return paramBoolean1;
    }

    /**
     * Like the other two-argument readers, this disables conversion of values stored under another
     * type.
     */
    public float getFloat(String paramString, float paramFloat) {
        return getFloat(paramString, paramFloat, false);
    }

    /**
     * Same key handling as getBoolean, except the conversion runs inside the catch and has its own
     * try.
     */
    public float getFloat(String paramString, float paramFloat, boolean paramBoolean) {
        if (this.prefs == null) {
            return paramFloat;
        }
        if ((paramString == null) || (paramString.length() == 0)) {
            return paramFloat;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return paramFloat;
            }
            LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString);
            paramString = new String(Base64Xor.encode(paramString, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            LogManager.logDebug(logTag, StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + paramString);
        }
        try {
            return this.prefs.getFloat(paramString, paramFloat);
        } catch (Exception localException1) {
            if (!paramBoolean) {
                return paramFloat;
            }
            try {
                // Examples: String "2.5" gives 2.5f; Integer 3 gives 3.0f; Boolean true gives 1.0f
                // and false gives 0.0f. A String such as "abc" throws NumberFormatException, which
                // the inner catch logs.
                Object localObject = this.prefs.getAll().get(paramString);
                if ((localObject instanceof String)) {
                    return Float.parseFloat(localObject.toString());
                }
                if ((localObject instanceof Integer)) {
                    return ((Integer) localObject).floatValue();
                }
                if ((localObject instanceof Boolean)) {
                    if (((Boolean) localObject).booleanValue()) {
                        return 1.0F;
                    } else {
                        return 0.0F;
                    }
                }
                return paramFloat;
            } catch (Exception localException2) {
                // After logging, control leaves both catch blocks and reaches the final return of
                // the default.
                LogManager.logWarn(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}), localException2);
            }
        }
        return paramFloat;
    }

    public int getInt(String paramString, int paramInt) {
        return getInt(paramString, paramInt, false);
    }

    /**
     * With encoding enabled, the encoded key is tried first. If that read throws, the encoded key
     * replaces paramString, so the retry and the getAll() fallback below search for the encoded
     * entry rather than the plain one.
     */
    public int getInt(String paramString, int paramInt, boolean paramBoolean) {
        if (this.prefs == null) {
            return paramInt;
        }
        if ((paramString == null) || (paramString.length() == 0)) {
            return paramInt;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return paramInt;
            }
            LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString);
            String str1 = new String(Base64Xor.encode(paramString, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            try {
                int localInt = this.prefs.getInt(str1, paramInt);
                // A missing encoded key does not throw; it returns paramInt through this branch.
                LogManager.logDebug(logTag, StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + str1 + StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + localInt);
                return localInt;
            } catch (Exception localException) {
                // Keeps the encoded key for the steps below, since the plain key would name a
                // different entry.
                paramString = str1;
            }
        }
        try {
            return this.prefs.getInt(paramString, paramInt);
        } catch (Exception localException) {
        }
        if (!paramBoolean) {
            return paramInt;
        }
        // Examples: String "42" gives 42, but "4.2" fails parseInt and gives the default; Float
        // 3.9f gives 3 and -3.9f gives -3, because intValue truncates toward zero; Boolean true
        // gives 1. A Long or a missing key gives the default.
        Object localObject = this.prefs.getAll().get(paramString);
        if ((localObject instanceof String)) {
            try {
                return Integer.parseInt(localObject.toString());
            } catch (NumberFormatException localNumberFormatException) {
                return paramInt;
            }
        }
        if ((localObject instanceof Float)) {
            return ((Float) localObject).intValue();
        }
        if ((localObject instanceof Boolean)) {
            if (((Boolean) localObject).booleanValue()) {
                return 1;
            } else {
                return 0;
            }
        }
        return paramInt;
    }

    /**
     * Has no conversion flag and no try block, so a ClassCastException from
     * SharedPreferences.getLong on a value of another type reaches the caller.
     */
    public long getLong(String paramString, long paramLong) {
        if (this.prefs == null) {
            return paramLong;
        }
        if ((paramString == null) || (paramString.length() == 0)) {
            return paramLong;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return paramLong;
            }
            LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString);
            String str1 = new String(Base64Xor.encode(paramString, this.context.getPackageName().getBytes(StandardCharsets.ISO_8859_1)), StandardCharsets.UTF_8);
            long localLong = this.prefs.getLong(str1, paramLong);
            LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + str1 + StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + localLong);
            return localLong;
        }
        return this.prefs.getLong(paramString, paramLong);
    }

    public String getString(String paramString1, String paramString2) {
        return getString(paramString1, paramString2, false);
    }

    public String getString(String paramString1, String paramString2, boolean paramBoolean) {
        if (this.prefs == null) {
            return paramString2;
        }
        if ((paramString1 == null) || (paramString1.length() == 0)) {
            return paramString2;
        }
        // 若编码后的键已算出但读取失败，后续兼容读取改用该编码键
        encodedRead:
        {
            String str1;
            // When encoding is disabled, the plain read returns directly. If that read or the key
            // encoding throws, the break skips the reassignment at the end of the block, so the
            // fallback uses the plain key.
            try {
                if (!ConfigStore.isEncryptEnabled()) {
                    return this.prefs.getString(paramString1, paramString2);
                }
                if (this.context == null) {
                    return paramString2;
                }
                LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString1);
                str1 = new String(Base64Xor.encode(paramString1, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            } catch (Exception localException1) {
                break encodedRead;
            }
            try {
                LogManager.logDebug(logTag, StringDecryptor.unmaskString(new byte[]{}, (byte) -1, new byte[]{}) + str1);
                // A missing encoded key returns the default at once, skipping both the value
                // decode and the conversion fallback.
                if (!this.prefs.contains(str1)) {
                    return paramString2;
                }
                String str2 = this.prefs.getString(str1, paramString2);
                // The stored text is what putString produced with Base64Xor.encode; decoding with
                // the same package-name bytes yields the value. new String(byte[]) uses the
                // platform default charset, which is UTF-8 on Android.
                String str3 = new String(Base64Xor.decode(str2.getBytes(StandardCharsets.UTF_8), this.context.getPackageName().getBytes(StandardCharsets.UTF_8)));
                LogManager.logDebug(logTag, StringDecryptor.unmaskString(new byte[]{}, (byte) -1, new byte[]{}) + str3);
                return str3;
            } catch (Exception localException2) {
                // Reached when getString finds a non-string value under the encoded key or the
                // decode throws.
                paramString1 = str1;
            }
        }
        // Without the flag, any failure above yields the caller's default.
        if (!paramBoolean) {
            return paramString2;
        }
        try {
            if (ConfigStore.isEncryptEnabled()) {
                if (this.context == null) {
                    return paramString2;
                }
                LogManager.logWarn(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString1);
                LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString1);
                // For an absent key, get() returns null and toString() throws
                // NullPointerException, which the catch below turns into the default. A non-string
                // value is first turned into text, for example Integer 7 into "7", and then
                // decoded like a stored string.
                String str1 = this.prefs.getAll().get(paramString1).toString();
                String str2 = new String(Base64Xor.decode(str1.getBytes(StandardCharsets.UTF_8), this.context.getPackageName().getBytes(StandardCharsets.UTF_8)));
                LogManager.logDebug(logTag, StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + paramString1);
                return str2;
            }
            // With encoding disabled, a value of another type comes back as its toString() text,
            // for example Integer 7 as "7" and Boolean true as "true".
            return this.prefs.getAll().get(paramString1).toString();
        } catch (Exception localException3) {
            LogManager.logWarn(logTag, StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1), localException3);
            return paramString2;
        }
    }

    /**
     * Commits synchronously, because the three-argument form receives false.
     */
    public boolean putBoolean(String paramString, boolean paramBoolean) {
        return putBoolean(paramString, paramBoolean, false);
    }

    /**
     * Returns false when no store exists, the key is empty, or encoding is enabled without a
     * context. Otherwise it returns true once saveEditor has run, and commit's result is not
     * passed on.
     */
    public boolean putBoolean(String paramString, boolean paramBoolean1, boolean paramBoolean2) {
        if (this.prefs == null) {
            return false;
        }
        if ((paramString == null) || (paramString.length() == 0)) {
            return false;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return false;
            }
            // The key must be encoded exactly as getBoolean encodes it, with the same package-name
            // bytes, or the value could not be read back.
            paramString = new String(Base64Xor.encode(paramString, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString + StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + paramBoolean1);
        }
        SharedPreferences.Editor localEditor = this.prefs.edit();
        localEditor.putBoolean(paramString, paramBoolean1);
        saveEditor(localEditor, paramBoolean2);
        return true;
    }

    public boolean putFloat(String paramString, float paramFloat) {
        return putFloat(paramString, paramFloat, false);
    }

    /**
     * Only the key is encoded; the float is stored as is, which lets getFloat read it back with
     * SharedPreferences.getFloat.
     */
    public boolean putFloat(String paramString, float paramFloat, boolean paramBoolean) {
        if (this.prefs == null) {
            return false;
        }
        if ((paramString == null) || (paramString.length() == 0)) {
            return false;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return false;
            }
            paramString = new String(Base64Xor.encode(paramString, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
        SharedPreferences.Editor localEditor = this.prefs.edit();
        localEditor.putFloat(paramString, paramFloat);
        saveEditor(localEditor, paramBoolean);
        return true;
    }

    public boolean putInt(String paramString, int paramInt) {
        return putInt(paramString, paramInt, false);
    }

    /**
     * Only the key is encoded and the int is stored as is. The return value follows the same rules
     * as putBoolean.
     */
    public boolean putInt(String paramString, int paramInt, boolean paramBoolean) {
        if (this.prefs == null) {
            return false;
        }
        if ((paramString == null) || (paramString.length() == 0)) {
            return false;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return false;
            }
            LogManager.logDebug(logTag, StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + paramString);
            paramString = new String(Base64Xor.encode(paramString, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString + StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + paramInt);
        }
        SharedPreferences.Editor localEditor = this.prefs.edit();
        localEditor.putInt(paramString, paramInt);
        saveEditor(localEditor, paramBoolean);
        return true;
    }

    public boolean putLong(String paramString, long paramLong) {
        return putLong(paramString, paramLong, false);
    }

    /**
     * The key is encoded the same way getLong encodes it, and the long value itself is stored
     * unchanged.
     */
    public boolean putLong(String paramString, long paramLong, boolean paramBoolean) {
        if (this.prefs == null) {
            return false;
        }
        if ((paramString == null) || (paramString.length() == 0)) {
            return false;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return false;
            }
            paramString = new String(Base64Xor.encode(paramString, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            LogManager.logDebug(logTag, StringDecryptor.decodeString((byte) -1, new byte[]{}, new byte[]{}) + paramString + StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + paramLong);
        }
        SharedPreferences.Editor localEditor = this.prefs.edit();
        localEditor.putLong(paramString, paramLong);
        saveEditor(localEditor, paramBoolean);
        return true;
    }

    public boolean putString(String paramString1, String paramString2) {
        return putString(paramString1, paramString2, false);
    }

    /**
     * Unlike the numeric writers, this encodes the value as well as the key, so a raw look at the
     * file shows neither the plain key nor the plain value.
     */
    public boolean putString(String paramString1, String paramString2, boolean paramBoolean) {
        if (this.prefs == null) {
            return false;
        }
        if ((paramString1 == null) || (paramString1.length() == 0)) {
            return false;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return false;
            }
            LogManager.logDebug(logTag, StringDecryptor.unmaskString(new byte[]{}, (byte) -1, new byte[]{}) + paramString1 + StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -1) + paramString2);
            paramString1 = new String(Base64Xor.encode(paramString1, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            // getString reverses this with Base64Xor.decode and the same package-name bytes. Any
            // change to the key bytes used here must also be made there.
            paramString2 = new String(Base64Xor.encode(paramString2, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
        SharedPreferences.Editor localEditor = this.prefs.edit();
        localEditor.putString(paramString1, paramString2);
        saveEditor(localEditor, paramBoolean);
        return true;
    }

    /**
     * Commits the removal synchronously.
     */
    public boolean remove(String paramString) {
        return remove(paramString, false);
    }

    /**
     * Unlike the put methods, there is no empty-key check. With encoding enabled, the key is
     * encoded so that the entry a put method wrote under the same plain key is the one removed.
     */
    public boolean remove(String paramString, boolean paramBoolean) {
        if (this.prefs == null) {
            return false;
        }
        if (ConfigStore.isEncryptEnabled()) {
            if (this.context == null) {
                return false;
            }
            paramString = new String(Base64Xor.encode(paramString, this.context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
        SharedPreferences.Editor localEditor = this.prefs.edit();
        localEditor.remove(paramString);
        saveEditor(localEditor, paramBoolean);
        return true;
    }
}
