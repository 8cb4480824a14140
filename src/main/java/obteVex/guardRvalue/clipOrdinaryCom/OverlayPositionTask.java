/*
 * Positions loader views in the overlay layout. It builds wrap-content layout params centered
 * horizontally and pinned to the top or bottom of the parent, applies the given margins, and
 * stores both the params and the alignment in opObjectMuta. Every loader in
 * symbolDatabaseBorder.loaders is then attached to the overlay with those params. Nothing happens
 * when AdLoader has no overlay layout.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.widget.RelativeLayout;

import app.ads.loader.AdLoader;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;

class OverlayPositionTask implements Runnable {
    /**
     * Margins go straight into RelativeLayout.LayoutParams, so they are in pixels.
     */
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
        if (AdLoader.getOverlayLayout() != null) {
            // One params object is shared by all loaders and kept in opObjectMuta, so after this
            // run it holds the latest position and alignment.
            opObjectMuta.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            opObjectMuta.alignTop = this.alignTop;
            opObjectMuta.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // true pins to the parent's top edge and false to its bottom; the horizontal centering
            // rule is added in both cases.
            opObjectMuta.layoutParams.addRule(this.alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            opObjectMuta.layoutParams.leftMargin = this.marginLeft;
            opObjectMuta.layoutParams.topMargin = this.marginTop;
            for (AdLoader controller : symbolDatabaseBorder.loaders.values()) {
                controller.attachToContainer(AdLoader.getOverlayLayout(), opObjectMuta.layoutParams);
            }
        }
    }
}
