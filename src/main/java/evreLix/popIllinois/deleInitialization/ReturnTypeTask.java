/*
 * Looks up an edit box by id in macroIco.views when run and applies the return-key code to it.
 */
package evreLix.popIllinois.deleInitialization;

class ReturnTypeTask implements Runnable {
    final int viewId;
    final int value;

    ReturnTypeTask(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    @Override
    public void run() {
        StyledTextView view = macroIco.views.get(viewId);
        // An id with no box in the map does nothing.
        if (view != null) {
            view.setReturnType(value);
        }
    }
}
