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
        StyledTextView editText = (StyledTextView) EditHost.views.get(viewId);
        if (editText != null) {
            EditHost.views.remove(viewId);
            EditHost.host.removeView(editText);
            FileLogger.info(EditHost.logTag, StringDecoder.decodeWithSeedLead((byte) -117, new byte[]{}, new byte[]{}));
        }
    }
}
