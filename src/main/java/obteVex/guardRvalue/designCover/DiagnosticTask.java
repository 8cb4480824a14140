package obteVex.guardRvalue.designCover;

import android.text.TextUtils;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

/**
 * A Runnable that passes three strings to the {@link forwardCaDestroy}.
 * <p>
 * This task replaces empty or null parts with empty strings before
 * forwarding them, and logs the values.
 * </p>
 */
 class DiagnosticTask implements Runnable {
    final String title;
    final String category;
    final String detail;

    /**
     * @param title The first value to be passed on.
     * @param category The second value to be passed on.
     * @param detail The third value to be passed on.
     */
    DiagnosticTask(String title, String category, String detail) {
        this.title = title;
        this.category = category;
        this.detail = detail;
    }

    @Override
    public void run() {
        String result_title = TextUtils.isEmpty(title) ? "" : title;
        String result_group = TextUtils.isEmpty(category) ? "" : category;
        String result_desc = TextUtils.isEmpty(detail) ? "" : detail;

        FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}));
        FileLogger.verbose(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 109) + result_title);
        FileLogger.verbose(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}) + result_group);
        FileLogger.verbose(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 109) + result_desc);
        forwardCaDestroy.loInv(result_title, result_group, result_desc);
        FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 109, new byte[]{}, new byte[]{}));

    }
}
