/*
 * Maps a loader to a sort value: normally its floor price, but when the priority feature is
 * enabled, a loader whose floor price is exactly zero and whose toUpperPrefix placement matches
 * the remote priority placement gets 9999 instead.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

class ResultMapper extends ZeroValueFunction {
    @Override // obteVex.guardRvalue.clipOrdinaryCom.ZeroValueFunction
    public Double apply(AdLoader controller) {
        Sample creativeInfo = new Sample();
        creativeInfo.setMin(controller.getFloorPrice());
        creativeInfo.setMax(controller.getFloorPrice());
        String prefix = AdLoader.toUpperPrefix(controller.getFloorPlacement());
        FileLogger.debug(specOperandCursor.getLogTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 89, new byte[]{}) + prefix);
        // Example: floor price 0.0 with a matching prefix yields 9999.0, while floor price 1.5
        // yields 1.5 even when the prefix matches.
        if (RemoteConfig.isPriorityPlacementEnabled() && controller.getFloorPrice() == 0.0d && RemoteConfig.getPriorityPlacement().equals(prefix)) {
            creativeInfo.setMin(9999.0d);
        }
        return creativeInfo.getMin();
    }
}
