/*
 * When run, calls forwardCaDestroy.cliRobustness; the BillingEventHandler passed in is only
 * stored.
 */
package obteVex.guardRvalue.designCover;

class RobustnessTask implements Runnable {
    final BillingEventHandler owner;

    RobustnessTask(BillingEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        forwardCaDestroy.cliRobustness();
    }
}
