/*
 * Runnable that sets GameState to mode 2 and then clears the app host's paused flag.
 */
package evreLix.popIllinois.deleInitialization;

class ResumeTask implements Runnable {
    final AudioFocusListener owner;

    ResumeTask(AudioFocusListener audioFocusListener) {
        this.owner = audioFocusListener;
    }

    @Override
    public void run() {
        GameState.setMode(2);
        AppHost.setPaused(false);
    }
}
