/*
 * Unmutes the audio, then reports code 0 to seGame.busSpe.
 */
package evreLix.popIllinois.deleInitialization;

class FocusReleasedTask implements Runnable {
    FocusReleasedTask() {
    }

    public void run() {
        iteratorBi.setAudioEnabled(true);
        seGame.busSpe(0);
    }
}
