package evreLix.popIllinois.deleInitialization;

class ServiceStarter implements Runnable {
    ServiceStarter() {
    }

    public void run() {
        AppRuntime.setStarted(true);
        GameEvents.post(0);
    }
}
