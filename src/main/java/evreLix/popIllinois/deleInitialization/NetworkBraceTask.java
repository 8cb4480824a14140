/*
 * Runnable that passes its stored label and count to the native creaAssemblyIterative.braceNetw
 * when the worker runs it.
 */
package evreLix.popIllinois.deleInitialization;

class NetworkBraceTask implements Runnable {
    final String label;
    final int count;
    NetworkBraceTask(String label, int count) {
        this.label=label;
        this.count=count;
    }
    public void run() {
        creaAssemblyIterative.braceNetw(label, count);
    }
}
