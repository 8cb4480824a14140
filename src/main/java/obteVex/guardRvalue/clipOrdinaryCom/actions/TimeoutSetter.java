/*
 * When run, sets the controller's shared cooldown from a value in whole seconds converted to
 * milliseconds; for example, 30 becomes 30000.
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

class TimeoutSetter implements Runnable {
    final AdController owner;
    final int seconds;

    TimeoutSetter(AdController owner, int seconds) {
        this.owner = owner;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        AdController.cooldownMillis = seconds * 1000;
    }
}
