/*
 * Runnable that stores a label, two ints, a float and a flag. When run, it forwards them unchanged
 * to the native creaAssemblyIterative.callFaPatt.
 */
package evreLix.popIllinois.deleInitialization;

class ProgressTask implements Runnable{
    final String label;
    final int first;
    final int second;
    final float ratio;
    final boolean enabled;
    ProgressTask(String label, int first, int second, float ratio, boolean enabled) {
        this.label=label;
        this.first=first;
        this.second=second;
        this.ratio=ratio;
        this.enabled=enabled;
    }
    public void run() {
        creaAssemblyIterative.callFaPatt(this.label, this.first, this.second, this.ratio, this.enabled);
    }
}
