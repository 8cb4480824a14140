// Stand-in for DivKit's com.yandex.div.histogram.HistogramBridge (called members only).
package com.yandex.div.histogram;

import java.util.concurrent.TimeUnit;

public interface HistogramBridge {
    void recordTimeHistogram(String name, long min, long max, long value, TimeUnit unit, int bucketCount);
}
