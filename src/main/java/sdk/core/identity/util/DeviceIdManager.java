package sdk.core.identity.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.guardRvalue.logcache.CryptoUtil;
import obteVex.guardRvalue.logcache.FileLogger;
import sdk.core.identity.AppInfo;
import sdk.core.identity.ImageLoader;
import obteVex.intChe.coInlineImmu.StatusReporter;
import sdk.core.identity.ValueCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

import codec.StringDecryptor;

/**
 * Loads and persists the per-app device identifier used by this SDK.
 *
 * <p>The identifier is resolved in this order:
 *
 * <ol>
 *   <li>A marker file on external storage, verified by a salted checksum.</li>
 *   <li>A value previously persisted in the config store.</li>
 *   <li>A device-derived identifier.</li>
 *   <li>A fresh random UUID as a last-resort fallback.</li>
 * </ol>
 *
 * <p>File format: {@code <id><separator><hash(SALT + id)>}.
 */
public class DeviceIdManager {

    private static final String TAG = StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{});

    private static final String SALT = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{});

    private static String cachedDeviceId = null;
    private static String cachedPackageId = null;

    public static boolean hasPermission(Context context) {
        if (context != null) {
            return ContextCompat.checkSelfPermission(context, StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        }
        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{}));
        return false;
    }

    private static String getFileName(Context c) {
        if (cachedPackageId != null && !cachedPackageId.isEmpty()) return cachedPackageId;
        String packageName = c.getPackageName();
        String combined = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{}) + packageName + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{});
        String hash = CryptoUtil.hashString(combined).toUpperCase();
        cachedPackageId = StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}) + hash.substring(0, 16);
        return cachedPackageId;
    }

    public static String getPrimaryId(Context context) {
        return ValueCache.loadValue(context);
    }

    public static void saveToStore(Context context, String idValue) {
        putToStore(context, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}), idValue);
    }

    // External-storage marker read. Returns "" if the file is missing, unreadable, or its checksum fails.
    public static String readIdFile(String path, Context c) {

        StringBuffer idBuffer = new StringBuffer();
        try {

            FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109));

            if (hasPermission(c)) {
                FileLogger.debug(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{}));
            } else {
                FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}));
            }

            if (Environment.getExternalStorageState().equals(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109)) && hasPermission(c)) {
                File idFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + path);
                if (idFile.exists()) {
                    FileInputStream fis = new FileInputStream(idFile);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        idBuffer.append(line);
                    }
                    fis.close();
                } else {
                    FileLogger.debug(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{}));
                }
            }
        } catch (final Exception e) {
            FileLogger.info(TAG, e.getMessage());
        }
        String fileValue = idBuffer.toString();
        if (!TextUtils.isEmpty(fileValue)) {
            fileValue = extractVerifiedId(fileValue);
        }

        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109) + fileValue);
        return fileValue;
    }

    /**
     * Returns the cached device id, resolving it with the application context on
     * first use. Returns an empty string if no application context is available.
     */
    public static String getDeviceId() {
        if (cachedDeviceId != null && !cachedDeviceId.isEmpty()) {
            return cachedDeviceId;
        }
        Context c = AppInfo.getAppContext();
        if (c == null) {
            FileLogger.info(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109));
            return "";
        }
        cachedDeviceId = getDeviceId(c);
        return cachedDeviceId;
    }

    // Derive a UUID from the MAC address, or from Build fields when no MAC address is available.
    public static String getUuid(Context mContext) {
        String serial;
        String seed = getMacAddress2(mContext);
        if (TextUtils.isEmpty(seed)) {
            seed = Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.ID
                    + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER;
        }
        try {
            serial = Build.class.getField(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{})).get(null).toString();
            return new UUID(seed.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            serial = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109);
            return new UUID(seed.hashCode(), serial.hashCode()).toString();
        }
    }

    public static String getMacAddress2(Context context) {
        String macAddress = "";
        try {
            String uniqueID = findInterfaceMac();
            if (!TextUtils.isEmpty(uniqueID)) {
                if (!uniqueID.equals(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109))) {
                    macAddress = uniqueID;
                }
            }
        } catch (Exception e) {
            FileLogger.info(TAG, e.getMessage());
        }
        return macAddress;
    }

    public static String getWifiMacAddress(final Context context) {
        String mac;
        try {
            final WifiManager wifi = (WifiManager) context.getSystemService(StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}));
            mac = wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            FileLogger.info(TAG, e.getMessage());
            mac = "";
        }
        return mac;
    }

    public static String getSecondaryId(Context context) {
        return StatusReporter.reportStatus(context);
    }

    /**
     * Random UUID. A missing {@code context} is only logged.
     */
    public static String generateRandomUuid(Context context) {
        if (context == null) {
            FileLogger.info(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109));
        }
        return UUID.randomUUID().toString();
    }

    public static String getImei(Context context) {
        return ValueCache.fetchValue(context);
    }

    /**
     * Persist {@code id} to external storage together with a checksum of {@code SALT + id}.
     *
     * <p>Note: the file itself is plaintext to a verifier that knows {@link #SALT}.
     * We treat that as a soft integrity marker, not confidential storage.
     */
    public static void writeIdFile(String id, Context c) {
        String checksum = AppInfo.hashToHex(SALT + id);
        // Slot the checksum into the separator format; extractVerifiedId splits on it
        // before recomputing.
        String idMarker = id + StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}) + checksum;
        try {
            if (Environment.getExternalStorageState().equals(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109)) && hasPermission(c)) {
                File directory = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + ImageLoader.pathSuffix);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(directory.getCanonicalPath() + getFileName(c));
                fos.write(idMarker.getBytes());
                fos.close();
            }
        } catch (final Exception e) {
            FileLogger.info(TAG, e.getMessage());
        }
    }

    public static String getSerialId(Context context) {
        return StatusReporter.getBlank(context);
    }

    private static void putToStore(Context context, String storeName, String key, String value) {
        PreferenceStore store = ConfigStore.getConfig(storeName);
        if (store == null) {
            return;
        }
        store.putString(key, value);
    }

    public static String readFromSettings(Context context) {
        return getFromStore(context, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}));
    }

    private static String getFromStore(Context context, String storeName, String key) {
        PreferenceStore store = ConfigStore.getConfig(storeName);
        if (store == null) {
            return null;
        }
        return store.getString(key, null);
    }

    // Returns the formatted hardware address of the last interface whose name
    // matches the expected one; "" if none matches.
    public static String findInterfaceMac() throws SocketException {
        String interfaceMac = "";
        Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
        while (enumeration.hasMoreElements()) {
            NetworkInterface network = enumeration.nextElement();

            byte[] mac = network.getHardwareAddress();
            if (mac == null || mac.length == 0)
                continue;
            StringBuilder buf = new StringBuilder();
            for (byte b : mac) {
                buf.append(String.format(StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}), b));
            }
            // Drop the trailing separator.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            String foundMac = buf.toString();
            if (network.getName().equals(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{}))) {
                interfaceMac = foundMac;
            }
        }
        return interfaceMac;
    }

    /**
     * Validate the marker produced by {@link #writeIdFile}. Returns the embedded id
     * when the checksum matches, "" otherwise.
     *
     * <p>Note: SALT is shipped with the app, so this catches casual file edits
     * but not an attacker who can read it.
     */
    private static String extractVerifiedId(String value) {
        String result = "";
        if (value.contains(StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}))) {
            String[] parts = value.split(StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}));

            if (parts.length == 2) {
                String extracted = parts[0];
                String checksum = parts[1];
                String verifiedChecksum = AppInfo.hashToHex(SALT + extracted);
                if (verifiedChecksum.equals(checksum)) {
                    result = extracted;
                }
            }
        }
        return result;
    }

    /**
     * Random UUID with the separator pattern removed. Used as the last fallback
     * when all other candidate sources returned empty.
     */
    private static String generateStrippedUuid(Context mContext) {
        return generateRandomUuid(mContext).replaceAll(StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}), "");
    }

    /**
     * Permission-gated retrieval of the per-app device id. Walks the sources
     * described on the class header, persisting the resolved id to the config
     * store and the external marker as it goes.
     */
    public static String getDeviceId(Context c) {

        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109));

        String id = "";
        String stored;
        try {
            ImageLoader.pathSuffix = File.separator + AppInfo.getAppPackageName();
            stored = readIdFile(ImageLoader.pathSuffix + getFileName(c), c);
        } catch (final Exception e) {
            FileLogger.info(TAG, e.getMessage());
            return id;
        }

        try {
            FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109) + stored);

            if (!TextUtils.isEmpty(stored)) {
                saveToStore(c, stored);
                return stored;
            }

            // Fall back to the value kept in the config store.
            stored = readFromSettings(c);
            FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109) + stored);

            if (!TextUtils.isEmpty(stored)) {
                writeIdFile(stored, c);
                return stored;
            }

            if (StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -109).equals(AppInfo.getSystemProperty(StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{})))) {
                String imei = getImei(c);
                if (!StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{}).equals(imei) && !StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}).equals(imei)) {
                    id = imei.replace(StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}), "");
                }
            } else if (!StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -109, new byte[]{}).equals(getSecondaryId(c))) {
                id = AppInfo.hashToHex(getSecondaryId(c));
            }
        } catch (final Exception e) {
            FileLogger.info(TAG, e.getMessage());
            return stored;
        }

        try {
            FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) -109, new byte[]{}, new byte[]{}) + id);

            if (!TextUtils.isEmpty(id)) {
                saveToStore(c, id);
                writeIdFile(id, c);
                return id;
            }

            // No source produced an id: generate a random one and persist it.
            id = generateStrippedUuid(c);
            saveToStore(c, id);
            writeIdFile(id, c);
            return id;
        } catch (final Exception e) {
            FileLogger.info(TAG, e.getMessage());
        }

        return id;
    }

}
