package evreLix.popIllinois.deleInitialization;

class ServiceStarter implements Runnable {
    ServiceStarter() {
    }

    public void run() {
        iteratorBi.setNxFlag(true);
        seGame.busSpe(0);
    }
}
