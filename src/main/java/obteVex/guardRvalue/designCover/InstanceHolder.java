/*
 * Holds one DialogHelper, created when this holder class is first initialized.
 */
package obteVex.guardRvalue.designCover;

class InstanceHolder {
    static final DialogHelper INSTANCE = new DialogHelper();
    private InstanceHolder() {
    }
}
