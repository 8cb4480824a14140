/*
 * A ZeroValueFunction that returns the loader's getTopPriority(11) result as its Double value.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

class LevelGetter extends ZeroValueFunction {
    @Override
    public Double apply(AdLoader adLoader) {
        if (adLoader.getTopPriority(11) < 0.0) {
            return adLoader.getTopPriority(11);
        }
        return adLoader.getTopPriority(11);
    }
}
