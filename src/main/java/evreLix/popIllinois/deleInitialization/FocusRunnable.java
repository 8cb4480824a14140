/*
 * Runnable that resets the edit field's focusState to 0, then reports a focus change for the
 * owner's view id to EditBoxManager.
 */
package evreLix.popIllinois.deleInitialization;

class FocusRunnable implements Runnable {
    final SearchFocusListener owner;

    FocusRunnable(SearchFocusListener searchFocusHandler) {
        this.owner = searchFocusHandler;
    }

    @Override
    public void run() {
        this.owner.editField.focusState = 0;
        EditBoxManager.onFocusChanged(this.owner.callbackHost.viewId);
    }
}
