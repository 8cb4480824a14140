/*
 * Runnable that detaches the field registered under viewId from both macroIco.views and the host
 * layout, then logs the removal. An unknown id is ignored.
 */
package evreLix.popIllinois.deleInitialization;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class ViewRemover implements Runnable {
    final int viewId;

    ViewRemover(int id) {
        this.viewId = id;
    }

    @Override
    public void run() {
        StyledTextView editText = macroIco.views.get(viewId);
        if (editText != null) {
            // Once the map entry is gone, later ViewLayoutUpdater runs for this id find nothing
            // and do nothing.
            macroIco.views.remove(viewId);
            macroIco.host.removeView(editText);
            FileLogger.info(macroIco.logTag, StringDecoder.decodeWithSeedLead((byte) -117, new byte[]{}, new byte[]{}));
        }
    }
}
