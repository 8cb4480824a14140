/*
 * Runnable that asks macroIco to show the keyboard for the view with viewId.
 */
package evreLix.popIllinois.deleInitialization;

class ShowViewTask implements Runnable{
    final int viewId;
    ShowViewTask(int viewId) {
        this.viewId=viewId;
    }
    public void run() {
        macroIco.showViewKeyboard(viewId);
    }
}
