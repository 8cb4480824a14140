package evreLix.popIllinois.deleInitialization;

class LayoutRefreshTask implements Runnable {
    final ContainerLayout view;

    LayoutRefreshTask(ContainerLayout containerLayout) {
        this.view = containerLayout;
    }

    @Override
    public void run() {
        this.view.requestLayout();
        view.invalidate();
    }
}
