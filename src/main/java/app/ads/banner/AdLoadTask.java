/*
 * Checks one ad type's stage queue, held by an AdLoader, and asks the loader to act for this
 * request when the queue is short. For types 3, 4 and 5 the queue counts as short only when it is
 * empty. For other types it counts as short when it holds fewer items than getFallbackSize
 * returns. A short queue leads to onPositionChanged, with the placement id, when allowRetry or the
 * loader's closed2 flag is set, and to onSizeChanged otherwise. Any exception clears the loader's
 * flag for this type through setFlag and is logged rather than thrown.
 */
package app.ads.banner;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.Collection;

import app.codec.StringDecoder;

class AdLoadTask implements Runnable {
    final int adType;
    final boolean allowRetry;
    final AdLoader loader;
    final String placementId;
    final int requestId;

    AdLoadTask(AdLoader loader, int adType, boolean allowRetry, int requestId, String placementId) {
        this.loader = loader;
        this.adType = adType;
        this.allowRetry = allowRetry;
        this.requestId = requestId;
        this.placementId = placementId;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.loader.getCacheKey() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}) + this.adType);
            RequestQueue queue = this.loader.getStageQueue(this.adType);
            // list refers to the same collection as queue.items, so both size reads see the same
            // contents.
            Collection list = queue.items;
            FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.loader.getCacheKey() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}) + this.adType + StringDecoder.decodeKeyFirst((byte) 99, new byte[]{}, new byte[]{}) + queue.items.size());
            int i = this.adType;
            // For these types any queued item is enough, so a non-empty queue ends the task with
            // no loader call.
            if (i == 3 || i == 4 || i == 5) {
                if (!list.isEmpty()) {
                    return;
                }
                if (this.allowRetry || this.loader.closed2) {
                    this.loader.onPositionChanged(this.requestId, this.adType, this.placementId);
                    return;
                } else {
                    this.loader.onSizeChanged(this.requestId, this.adType);
                    return;
                }
            }
            // Example: with a fallback size of 3 and 2 queued items, 2 < 3, so the loader is
            // called; with 3 items only the final debug log runs.
            if (list.size() < this.loader.getFallbackSize(this.adType)) {
                FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.loader.getCacheKey() + StringDecoder.decodeKeyFirst((byte) 99, new byte[]{}, new byte[]{}) + this.adType);
                if (!this.allowRetry && !this.loader.closed2) {
                    this.loader.onSizeChanged(this.requestId, this.adType);
                    return;
                } else {
                    this.loader.onPositionChanged(this.requestId, this.adType, this.placementId);
                    return;
                }
            }
            FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.loader.getCacheKey() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 99));
        } catch (Exception e) {
            this.loader.setFlag(this.adType, false);
            FileLogger.info(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 99) + this.adType + StringDecoder.decodeKeyFirst((byte) 99, new byte[]{}, new byte[]{}) + this.requestId + "\n" + e.getMessage());
        }
    }
}
