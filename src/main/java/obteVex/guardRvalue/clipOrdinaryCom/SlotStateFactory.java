/*
 * Maps any BrowserTab, which it ignores, to a new empty Range on each call.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import androidx.arch.core.util.Function;

import app.ads.banner.tab.BrowserTab;

public class SlotStateFactory implements Function<BrowserTab, Range> {

    @Override
    public Range apply(BrowserTab browserTab) {
        return new Range();
    }
}
