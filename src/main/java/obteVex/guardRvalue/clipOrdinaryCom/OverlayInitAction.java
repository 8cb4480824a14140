/*
 * Applied to a BrowserTab, logs its cache key, attaches its view full-size to the shared container
 * layout, issues a request against the current activity, and, when resetOnAccept is set, passes
 * the tab's cache key to iterationSubrSerial.logMessage.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.widget.RelativeLayout;

import app.ads.banner.tab.BrowserTab;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;

class OverlayInitAction extends TabAction {
    final boolean resetOnAccept;

    OverlayInitAction(boolean z) {
        this.resetOnAccept = z;
    }

    @Override // obteVex.guardRvalue.clipOrdinaryCom.TabAction
    public void accept(BrowserTab controller) {
        FileLogger.debug(OperandCursor.getLogTag(), controller.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -2));
        // Layout params of -1, -1 mean MATCH_PARENT in both dimensions; -1001 and 6 are passed
        // unchanged to handleRequest as well.
        controller.attachView(BrowserTab.getContainerLayout(), new RelativeLayout.LayoutParams(-1, -1), -1001, 6);
        controller.handleRequest(AppState.currentActivity, -1001, 6, null);
        if (this.resetOnAccept) {
            iterationSubrSerial.logMessage(controller.getCacheKey());
        }
    }
}
