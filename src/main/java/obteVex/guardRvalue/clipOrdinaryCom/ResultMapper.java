package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.tab.BrowserTab;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

class ResultMapper extends ResultFunction {
    @Override // obteVex.guardRvalue.clipOrdinaryCom.ResultFunction
    public Sample apply(BrowserTab controller) {
        Sample creativeInfo = new Sample();
        creativeInfo.setMin(controller.getFloorPrice2());
        creativeInfo.setMax(controller.getFloorPrice2());
        String prefix = BrowserTab.toUpperPrefix(controller.getPlacementKey());
        FileLogger.debug(OperandCursor.getLogTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 89, new byte[]{}) + prefix);
        if (RemoteConfig.isPriorityPlacementEnabled() && controller.getFloorPrice2() == 0.0d && RemoteConfig.getPriorityPlacement().equals(prefix)) {
            creativeInfo.setMin(9999.0d);
        }
        return creativeInfo;
    }
}
