package evreLix.popIllinois.deleInitialization;

class ServiceStarter implements Runnable {
    ServiceStarter() {
    }

    public void run() {
        iteratorBi.setAudioEnabled(true);
        seGame.busSpe(0);
    }
}
