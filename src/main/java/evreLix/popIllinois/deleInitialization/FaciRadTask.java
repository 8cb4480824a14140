package evreLix.popIllinois.deleInitialization;

class FaciRadTask implements Runnable {
    final int viewId;
    final int value;

    FaciRadTask(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    @Override
    public void run() {
        StyledTextView view = macroIco.views.get(viewId);
        if (view != null) {
            view.setMaxLength(value);
        }
    }
}
