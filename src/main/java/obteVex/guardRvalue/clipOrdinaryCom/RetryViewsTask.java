/*
 * Runnable that scans every loader in symbolDatabaseBorder. A loader that is ready and not yet
 * displayed is marked displayed and has a refresh scheduled after delay. For any other loader, the
 * task may ask its SessionGuard to post another delayed check.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

class RetryViewsTask implements Runnable {
   final SessionGuard sessionGuard;
   final long delay;
   final long extraDelay;

   RetryViewsTask(SessionGuard guard, long d, long extra) {
      this.sessionGuard = guard;
      this.delay = d;
      this.extraDelay = extra;
   }

   @Override
   public void run() {
      LogManager.log(SessionGuard.logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)66));
      boolean flag = false;

      for(AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
         // The loader is marked displayed before its refresh is scheduled, so a later run skips it
         // even if it is still ready.
         if (adLoader.isReady3() && !adLoader.isDisplayed()) {
            adLoader.setDisplayed(true);
            LogManager.log(SessionGuard.logTag, StringDecoders.decodeReordered((byte)66, new byte[]{}, new byte[]{}) + adLoader.buildUrl() + StringDecoders.decodeString(new byte[]{}, (byte)66, new byte[]{}));
            adLoader.scheduleRefresh(this.delay);
         } else {
            LogManager.log(SessionGuard.logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)66) + adLoader.buildUrl());
            // At most one delayed re-check per run, capped across runs
            if (!flag && SessionGuard.pendingCount < 30) {
               this.sessionGuard.postDelayedCheck(this.delay, this.extraDelay);
               // This task only increments the shared static counter and never lowers it, so once
               // the count reaches 30 its runs post no further checks. The loop keeps logging the
               // remaining loaders after a check has been posted.
               ++SessionGuard.pendingCount;
               flag = true;
            }
         }
      }

   }
}
