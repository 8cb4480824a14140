/*
 * Placeholder image helpers: getStatus and getCount both return 0. showImage logs one fixed
 * message under a shared tag and ignores its path and view.
 */
package sdk.core.ui;

import android.app.Activity;
import android.widget.ImageView;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

public class ImageStub {

    /**
     * The tag is decoded once, at class load, and is reused by every log call.
     */
    private static final String logTag = StringDecoders.decodeTrailing( new byte[]{}, new byte[]{}, (byte) 99);

    public static int getStatus(Activity activity) { return 0; }

    public static void showImage(String path, ImageView imageView) {
        LogManager.logInfo(
                logTag,
                StringDecoders.decodeString(
                        new byte[]{},
                        (byte) 99,
                        new byte[]{}
                )
        );
    }

    public static int getCount() { return 0; }
}
