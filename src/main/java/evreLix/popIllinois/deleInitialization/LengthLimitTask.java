/*
 * Applies the length limit stat to the edit box under viewId, and ignores ids with no registered
 * view.
 */
package evreLix.popIllinois.deleInitialization;

class LengthLimitTask implements Runnable {
    final int viewId;
    final int stat;

    LengthLimitTask(int viewId, int stat) {
        this.viewId = viewId;
        this.stat = stat;
    }

    @Override
    public void run() {
        StyledTextView view = macroIco.views.get(viewId);
        if (null != view) {
            view.setLengthLimit(stat);
        }
    }
}
