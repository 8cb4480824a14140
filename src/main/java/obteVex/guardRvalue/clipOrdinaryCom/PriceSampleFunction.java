/*
 * Builds a Sample whose min and max both come from browserTab.getBestPrice(11), so a best price of
 * p gives a sample of p to p.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.core.BrowserTab;

class PriceSampleFunction extends ResultFunction {

    @Override
    public Sample apply(BrowserTab browserTab) {

        Sample sample = new Sample();
        sample.setMin(browserTab.getBestPrice(11));
        sample.setMax(browserTab.getBestPrice(11));

        if (browserTab.getBestPrice(11) < 0) {
            sample.setMin(browserTab.getBestPrice(11));
        }

        return sample;
    }

}
