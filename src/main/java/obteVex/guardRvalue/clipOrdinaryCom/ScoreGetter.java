/*
 * A ZeroValueFunction whose value is the loader's getTimeoutSeconds() result.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

class ScoreGetter extends ZeroValueFunction {
    @Override
    public Double apply(AdLoader adLoader) {
        return adLoader.getTimeoutSeconds();
    }
}
