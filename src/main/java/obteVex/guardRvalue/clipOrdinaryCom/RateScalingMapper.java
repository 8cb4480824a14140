package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

/** Score of the cursor's rate rule: the adapter's value, scaled by the configured rate unless it is negative. */
class RateScalingMapper extends ZeroValueFunction {
    final float scale;

    RateScalingMapper(float scale) {
        this.scale = scale;
    }

    @Override // obteVex.guardRvalue.clipOrdinaryCom.ZeroValueFunction
    public Double apply(AdLoader loader) {
        if (loader.getScore() < 0.0d) {
            return loader.getScore();
        }
        return loader.getScore() * this.scale;
    }
}
