package obteVex.guardRvalue.clipOrdinaryCom.lifecycle;

class InstanceHolder {
    static final ActivityWatcher INSTANCE = new ActivityWatcher();

    private InstanceHolder() {
    }
}
