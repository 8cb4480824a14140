/*
 * Runnable that passes the new text, the owner's callback host container and its edit field's view
 * id to macroIco.updateText.
 */
package evreLix.popIllinois.deleInitialization;

class TextUpdateTask implements Runnable{
    final SearchFocusListener owner;
    final String text;
    TextUpdateTask(SearchFocusListener owner,String text) {
        this.owner=owner;
        this.text=text;
    }
    public void run() {
        macroIco.updateText(owner.callbackHost.container, text, owner.editField.viewId);
    }
}
