package evreLix.popIllinois.deleInitialization;

public interface TaskDispatcher {
    void relAssertPrime(String message, String details);

    void runOnWorker(Runnable command);
}
