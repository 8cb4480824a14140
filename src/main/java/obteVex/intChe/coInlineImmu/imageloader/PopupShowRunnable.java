/*
 * Shows the owner's popup in a deferred step. When this runs, it checks owner.visible at that
 * moment rather than at posting time. If the flag is still set, the popup is shown centered in the
 * anchor's window with zero offsets. If the owner was hidden in between, the show is skipped and
 * only logged.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.view.Gravity;
import android.view.View;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;

class PopupShowRunnable implements Runnable {
    final LoadingPopup owner;
    final View anchor;

    PopupShowRunnable(LoadingPopup owner, View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        if (owner.visible) {
            FileLogger.debug(StringDecoder.decodeWithSeedLead((byte) 0xF4, new byte[] {  }, new byte[] {  }), StringDecoder.decodeWithSeedFirst( new byte[] {  }, (byte) 0xF4, new byte[] {  }));
            // Gravity.CENTER with offsets 0,0 places the popup in the middle of the window that
            // holds anchor, not relative to the anchor's own bounds.
            owner.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            FileLogger.debug(StringDecoder.decodeWithSeedLead((byte) 0xF4, new byte[] {  }, new byte[] {  }), StringDecoder.decodeWithSeedFirst( new byte[] {  }, (byte) 0xF4, new byte[] {  }));
        }
    }
}
