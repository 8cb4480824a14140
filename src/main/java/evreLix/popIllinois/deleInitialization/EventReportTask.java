/*
 * Runnable that captures the arguments of a message display call and, when run, passes them
 * unchanged to showMessage on bestPoPlat.instance, so the call can be queued and made later.
 */
package evreLix.popIllinois.deleInitialization;

class EventReportTask implements Runnable {
    final String actionLabel;
    final boolean cancelable;
    final String message;
    final boolean dismissable;
    final String title;
    final int duration;

    EventReportTask(String title, int duration, boolean cancelable, boolean dismissable, String message, String actionLabel) {
        this.title= title;
        this.duration = duration;
        this.cancelable = cancelable;
        this.dismissable = dismissable;
        this.message = message;
        this.actionLabel = actionLabel;
    }

    @Override
    public void run() {
        bestPoPlat.instance.showMessage(this.title, this.duration, this.cancelable, this.dismissable, this.message, this.actionLabel);
    }
}
