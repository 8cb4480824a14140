/*
 * Opens a url by sending a view-style intent from the overlay's activity. Empty input is ignored.
 * A url lacking both accepted prefixes gets a default prefix added in front. Any exception from
 * parsing or launching is logged, not thrown, so callers get no failure signal.
 */
package sdk.core.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

public class UrlOpener
{
    private static String logTag = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -111);

    public static void openUrl(String url)
    {
        LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -111), StringDecoders.decodeReordered((byte) -111, new byte[]{}, new byte[]{}) + url);
        // TextUtils.isEmpty covers both null and zero-length urls, so no intent is sent for
        // either.
        if (true == TextUtils.isEmpty(url))
        {
            return;
        }

        // Prepend a scheme when the url has none of the accepted ones
        if (! url.startsWith(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -111)) &&
                ! url.startsWith(StringDecoders.decodeString(new byte[]{}, (byte) -111, new byte[]{})))
        {
            // Any url not starting with one of the two accepted prefixes, whatever it does start
            // with, gets the default prefix prepended to the whole string.
            url = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -111) + url;
        }

        // Fetched outside the try block. A null activity still fails inside it, at startActivity,
        // and is caught there.
        Context context = OverlayManager.getActivity();
        try
        {
            LogManager.logDebug(UrlOpener.class.getName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -111) + url);

            Intent intent = new Intent(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -111));
            // The intent carries the possibly prefixed url as its data.
            intent.setData(Uri.parse(url));
            // A null context, or no app able to handle the intent, throws here and ends in the
            // catch.
            context.startActivity(intent);
        }
        catch (Exception e)
        {
            LogManager.logWarn(logTag, e.getMessage());
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -111), e.getMessage());
        }
    }
}
