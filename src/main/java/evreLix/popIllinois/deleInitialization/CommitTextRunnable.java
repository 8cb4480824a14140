package evreLix.popIllinois.deleInitialization;

/**
 * Tells the game an edit box ended editing, with its text and how it ended.
 */
class CommitTextRunnable implements Runnable {
    final EditTextFocusListener owner;
    final String text;

    CommitTextRunnable(EditTextFocusListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        macroIco.callCharacterOver(owner.owner.viewId, text, owner.editText.endAction);
    }
}
