/*
 * Static helper that forwards a timing sample, with its key, bounds, unit and bucket count, to
 * HistogramBridge.recordTimeHistogram without altering any argument.
 */
package com.yandex.div.histogram;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class oRI2G_2 {

    public static void lkWpEKxNah(HistogramBridge histogramBridge,
                                  @NonNull String key,
                                  long min,
                                  long max,
                                  long value,
                                  @NonNull TimeUnit unit,
                                  int numberOfBuckets) {
        histogramBridge.recordTimeHistogram(key, min, max, value, unit, numberOfBuckets);
    }
}
