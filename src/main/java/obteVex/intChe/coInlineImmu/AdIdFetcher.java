/*
 * Looks up the device's advertising identifier on whatever thread runs it and returns it through a
 * caller-supplied array, logging the value on success. If the lookup throws, the exception is
 * caught and logged and the array slot is left unchanged, so the caller must treat its previous
 * contents as the fallback.
 */
package obteVex.intChe.coInlineImmu;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 广告标识符获取器，获取设备的广告ID并写入结果数组的第一个元素，ID为空时写入空字符串。
 */
class AdIdFetcher implements Runnable {
    final Context context;
    /**
     * Only index 0 is written, so the array needs at least one slot.
     */
    final String[] result;

    AdIdFetcher(Context context, String[] result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // A null or empty ID is stored as an empty string, never as null.
            result[0] = TextUtils.isEmpty(adInfo.getId()) ? "" : adInfo.getId();
            FileLogger.verbose(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 69),
                    StringDecryptor.deobfuscate(new byte[]{}, (byte) 69, new byte[]{})
                    + result[0]);
        } catch (Exception e) {
            FileLogger.info(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 69),
                    e.getMessage());
        }
    }
}
