package evreLix.popIllinois.deleInitialization;

/**
 * Closes the keyboard of an edit box.
 */
class BusModelingTask implements Runnable {
    final int viewId;

    BusModelingTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        macroIco.hideViewKeyboard(viewId);
    }
}
