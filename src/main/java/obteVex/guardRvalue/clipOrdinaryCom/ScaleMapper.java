/*
 * Maps a tab's best price at index 6 to a Range. Max is that price, and min is the price times the
 * scale. For example, 2.0 with scale 0.5 gives min 1.0 and max 2.0, while a negative price stays
 * unscaled.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.core.BrowserTab;

class ScaleMapper extends SlotStateFactory {
    final float scale;

    ScaleMapper(float f) {
        this.scale = f;
    }

    @Override
    public Range apply(BrowserTab bannerLazy) {
        Range range = new Range();
        range.setMin(bannerLazy.getBestPrice(6));
        range.setMax(bannerLazy.getBestPrice(6));
        if (bannerLazy.getBestPrice(6) < 0.0d) {
            range.setMin(bannerLazy.getBestPrice(6));
        } else {
            range.setMin(bannerLazy.getBestPrice(6) * this.scale);
        }
        return range;
    }
}
