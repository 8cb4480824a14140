/*
 * Holds the single UsageTracker, created when this class is first loaded, so creation is lazy and
 * done once by the class loader.
 */
package obteVex.flashConsole.screenIntBrac;

class InstanceHolder {
    static final UsageTracker INSTANCE = new UsageTracker();
}
