package evreLix.popIllinois.deleInitialization;

class FocusClearRunnable implements Runnable {
    FocusClearRunnable() {
    }

    @Override
    public void run() {
        DialogHolder.instance.dismiss();
    }
}
