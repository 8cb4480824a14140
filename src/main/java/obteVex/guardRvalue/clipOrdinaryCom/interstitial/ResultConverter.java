/*
 * Turns a module's best price, read with argument 7, into a Range whose minimum and maximum are
 * that same value, so the range is a single point.
 */
package obteVex.guardRvalue.clipOrdinaryCom.interstitial;

import obteVex.guardRvalue.clipOrdinaryCom.SlotStateFactory;
import obteVex.guardRvalue.clipOrdinaryCom.Range;

import app.ads.adapter.banner.BrowserTab;

class ResultConverter extends SlotStateFactory {
    @Override
    public Range apply(BrowserTab mod) {
        Range cpm = new Range();
        cpm.setMin(mod.getBestPrice(7));
        cpm.setMax(mod.getBestPrice(7));
        return cpm;
    }
}
