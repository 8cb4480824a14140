/*
 * Turns on the watcher suppression of the StyledTextView under viewId, replaces its text and moves
 * the cursor to the end; ids with no view are ignored.
 */
package evreLix.popIllinois.deleInitialization;

class SetTextTask implements Runnable {
    final int viewId;
    final String text;
    SetTextTask(int viewId,String text) {
        this.viewId=viewId;
        this.text=text;
    }
    public void run() {
        StyledTextView view=macroIco.views.get(viewId);
        if(view!=null){
            view.setWatcherSuppressed(Boolean.TRUE);
            view.setText(text);
            view.setSelection(view.getText().length());
        }
    }
}
