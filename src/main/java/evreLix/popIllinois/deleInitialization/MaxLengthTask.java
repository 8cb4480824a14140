package evreLix.popIllinois.deleInitialization;

class MaxLengthTask implements Runnable {
    final int viewId;
    final int value;

    MaxLengthTask(int viewId, int value) {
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
