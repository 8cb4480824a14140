/*
 * When run, records on the activity whether system UI is suppressed and then reapplies immersive
 * mode, so the new setting takes effect at once.
 */
package evreLix.popIllinois.deleInitialization;

class SystemUiToggle implements Runnable {
    final coSpeDelegation activity;
    final boolean suppress;

    SystemUiToggle(coSpeDelegation activity, boolean suppress) {
        this.activity = activity;
        this.suppress = suppress;
    }

    @Override
    public void run() {
        activity.setSystemUiSuppressed(suppress);
        activity.applyImmersiveMode();
    }
}
