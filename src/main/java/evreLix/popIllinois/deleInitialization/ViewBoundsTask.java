/*
 * Runnable that looks up the edit box registered under a view id and applies new left, top, right
 * and bottom bounds through updateBounds. An id with no registered box is ignored, so a task that
 * runs after the box was removed does nothing.
 */
package evreLix.popIllinois.deleInitialization;

class ViewBoundsTask implements Runnable {
    final int top;
    final int viewId;
    final int right;
    final int left;
    final int bottom;

    ViewBoundsTask(int viewId, int left, int top, int right, int bottom) {
        this.viewId = viewId;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        EditTextView editText = (EditTextView) EditBoxManager.editBoxes.get(this.viewId);
        if (editText == null) {
            return;
        }
        editText.updateBounds(this.left, this.top, this.right, this.bottom);
    }
}
