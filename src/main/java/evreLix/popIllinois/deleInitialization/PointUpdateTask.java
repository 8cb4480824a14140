/*
 * Runnable that passes its stored index, x and y arrays to the owning GameGlView's renderer
 * through applyPoints. The arrays are held by reference, so later changes by the caller show up
 * when the task runs.
 */
package evreLix.popIllinois.deleInitialization;

class PointUpdateTask implements Runnable {
    final GameGlView owner;
    final int[] indices;
    final float[] xs;
    final float[] ys;
    PointUpdateTask(GameGlView owner, int[] indices, float[] xs, float[] ys) {
        this.owner=owner;
        this.indices=indices;
        this.xs=xs;
        this.ys=ys;
    }
    public void run() {
        owner.renderer.applyPoints(this.indices, this.xs, this.ys);
    }
}
