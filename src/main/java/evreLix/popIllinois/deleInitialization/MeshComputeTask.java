/*
 * Runnable that holds three arrays and, when run, hands them unchanged to the surface view's input
 * target through dispatchMulti, so the dispatch happens on whichever thread runs the task.
 */
package evreLix.popIllinois.deleInitialization;

class MeshComputeTask implements Runnable {
    final int[] indices;
    final GameSurfaceView renderer;
    final float[] positions;
    final float[] normals;

    MeshComputeTask(GameSurfaceView gameSurfaceView, int[] indices, float[] positions, float[] normals) {
        this.renderer = gameSurfaceView;
        this.indices = indices;
        this.positions = positions;
        this.normals = normals;
    }

    @Override
    public void run() {
        this.renderer.inputTarget.dispatchMulti(this.indices, this.positions, this.normals);
    }
}
