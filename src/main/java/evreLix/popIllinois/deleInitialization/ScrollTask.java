/*
 * Runnable that captures an index and an x, y pair and, when run, passes them to the surface
 * view's input target through dispatchSingle.
 */
package evreLix.popIllinois.deleInitialization;

class ScrollTask implements Runnable {
    final float x;
    final GameSurfaceView owner;
    final int index;
    final float y;

    ScrollTask(GameSurfaceView glSurfaceView, int index, float x, float y) {
        this.owner = glSurfaceView;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        this.owner.inputTarget.dispatchSingle(this.index, this.x, this.y);
    }
}
