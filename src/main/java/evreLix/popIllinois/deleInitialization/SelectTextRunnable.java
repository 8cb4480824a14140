package evreLix.popIllinois.deleInitialization;

/**
 * Tells the game an edit box began editing.
 */
class SelectTextRunnable implements Runnable {
    final EditTextFocusListener owner;

    SelectTextRunnable(EditTextFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.editText.endAction = 0;
        macroIco.callClassSubtype(owner.owner.viewId);
    }
}
