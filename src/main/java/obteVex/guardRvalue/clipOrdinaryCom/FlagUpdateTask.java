/*
 * Runnable that stores the enabled flag in symbolDatabaseBorder, resets linMeComm, and then
 * reapplies priorities taken from one of two sources chosen by that flag.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.intChe.coInlineImmu.resoHead;

class FlagUpdateTask implements Runnable {
   final boolean enabled;
   final int boost;

   FlagUpdateTask(boolean enabledFlag, int boost) {
      this.enabled = enabledFlag;
      this.boost = boost;
   }

   @Override
   public void run() {
      symbolDatabaseBorder.enabled = this.enabled;
      // The reset comes before applyPriorities in both branches, so priorities are applied after
      // linMeComm has been reset.
      linMeComm.reset();
      // When enabled, priorities come from symbolDatabaseBorder.levelCounts and the boost goes to
      // the ranking store if one is set. Otherwise they are read from the current activity through
      // resoHead.
      if (this.enabled) {
         linMeComm.applyPriorities(symbolDatabaseBorder.levelCounts);
         RankingStore rankingStore = symbolDatabaseBorder.rankingStore;
         if (rankingStore != null) {
            rankingStore.setBoost(this.boost);
         }
      } else {
         linMeComm.applyPriorities(resoHead.readPriorities(symbolDatabaseBorder.currentActivity));
      }

   }
}
