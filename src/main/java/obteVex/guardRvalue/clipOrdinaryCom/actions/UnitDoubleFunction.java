/*
 * Maps an ad loader to its top priority for the fixed key 7, returned as a Double.
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

import obteVex.guardRvalue.clipOrdinaryCom.ZeroValueFunction;

import app.ads.loader.AdLoader;

class UnitDoubleFunction extends ZeroValueFunction {
    @Override
    public Double apply(AdLoader loader) {
        return loader.getTopPriority(7);
    }
}
