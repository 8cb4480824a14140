/*
 * Reports the focus-loss code to seGame.busSpe, then mutes the audio.
 */
package evreLix.popIllinois.deleInitialization;

class FocusLossTask implements Runnable {
    final int code;

    FocusLossTask(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        seGame.busSpe(code);
        iteratorBi.setAudioEnabled(false);
    }
}
