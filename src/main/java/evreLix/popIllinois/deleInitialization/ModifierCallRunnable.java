/*
 * Runnable carrying a code and a value; when run, it passes them to the static
 * metaModifier.expBesMagic, not through the stored modifier.
 */
package evreLix.popIllinois.deleInitialization;

class ModifierCallRunnable implements Runnable {
    final metaModifier modifier;
    private int code;
    private int value;

    public ModifierCallRunnable(metaModifier modifier, int code, int value) {
        this.modifier = modifier;
        this.code = code;
        this.value = value;
    }

    @Override
    public void run() {
        metaModifier.expBesMagic(this.code, this.value);
    }
}
