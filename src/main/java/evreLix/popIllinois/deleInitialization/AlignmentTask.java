/*
 * Applies an alignment value to the edit box registered under viewId in macroIco.views, and does
 * nothing for an unknown id.
 */
package evreLix.popIllinois.deleInitialization;

class AlignmentTask implements Runnable{
    final int viewId;
    final int value;
    AlignmentTask(int viewId, int value) {
        this.viewId=viewId;
        this.value=value;
    }
    public void run() {
        StyledTextView view=macroIco.views.get(viewId);
        if(view!=null){
            view.setAlignment(value);
        }
    }
}
