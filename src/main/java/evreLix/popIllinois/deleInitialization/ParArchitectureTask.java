/*
 * Carries six values captured at construction and, when run, passes them unchanged and in the same
 * order to creaAssemblyIterative.parArchitectureFr, so that call can be queued and made later on
 * whichever thread runs the task.
 */
package evreLix.popIllinois.deleInitialization;

class ParArchitectureTask implements Runnable {
    final String label;
    final int a;
    final int b;
    final boolean isReverseLinked;
    final float c;
    final boolean enabled;

    ParArchitectureTask(String label, int a, int b, boolean isReverseLinked, float c, boolean enabled) {
        this.label = label;
        this.a = a;
        this.b = b;
        this.isReverseLinked = isReverseLinked;
        this.c = c;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        creaAssemblyIterative.parArchitectureFr(label, a, b, isReverseLinked, c, enabled);
    }
}
