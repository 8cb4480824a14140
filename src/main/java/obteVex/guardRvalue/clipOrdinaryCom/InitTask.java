/*
 * Runs the ad start-up sequence: registers callbacks with AdLoader, makes sure a current activity
 * is known, and stores into specOperandCursor.wasReset whether a string resource equals an
 * expected value. It then drives each eligible loader through its activity start and show calls
 * and finally sets rvalueModifierPending. Any exception stops the remaining steps and is logged,
 * so the pending flag is set only when every step before it succeeded.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

class InitTask implements Runnable {
    InitTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // The callback is given this task; when AdLoader executes it, a ShutdownCallback posts
            // a release through specOperandCursor.
            AdLoader.setCallback(new ShutdownCallback(this));
            // An activity already stored is kept, and programmerExport's activity is used only
            // when none is set, so each loader call below receives that one stored value.
            if (symbolDatabaseBorder.currentActivity == null) {
                symbolDatabaseBorder.currentActivity = programmerExport.getActivity();
            }
            AdLoader.setSession(new InitSessionCallback(this));
            specOperandCursor.wasReset = StringDecoder.decodeKeyed(new byte[]{}, (byte) 89, new byte[]{}).equals(resoHead.getStringResource(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 89)));
            // The nested try keeps a failure while logging from aborting the loader start-up that
            // follows.
            try {
                FileLogger.debug(StringDecoder.decodeKeyed(new byte[]{}, (byte) 89, new byte[]{}), StringDecoder.decodeSeeded((byte) 89, new byte[]{}, new byte[]{}) + specOperandCursor.wasReset);
            } catch (Exception e) {
                FileLogger.info(StringDecoder.decodeSeeded((byte) 89, new byte[]{}, new byte[]{}), e.getMessage());
            }
            for (AdLoader controller : symbolDatabaseBorder.loaders.values()) {
                // A loader starts if it is switched on, or regardless of that when the resolved
                // state is IGNORE_AVAILABILITY.
                if (controller.isSwitchedOn() || symbolDatabaseBorder.resolveState() == AdFormat.IGNORE_AVAILABILITY) {
                    // All eight calls receive the same activity and run in this fixed order for
                    // each eligible loader.
                    controller.start3(symbolDatabaseBorder.currentActivity);
                    controller.attachActivity3(symbolDatabaseBorder.currentActivity);
                    controller.showAd(symbolDatabaseBorder.currentActivity);
                    controller.attach(symbolDatabaseBorder.currentActivity);
                    controller.start2(symbolDatabaseBorder.currentActivity);
                    controller.bindActivity(symbolDatabaseBorder.currentActivity);
                    controller.attachActivity(symbolDatabaseBorder.currentActivity);
                    controller.start4(symbolDatabaseBorder.currentActivity);
                }
            }
            specOperandCursor.rvalueModifierPending = true;
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeSeeded((byte) 89, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
