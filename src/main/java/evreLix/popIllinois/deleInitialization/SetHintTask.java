/*
 * Sets the hint of the StyledTextView registered under viewId in macroIco.views, and does nothing
 * if that id has no view.
 */
package evreLix.popIllinois.deleInitialization;

class SetHintTask implements Runnable{
    final int viewId;
    final String hint;
    SetHintTask(int viewId, String hint) {
        this.viewId=viewId;
        this.hint=hint;
    }
    public void run() {
        StyledTextView view=macroIco.views.get(viewId);
        if(view!=null){
            view.setHint(hint);
        }
    }
}
