package evreLix.popIllinois.deleInitialization;

/**
 * First start step of the activity: loads the game's library, prepares the dialog handler and the helpers
 * the game calls, and reads the GL attributes the game wants.
 */
class StartupTask implements Runnable {
    final coSpeDelegation activity;

    StartupTask(coSpeDelegation activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNativeLibrary();
        activity.messageHandler = new MainHandler(activity);
        iteratorBi.scheduleInformation(activity);
        activity.configAttributes = coSpeDelegation.heaTa();
    }
}
