/*
 * Placeholder reporter: report logs one fixed message under a tag decoded at class load and
 * returns an empty string. getLabel also returns an empty string, and neither method reads the
 * Context.
 */
package sdk.core.ui;

import android.content.Context;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

public class StubReporter {

    private static final String logTag = StringDecoders.decodeString(
            new byte[]{},
            (byte) 66,
            new byte[]{}
    );

    public static String report(Context context) {
        LogManager.logInfo(
                logTag,
                StringDecoders.decodeTrailing(
                        new byte[]{},
                        new byte[]{},
                        (byte) 66
                )
        );
        return "";
    }

    public static String getLabel(Context context) {
        return "";
    }
}
