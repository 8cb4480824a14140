/*
 * Both methods ignore the context and return an empty string; reportStatus logs a message under a
 * fixed tag first.
 */
package obteVex.intChe.coInlineImmu;

import android.content.Context;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

public class StatusReporter {
    /**
     * The tag is decoded once, when the class is initialized.
     */
    private static final String logTag = StringDecoder.decodeSeedFirst((byte) 0xe4, new byte[]{}, new byte[]{});

    public static String reportStatus(Context context) {
        FileLogger.info(logTag, StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xe4));
        return "";
    }

    public static String getBlank(Context context) {
        return "";
    }
}
