/*
 * Holds the single Notifier, created once when this holder is first initialised.
 */
package obteVex.guardRvalue.appcontrol;

class NotifierHolder {

    static final Notifier instance = new Notifier();

    private NotifierHolder() {
    }
}
