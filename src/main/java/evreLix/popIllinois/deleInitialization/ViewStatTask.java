package evreLix.popIllinois.deleInitialization;

class ViewStatTask implements Runnable {
    final int viewId;
    final int stat;

    ViewStatTask(int viewId, int stat) {
        this.viewId = viewId;
        this.stat = stat;
    }

    @Override
    public void run() {
        StyledTextView view = macroIco.views.get(viewId);
        if (null != view) {
            view.setLengthLimit(stat);
        }
    }
}
