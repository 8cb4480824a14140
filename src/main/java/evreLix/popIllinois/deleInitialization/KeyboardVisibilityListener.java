/*
 * Watches layout changes on an InputEditText to detect the soft keyboard, reacting once per open
 * or close transition.
 */
package evreLix.popIllinois.deleInitialization;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final InputEditText host;

    KeyboardVisibilityListener(InputEditText editText) {
        this.host = editText;
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        host.getWindowVisibleDisplayFrame(visibleFrame);
        int currentRootHeight = host.getRootView().getHeight();
        int keyboardHeight = currentRootHeight - (visibleFrame.bottom - visibleFrame.top);
        // The keyboard counts as open when it covers over a quarter of screenHeight; for example,
        // root 2000 with frame 0 to 1200 and screenHeight 2000 gives 800 > 500.
        boolean keyboardOpen = keyboardHeight > (host.screenHeight / 4);
        if (keyboardOpen) {
            if (!host.isKeyboardShown) {
                host.isKeyboardShown = true;
                host.updatePosition(visibleFrame.bottom);
            }
        } else if (host.isKeyboardShown) {
            host.isKeyboardShown = false;
            host.plat.dismiss();
        }
    }
}
