/*
 * Looks up the Google Play advertising identifier on whichever thread runs this task. A Runnable
 * cannot return a value, so the result goes back through the first slot of an array the caller
 * supplies.
 */
package sdk.core.ui;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class AdIdFetchTask implements Runnable
{
    final Context context;
    /**
     * Shared with the caller. Only element 0 is written, so the array needs length at least one.
     */
    final String[] idHolder;

    AdIdFetchTask(Context context, String[] idHolder)
    {
        this.context = context;
        this.idHolder = idHolder;
    }

    @Override
    public void run()
    {
        try
        {
            // This lookup blocks, so the task has to run off the main thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // TextUtils.isEmpty is true for null as well as empty, so a successful lookup always
            // stores a non-null string.
            idHolder[0] = TextUtils.isEmpty(adInfo.getId()) ? "" : adInfo.getId();

            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 113), StringDecoders.decodeString(new byte[]{}, (byte) 113, new byte[]{}) + idHolder);
        }
        catch (Exception ex)
        {
            // On any failure, slot 0 is left as it was and only the message is logged.
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 113), ex.getMessage());
        }
    }
}
