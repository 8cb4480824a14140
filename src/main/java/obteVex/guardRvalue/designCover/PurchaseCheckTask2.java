/*
 * Runnable that checks the owning activity when it runs. If the stopped flag is set, it stores
 * whether the app is in the foreground into restartPending and sends an analytics message when it
 * is not. Either way it writes an error-level log line; the stopped case includes the flag's
 * value.
 */
package obteVex.guardRvalue.designCover;

import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.guardRvalue.common.report.AppStateChecker;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class PurchaseCheckTask2 implements Runnable {
    final MainActivity owner;
    PurchaseCheckTask2(MainActivity activity) { this.owner = activity; }
    @Override public void run() {
        if (owner.stopped) {
            owner.restartPending = AppStateChecker.isAppInForeground(owner);
            if (!owner.restartPending) {
                AnalyticsHub.logMessage(StringDecoders.decodeString(new byte[]{}, (byte)-22, new byte[]{}), null);

            }
            // String concatenation appends restartPending as the text true or false.
            LogManager.logError(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-22), StringDecoders.decodeString(new byte[]{}, (byte)-22, new byte[]{}) + owner.restartPending);
        } else {
            LogManager.logError(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-22), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-22));
        }
    }
}
