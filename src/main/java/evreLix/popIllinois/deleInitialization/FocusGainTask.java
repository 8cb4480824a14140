/*
 * Runnable that calls seGame.busSpe(0) and then turns audio back on through
 * iteratorBi.setAudioEnabled(true).
 */
package evreLix.popIllinois.deleInitialization;

class FocusGainTask implements Runnable {
    final AudioFocusListener owner;
    FocusGainTask(AudioFocusListener owner) {
        this.owner=owner;
    }
    public void run() {
        seGame.busSpe(0);
        iteratorBi.setAudioEnabled(true);
    }
}
