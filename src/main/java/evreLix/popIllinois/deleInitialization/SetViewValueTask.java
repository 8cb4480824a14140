package evreLix.popIllinois.deleInitialization;

class SetViewValueTask implements Runnable{
    final int viewId;
    final int value;
    SetViewValueTask(int viewId, int value) {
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
