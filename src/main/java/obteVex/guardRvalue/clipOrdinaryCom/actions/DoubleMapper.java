/*
 * Maps each loader to the Double returned by getTopPriority(2).
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

import obteVex.guardRvalue.clipOrdinaryCom.ZeroValueFunction;

import app.ads.loader.AdLoader;

class DoubleMapper extends ZeroValueFunction {
    @Override
    public Double apply(AdLoader slot) {
        return slot.getTopPriority(2);
    }
}
