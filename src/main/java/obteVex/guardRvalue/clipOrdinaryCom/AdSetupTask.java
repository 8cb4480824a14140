/*
 * Runnable that turns on the core overlay flag and refreshes AdRegistry.currentActivity from the
 * current activity. For each registered loader that has an ad available, or for every loader while
 * the registry state is READY, it shows the ad, attaches it and starts its banner on that
 * activity.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import base.app.activity.ActivityUtils;
import base.app.activity.BaseActivity;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import sdk.core.common.CoreBridge;
import obteVex.intChe.coInlineImmu.monitor.MemoryLogger;

import app.ads.loader.AdLoader;
import app.codec.StringDecoders;

class AdSetupTask implements Runnable {
   @Override
   public void run() {
      CoreBridge.setOverlayFlag(true);

      
         // Reads memory stats for the activity stored before the refresh below; the parsed number
         // is not kept, and any exception, such as a short array or a bad number, is caught and
         // logged as a warning.
         try {
            String[] stats = MemoryLogger.getMemoryStats(AdRegistry.currentActivity);
            String value = stats[1];
            if (value.indexOf(StringDecoders.decodeReordered((byte)97, new byte[]{}, new byte[]{})) != -1) {
               Float.valueOf(value.replace(StringDecoders.decodeReordered((byte)97, new byte[]{}, new byte[]{}), "")).floatValue();
            }
         } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeReordered((byte)97, new byte[]{}, new byte[]{}), e.getMessage());
         }
      

      AdRegistry.currentActivity = (BaseActivity)ActivityUtils.getCurrentActivity();

      for (AdLoader adLoader : AdRegistry.loaders.values()) {
         if (adLoader.isAdAvailable() || AdRegistry.currentState() == AdFormat.READY) {
            adLoader.showWithActivity(AdRegistry.currentActivity);
            adLoader.attach2(AdRegistry.currentActivity);
            adLoader.startBanner(AdRegistry.currentActivity);
         }
      }

   }
}
