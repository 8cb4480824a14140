/*
 * Runnable that puts an AdLoader's view into a full-screen RelativeLayout overlay on
 * symbolDatabaseBorder.currentActivity. The shared layout params in opObjectMuta and the overlay
 * layout are built lazily, and the overlay is added to the activity at most once. Gravity is then
 * set to match alignTop. The loader is attached to the activity, placed in the overlay and
 * reloaded only when it is switched on or the state is FIXED.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

class OverlayAttachTask implements Runnable {
    final AdLoader overlay;

    OverlayAttachTask(AdLoader loader) {
        this.overlay = loader;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The params are built once and reused on later runs, so alignTop is read here only the
        // first time; a later change updates gravity but not these rules.
        if (opObjectMuta.layoutParams == null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            opObjectMuta.layoutParams = layoutParams;
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            opObjectMuta.layoutParams.addRule(opObjectMuta.alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            LogManager.logInfo(opObjectMuta.warnTag, StringDecoders.decodeReordered((byte) 102, new byte[]{}, new byte[]{}) + opObjectMuta.alignTop);
        }
        if (AdLoader.getOverlayLayout() == null) {
            AdLoader.setContentLayout(new RelativeLayout(symbolDatabaseBorder.currentActivity));
            // The visible flag stops a second overlay from being added to the activity's content.
            if (!opObjectMuta.visible) {
                opObjectMuta.visible = true;
                symbolDatabaseBorder.currentActivity.addContentView(AdLoader.getOverlayLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (opObjectMuta.alignTop) {
            AdLoader.getOverlayLayout().setGravity(Gravity.TOP);
        } else {
            AdLoader.getOverlayLayout().setGravity(Gravity.BOTTOM);
        }
        LogManager.logInfo(opObjectMuta.warnTag, this.overlay.buildUrl() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 102) + this.overlay.isSwitchedOn());
        if (this.overlay.isSwitchedOn() || symbolDatabaseBorder.resolveState() == AdFormat.FIXED) {
            this.overlay.attachActivity(symbolDatabaseBorder.currentActivity);
            try {
                LogManager.logInfo(opObjectMuta.warnTag, this.overlay.buildUrl() + StringDecoders.decodeString(new byte[]{}, (byte) 102, new byte[]{}));
                this.overlay.attachToContainer(AdLoader.getOverlayLayout(), opObjectMuta.layoutParams);
            } catch (IllegalStateException unused) {
                LogManager.logWarn(opObjectMuta.warnTag, StringDecoders.decodeString(new byte[]{}, (byte) 102, new byte[]{}));
            }
            this.overlay.resetAndLoad();
        }
    }
}
