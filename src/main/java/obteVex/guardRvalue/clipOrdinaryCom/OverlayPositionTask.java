package obteVex.guardRvalue.clipOrdinaryCom;

import android.widget.RelativeLayout;

import app.ads.banner.tab.BrowserTab;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;

class OverlayPositionTask implements Runnable {
    final int marginLeft;
    final int marginTop;
    final boolean alignTop;

    OverlayPositionTask(int i, int i2, boolean z) {
        this.marginLeft = i;
        this.marginTop = i2;
        this.alignTop = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        FileLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte) -95, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -95) + this.marginLeft + StringDecoder.decodeKeyed(new byte[]{}, (byte) -95, new byte[]{}) + this.marginTop + StringDecoder.decodeKeyed(new byte[]{}, (byte) -95, new byte[]{}) + this.alignTop);
        if (BrowserTab.getContainer() != null) {
            OverlayState.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            OverlayState.topAligned = this.alignTop;
            OverlayState.layoutParams.addRule(14);
            OverlayState.layoutParams.addRule(this.alignTop ? 10 : 12);
            OverlayState.layoutParams.leftMargin = this.marginLeft;
            OverlayState.layoutParams.topMargin = this.marginTop;
            for (BrowserTab controller : AppState.modules.values()) {
                controller.attachToContainer(BrowserTab.getContainer(), OverlayState.layoutParams);
            }
        }
    }
}
