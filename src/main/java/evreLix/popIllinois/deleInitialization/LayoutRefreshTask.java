/*
 * Runnable that makes the DelayedFrameLayout lay itself out again and redraw.
 */
package evreLix.popIllinois.deleInitialization;

class LayoutRefreshTask implements Runnable {
    final DelayedFrameLayout view;

    LayoutRefreshTask(DelayedFrameLayout containerLayout) {
        this.view = containerLayout;
    }

    @Override
    public void run() {
        this.view.requestLayout();
        view.invalidate();
    }
}
