/*
 * Passes an input mode value to the edit box under viewId through setInputMode, and skips ids with
 * no view.
 */
package evreLix.popIllinois.deleInitialization;

class InputModeTask implements Runnable {
    final int viewId;
    final int value;

    InputModeTask(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    @Override
    public void run() {
        StyledTextView view = macroIco.views.get(viewId);
        if (view != null) {
            view.setInputMode(value);
        }
    }
}
