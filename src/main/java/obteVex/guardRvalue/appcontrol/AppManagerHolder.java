/*
 * Holds the single AppManager, created once when this holder is first initialised.
 */
package obteVex.guardRvalue.appcontrol;

class AppManagerHolder {

    static final AppManager instance = new AppManager();

    private AppManagerHolder() {
    }
}
