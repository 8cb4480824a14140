/*
 * Resolves one identifier string for the app and keeps it stable across calls and across the two
 * places it is persisted. getId caches the result of resolveId in a static field. resolveId tries,
 * in order, a file on external storage, a preference store, device-derived values and a random
 * UUID, and copies the winner into whichever store lacked it. The file holds the id next to a
 * salted MD5 of it, written by writeToStorage and checked by extractVerifiedValue. Both file paths
 * are built from programmerExport.pathSuffix and buildFileName, and resolveId assigns pathSuffix
 * before it reads or writes.
 */
package obteVex.intChe.coInlineImmu.genericCl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import obteVex.guardRvalue.gt0ewv.report.CryptoUtils;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.intChe.coInlineImmu.ValueCache;
import sdk.core.ui.StubReporter;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

import app.codec.StringDecoders;

public class bitmapFunc {

    /**
     * Tag passed to every LogManager call in this class.
     */
    private static final String logTag = StringDecoders.decodeReordered((byte) -63,
            new byte[]{}, new byte[]{});
    /**
     * Prefixed to the id before hashing in both writeToStorage and extractVerifiedValue; both
     * sides must use the same salt or every stored file fails verification.
     */
    private static final String hashSalt = StringDecoders.decodeReordered((byte) -63,
            new byte[]{}, new byte[]{});
    /**
     * Filled by getId; an empty string counts as unset, so an empty resolution is retried on the
     * next call.
     */
    private static String cachedId = null;
    /**
     * File name part, computed once per process from the package name and reused for both reading
     * and writing.
     */
    private static String cachedPackageId = null;

    /**
     * Returns true only when context is non-null and the permission check reports granted; a null
     * context is logged and gives false.
     */
    public static boolean hasStoragePermission(Context context) {
        boolean result = false;
        if (context != null) {
            result = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    context,
                    StringDecoders.decodeString(new byte[]{}, (byte) -63, new byte[]{})))
                    ? true : result;
        } else {
            LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) -63,
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The name is a decoded prefix plus the first 16 characters of the upper-cased digest of the
     * package name wrapped in decoded strings. Context must be non-null while the cache is empty,
     * and substring(0, 16) throws if the digest is shorter than 16 characters.
     */
    private static String buildFileName(Context context) {
        if (cachedPackageId == null || cachedPackageId.isEmpty()) {
            String appPkg = context.getPackageName();
            String rawId = CryptoUtils.digestHex(StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -63) + appPkg + StringDecoders.decodeString(
                    new byte[]{}, (byte) -63, new byte[]{})).toUpperCase();
            cachedPackageId = StringDecoders.decodeReordered((byte) -63, new byte[]{}, new byte[]{}) + rawId.substring(0, 16);
            return cachedPackageId;
        }
        return cachedPackageId;
    }

    public static String getCacheKey(Context context) {

        return ValueCache.loadValue(context);
    }

    /**
     * Goes through putToStore, which silently does nothing when ConfigStore has no store for the
     * name.
     */
    public static void saveValue(Context context, String value) {
        putToStore(context, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63),
                StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63), value);
    }

    /**
     * filePath is appended straight to the canonical external storage path, so it must carry its
     * own leading separator. The result is "" when storage state or permission fails, the file is
     * missing, any exception occurs, or the content fails hash verification.
     */
    public static String readStoredFile(String filePath, Context context) {

        StringBuffer fileData = new StringBuffer();
        try {
            LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63));
            if (hasStoragePermission(context)) {
                LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63));
            } else {
                LogManager.logDebug(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -63, new byte[]{}));
            }
            // The permission result above is only logged; this condition is what actually gates
            // the read.
            String state = Environment.getExternalStorageState();
            if (state.equals(StringDecoders.decodeReordered((byte) -63,
                    new byte[]{}, new byte[]{})) && hasStoragePermission(context)) {
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + filePath);
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String line = "";
                    // readLine strips line breaks, so a multi-line file is joined into one string
                    // before verification.
                    while ((line = reader.readLine()) != null) {
                        fileData.append(line);
                    }
                    fis.close();
                } else {
                    LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) -63,
                            new byte[]{}, new byte[]{}));
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        String readCache = fileData.toString();
        String storedField = "";
        // Empty content skips verification and returns "" directly.
        if (!TextUtils.isEmpty(readCache)) {
            storedField = extractVerifiedValue(readCache);
        }
        LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63) +
                storedField);
        return storedField;
    }

    /**
     * Without a context from resoHead the method returns "" and caches nothing, so a later call
     * with a context still resolves.
     */
    public static String getId() {
        if (cachedId == null || cachedId.isEmpty()) {
            Context context = resoHead.getContext();
            if (context != null) {
                cachedId = resolveId(context);
                return cachedId;
            } else {
                LogManager.logWarn(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -63, new byte[]{}));
                return "";
            }
        } else {
            return cachedId;
        }
    }

    /**
     * Uses the interface MAC, or the concatenated Build fields when that is empty. The UUID's high
     * bits are hwData.hashCode() sign-extended to a long, and its low bits are the hashCode of a
     * reflected Build field. Example: hash codes 1 and 2 give
     * 00000000-0000-0001-0000-000000000002.
     */
    public static String buildDeviceUuid(Context context) {
        String hwData = getInterfaceMacAddress(context);
        if (TextUtils.isEmpty(hwData)) {
            hwData = Build.BOARD
                    + Build.BRAND
                    + Build.CPU_ABI
                    + Build.DEVICE
                    + Build.DISPLAY
                    + Build.HOST
                    + Build.ID
                    + Build.MANUFACTURER
                    + Build.MODEL
                    + Build.PRODUCT
                    + Build.TAGS
                    + Build.TYPE
                    + Build.USER;
        }
        try {
            String fieldName = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63);
            // get(null) works because Build fields are static; a missing field or a null value
            // throws, and the catch switches to the decoded fallback string.
            String fieldValue = Build.class.getField(fieldName).get(null).toString();
            return new UUID(hwData.hashCode(), fieldValue.hashCode()).toString();
        } catch (Exception e) {

            String fallbackValue = StringDecoders.decodeString(new byte[]{}, (byte) -63, new byte[]{});
            return new UUID(hwData.hashCode(), fallbackValue.hashCode()).toString();
        }
    }

    /**
     * Returns "" when readInterfaceMac finds nothing, matches the filtered value, or throws;
     * otherwise it returns the MAC.
     */
    public static String getInterfaceMacAddress(Context ctx) {
        String mac = "";
        String fallbackMac = "";
        try {
            mac = readInterfaceMac();
            if (TextUtils.isEmpty(mac)) {
                return fallbackMac;
            }
            String filterMac = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63);
            if (!mac.equals(filterMac)) {
                fallbackMac = mac;
            } else {
                return fallbackMac;
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        return fallbackMac;
    }

    /**
     * The value from getMacAddress is returned as is, so it can be null; a failed lookup or cast
     * is logged and gives "".
     */
    public static String getWifiMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63));
            return wifiManager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        return "";
    }

    public static String getHardwareId(Context ctx) {
        return StubReporter.report(ctx);
    }

    /**
     * A null context is only logged; a fresh random UUID is still returned.
     */
    public static String generateRandomUuid(Context context) {
        if (context == null) {
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63));
        }
        return UUID.randomUUID().toString();
    }

    public static String getSecondaryDeviceId(Context context) {
        return ValueCache.fetchValue(context);
    }

    /**
     * Writes id, separator and salted MD5 in the format extractVerifiedValue splits. The file name
     * is appended to the directory path with no separator added here. Failures are only logged, so
     * callers cannot tell whether anything was written.
     */
    public static void writeToStorage(String currentId, Context context) {

        String hash = resoHead.md5Hex(hashSalt + currentId);

        String content = currentId + StringDecoders.decodeReordered((byte) -63,
                new byte[]{}, new byte[]{}) + hash;
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(StringDecoders.decodeReordered((byte) -63,
                    new byte[]{}, new byte[]{})) && hasStoragePermission(context)) {
                File directory = new File(Environment.getExternalStorageDirectory()
                        .getCanonicalPath() + programmerExport.pathSuffix);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // The directory path depends on pathSuffix, which resolveId sets before it calls
                // this method.
                FileOutputStream outStream = new FileOutputStream(directory.getCanonicalPath()
                        + buildFileName(context));
                outStream.write(content.getBytes());
                outStream.close();
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }

    public static String getFallbackId(Context context) {
        return StubReporter.getLabel(context);
    }

    private static void putToStore(Context context, String filename, String key, String cache) {
        PreferenceStore preferences = ConfigStore.getConfig(filename);
        if (preferences == null) {
            return;
        }
        preferences.putString(key, cache);
    }

    public static String readStoredValue(Context context) {
        return loadStoredValue(context, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63),
                StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63));
    }

    /**
     * Gives null when there is no store or no entry for the key; resolveId tests with
     * TextUtils.isEmpty, so null and "" both fall through.
     */
    private static String loadStoredValue(Context context, String filename, String key) {
        PreferenceStore preferences = ConfigStore.getConfig(filename);
        if (preferences == null) {

            return null;
        }
        return preferences.getString(key, null);
    }

    /**
     * For each interface with a non-empty hardware address, it formats every byte and drops the
     * last character left by the per-byte format. It keeps the address of the interface whose name
     * matches the decoded name; if several match, the last one wins, and if none match the result
     * is "".
     */
    public static String readInterfaceMac() throws SocketException {
        Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
        String macAddress = "";
        while (networks.hasMoreElements()) {
            NetworkInterface iface = networks.nextElement();
            byte[] hwAddr = iface.getHardwareAddress();
            if (hwAddr != null && hwAddr.length != 0) {
                StringBuilder builder = new StringBuilder();
                for (byte idx : hwAddr) {
                    builder.append(String.format(StringDecoders.decodeTrailing(new byte[]{},
                            new byte[]{}, (byte) -63), Byte.valueOf(idx)));
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                String currentMac = builder.toString();

                if (iface.getName().equals(StringDecoders.decodeReordered((byte) -63,
                        new byte[]{}, new byte[]{}))) {
                    macAddress = currentMac;
                }
            }
        }
        return macAddress;
    }

    // Returns the stored id only when the hash stored next to it matches.
    private static String extractVerifiedValue(String readedFileXml) {

        // The marker check runs before the split; the split must give exactly two parts.
        // String.split drops trailing empty parts, so a file ending in the separator yields one
        // part and is rejected.
        String result = "";
        if (readedFileXml.contains(StringDecoders.decodeReordered((byte) -63,
                new byte[]{}, new byte[]{}))) {
            String[] value = readedFileXml.split(StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -63));
            if (value.length == 2) {
                String id = value[0];
                String hash = value[1];
                String localHash = resoHead.md5Hex(hashSalt + id);
                // A recomputed hash that differs, for example after the file was edited, leaves
                // the result "".
                if (localHash.equals(hash)) {
                    result = id;
                }
            }
        }
        return result;
    }

    private static String getStrippedRandomUuid(Context context) {
        // replaceAll treats the decoded string as a regular expression, unlike the literal replace
        // used in resolveId.
        return generateRandomUuid(context).replaceAll(StringDecoders.decodeReordered((byte) -63,
                new byte[]{}, new byte[]{}), "");
    }

    // Tries the external file, then the preference store, then device sources, then a random id.
    public static String resolveId(Context context) {

        String secondaryId = "";
        String primaryId;
        LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63));
        try {
            // Sets the shared directory for readStoredFile and writeToStorage; an exception here
            // returns "" before any source is tried.
            programmerExport.pathSuffix = File.separator + resoHead.getPackageName();
            primaryId = readStoredFile(programmerExport.pathSuffix + buildFileName(context), context);
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
            return secondaryId;
        }

        try {
            LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63) + primaryId);

            // A verified file hit is copied into the preference store so both places agree.
            if (!TextUtils.isEmpty(primaryId)) {
                saveValue(context, primaryId);
                return primaryId;
            }

            primaryId = readStoredValue(context);
            LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) -63,
                    new byte[]{}, new byte[]{}) + primaryId);

            // A preference hit is written back to the file, restoring a file that was removed or
            // failed verification.
            if (!TextUtils.isEmpty(primaryId)) {
                writeToStorage(primaryId, context);
                return primaryId;
            }

            // A system property decides the device source: on a match, ValueCache.fetchValue with
            // a literal substring removed; otherwise the MD5 of the hardware id, unless that id
            // equals a decoded sentinel.
            if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63).equals(resoHead.readSystemProperty(StringDecoders.decodeReordered((byte) -63,
                    new byte[]{}, new byte[]{})))) {

                // A null from fetchValue throws here, and the catch returns primaryId, which may
                // be null or "".
                secondaryId = getSecondaryDeviceId(context).replace(StringDecoders.decodeReordered((byte) -63,
                        new byte[]{}, new byte[]{}), "");
            } else if (!StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -63).equals(getHardwareId(context))) {
                secondaryId = resoHead.md5Hex(getHardwareId(context));
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
            return primaryId;
        }

        try {
            LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) -63,
                    new byte[]{}, new byte[]{}) + secondaryId);

            // A device-derived id is saved to both stores so the next resolution is found earlier
            // in the chain.
            if (!TextUtils.isEmpty(secondaryId)) {
                saveValue(context, secondaryId);
                writeToStorage(secondaryId, context);
                return secondaryId;
            }

            // Last resort: a random UUID is persisted to both stores; otherwise every process
            // start would produce a new id.
            secondaryId = getStrippedRandomUuid(context);
            saveValue(context, secondaryId);
            writeToStorage(secondaryId, context);
            return secondaryId;
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
            return secondaryId;
        }
    }

}
