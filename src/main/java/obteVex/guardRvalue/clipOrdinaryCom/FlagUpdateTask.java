package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.intChe.coInlineImmu.resoHead;

class FlagUpdateTask implements Runnable {
   final boolean enabled;
   final int delayMillis;

   FlagUpdateTask(boolean enabledFlag, int delay) {
      this.enabled = enabledFlag;
      this.delayMillis = delay;
   }

   @Override
   public void run() {
      symbolDatabaseBorder.enabled = this.enabled;
      linMeComm.reset();
      if (this.enabled) {
         linMeComm.applyPriorities(symbolDatabaseBorder.levelCounts);
         RankingStore rankingStore = symbolDatabaseBorder.rankingStore;
         if (rankingStore != null) {
            rankingStore.setBoost(this.delayMillis);
         }
      } else {
         linMeComm.applyPriorities(resoHead.readPriorities(symbolDatabaseBorder.currentActivity));
      }

   }
}
