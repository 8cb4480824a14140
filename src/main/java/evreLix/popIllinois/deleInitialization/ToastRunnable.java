/*
 * Shows its message as a short Toast on the activity returned by iteratorBi.getActivity when run.
 */
package evreLix.popIllinois.deleInitialization;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final String message;

    ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(iteratorBi.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
