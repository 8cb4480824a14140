/*
 * On run, finds the edit box for its id in macroIco.views and shows or hides it; an unknown id is
 * ignored.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.View;

class VisibilityTask implements Runnable {
    final int viewId;
    final boolean visible;

    VisibilityTask(int viewId, boolean visible) {
        this.viewId = viewId;
        this.visible = visible;
    }

    @Override
    public void run() {
        StyledTextView view = macroIco.views.get(viewId);
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden box takes no layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
