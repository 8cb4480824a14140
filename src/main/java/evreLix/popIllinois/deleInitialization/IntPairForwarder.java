/*
 * Turns each selection change into a KeyEventTask, holding the host and both ints, and queues it
 * on the host dispatcher's worker.
 */
package evreLix.popIllinois.deleInitialization;

class IntPairForwarder implements SelectionListener {
    final metaModifier host;
    IntPairForwarder(metaModifier host) {
        this.host=host;
    }
    @Override
    public void onSelectionChanged(int i, int i2) {
        this.host.dispatcher.runOnWorker(new KeyEventTask(this.host,i,i2));
    }
}
