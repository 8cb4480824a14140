/*
 * Chooses and runs one action by scoring every available module against every rule. For each pair
 * it applies the rule's score function, logs non-negative scores into a summary string, and keeps
 * the pair whose score is the highest above zero. The summary is recorded under the caller's tag
 * whether or not a winner is found. Only the winner's action runs, and the return value says
 * whether one did.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

import app.ads.banner.model.BrowserTab;

public class RouteSelector {
    private static final String logTag
            = StringDecoder.decodeWithSeedLead((byte) -104,
            new byte[]{},
            new byte[]{});

    // Runs the action of the rule that gives the highest positive score over all available modules.
    public static boolean pickBest(ScoreRule[] rules, String tag) {
        FileLogger.debug(logTag, StringDecoder.decodeWithSeedLead((byte) -104, new byte[]{}, new byte[]{}));
        BrowserTab best = null;
        // Starting at -1 together with the score > 0 test below means a score of zero or less can
        // never win.
        double bestScore = -1.0;
        String debugLog = "";
        ScoreRule bestRule = null;
        for (BrowserTab module : symbolDatabaseBorder.modules.values()) {
            if (module != null && module.isAvailable()) {
                for (ScoreRule slot : rules) {
                    double score = slot.scoreFn.apply(module).getScore();
                    double weight = slot.scoreFn.apply(module).getWeight();
                    FileLogger.debug(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -104, new byte[]{}) + module.getCacheKey() + " " + slot.label + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -104, new byte[]{}) + score);
                    if (!(score < 0.0)) {
                        debugLog = debugLog + module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -104) + slot.label + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -104) + weight + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -104);
                        // The strict comparison keeps the first pair met on a tie, e.g. scores
                        // 0.4, 0.7, 0.7 pick the second pair.
                        if (score > bestScore && score > 0.0) {
                            bestScore = score;
                            best = module;
                            bestRule = slot;
                        }
                    }
                }
            }
        }
        defCheStatement.recordEvent(tag, debugLog);
        // Nothing scored above zero, so no action runs and the caller gets false.
        if (best == null || bestRule == null) return false;
        FileLogger.debug(logTag, StringDecoder.decodeWithSeedLead((byte) -104, new byte[]{}, new byte[]{}) + bestScore + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -104, new byte[]{}) + best.getCacheKey() + " " + bestRule.label);
        double bestWeight = bestRule.scoreFn.apply(best).getWeight();
        defCheStatement.recordEvent(tag + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -104, new byte[]{}), best.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -104) + bestRule.label + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -104) + bestWeight);
        bestRule.action.accept(best);
        return true;
    }
}
