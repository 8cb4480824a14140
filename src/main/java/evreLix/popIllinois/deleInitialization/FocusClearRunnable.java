/*
 * Runnable that calls dismiss on bestPoPlat.instance when run.
 */
package evreLix.popIllinois.deleInitialization;

class FocusClearRunnable implements Runnable {
    FocusClearRunnable() {
    }

    @Override
    public void run() {
        bestPoPlat.instance.dismiss();
    }
}
