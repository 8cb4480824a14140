/*
 * Picks, over every non-null registered ad loader that reports an ad available, the loader and
 * labeled rule whose scoring function gives the highest positive value, records the scores it saw
 * under the given tag, and runs that rule's action on that loader.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.ads.loader.AdLoader;
import app.codec.StringDecoders;

public class ScoreDispatcher {
    private static final String logTag = StringDecoders.decodeString(new byte[]{}, (byte) -104, new byte[]{});

    // Runs the action of the rule that gives the highest positive score over all available adapters.
    public static boolean dispatchBest(LabeledAction[] rules, String tag) {
        AdLoader best = null;
        double bestScore = -1.0;
        String debugLog = "";
        LabeledAction bestRule = null;
        for (AdLoader loader : symbolDatabaseBorder.loaders.values()) {
            if (loader != null && loader.isAdAvailable()) {
                for (LabeledAction rule : rules) {
                    double score = rule.valueFunction.apply(loader);
                    LogManager.logDebug(logTag, loader.buildUrl() + " " + rule.label + " " + score);
                    // Scores below zero are left out of the recorded summary; a NaN score passes
                    // this test and is recorded, but it can never win the comparison below.
                    if (!(score < 0.0)) {
                        debugLog = debugLog + loader.buildUrl() + " " + rule.label + " " + score + ";";
                        // Strictly greater keeps the first pair on a tie, and a score of exactly
                        // 0.0 never wins, so with scores 0.0, 2.5, 2.5 the first 2.5 is run.
                        if (score > bestScore && score > 0.0) {
                            bestScore = score;
                            best = loader;
                            bestRule = rule;
                        }
                    }
                }
            }
        }
        defCheStatement.recordEvent(tag, debugLog);
        if (best == null || bestRule == null) return false;
        defCheStatement.recordEvent(tag, best.buildUrl() + " " + bestRule.label + " " + bestScore);
        bestRule.action.accept(best);
        return true;
    }
}
