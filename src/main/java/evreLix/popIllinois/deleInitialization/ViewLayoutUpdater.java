/*
 * Runnable that moves and resizes the StyledTextView registered in macroIco.views under viewId. It
 * does nothing when no view has that id.
 */
package evreLix.popIllinois.deleInitialization;

class ViewLayoutUpdater implements Runnable {
    final int viewId;
    final int left;
    final int top;
    final int width;
    final int height;

    ViewLayoutUpdater(int id, int l, int t, int w, int h) {
        this.viewId = id;
        this.left = l;
        this.top = t;
        this.width = w;
        this.height = h;
    }

    @Override
    public void run() {
        StyledTextView v = macroIco.views.get(viewId);
        if (v != null) {
            v.setBounds(left, top, width, height);
        }
    }
}
