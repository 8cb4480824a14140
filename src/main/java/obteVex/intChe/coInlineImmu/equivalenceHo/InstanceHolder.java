/*
 * Holds the single MessageHub, which is created when getInstance first loads this holder class.
 */
package obteVex.intChe.coInlineImmu.equivalenceHo;

class InstanceHolder {
    final static MessageHub INSTANCE = new MessageHub();

    private InstanceHolder() {
    }
}
