/*
 * Passes an input flag value to the edit box under viewId through setInputFlag, and skips ids with
 * no view.
 */
package evreLix.popIllinois.deleInitialization;

class InputFlagTask implements Runnable {
    final int viewId;
    final int value;

    InputFlagTask(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    @Override
    public void run() {
        StyledTextView view = macroIco.views.get(viewId);
        if (view != null) {
            view.setInputFlag(value);
        }
    }
}
