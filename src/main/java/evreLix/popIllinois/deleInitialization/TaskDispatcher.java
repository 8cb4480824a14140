package evreLix.popIllinois.deleInitialization;

public interface TaskDispatcher {
    void recordAssertion(String message, String details);

    void runOnWorker(Runnable command);
}
