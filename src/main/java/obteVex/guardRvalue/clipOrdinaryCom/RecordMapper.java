/*
 * Maps an AdLoader to a Range whose min and max both start at its elapsed seconds. It also logs
 * the loader's upper-prefixed session name under SessionTasks' tag.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.AdLoader;
import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

/**
 ***************************************
 * 这是一个SlotStateFactory由adloader得到range的类
 ***************************************
 */
class RecordMapper extends SlotStateFactory {
    @Override
    public Range apply(AdLoader recorder) {
        Range range = new Range();
        range.setMin(recorder.getElapsedSeconds());
        range.setMax(recorder.getElapsedSeconds());
        String innerName = recorder.getSessionName();
        String namestr = AdLoader.toUpperPrefix(innerName);
        FileLogger.info(SessionTasks.getTag(),  StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 110, new byte[]{}) +namestr);
        // With remote config enabled, a loader whose elapsed seconds are exactly zero and whose
        // name equals the target name gets min 9999.0 while max stays 0.0, giving [9999.0, 0.0].
        if(RemoteConfig.isEnabled()){
            if (recorder.getElapsedSeconds() == 0d && RemoteConfig.getTargetName().equals(namestr))
                range.setMin(9999.0);
        }
        return range;
    }
}
