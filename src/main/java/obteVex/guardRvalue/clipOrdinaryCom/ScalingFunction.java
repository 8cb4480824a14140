/*
 * Maps a loader to getTopPriority(6) times factor, but negatives pass through unscaled: -1 stays
 * -1, while 2 with factor 0.5 gives 1.0.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

class ScalingFunction extends ZeroValueFunction {
    final float factor;

    ScalingFunction(float f) {
        this.factor = f;
    }

    @Override // obteVex.guardRvalue.clipOrdinaryCom.ZeroValueFunction
    public Double apply(AdLoader loader) {
        if (loader.getTopPriority(6) < 0.0d) {
            return Double.valueOf(loader.getTopPriority(6));
        }
        return Double.valueOf(loader.getTopPriority(6) * this.factor);
    }
}
