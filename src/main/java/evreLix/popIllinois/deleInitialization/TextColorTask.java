/*
 * Captures a box id and four colour channels, then on run looks the box up in macroIco.views and
 * applies the packed colour; an id with no box is ignored.
 */
package evreLix.popIllinois.deleInitialization;

import android.graphics.Color;

/**
 * Sets the text colour of an edit box.
 */
class TextColorTask implements Runnable {
    final int viewId;
    final int alpha;
    final int red;
    final int green;
    final int blue;

    TextColorTask(int viewId, int alpha, int red, int green, int blue) {
        this.viewId = viewId;
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void run() {
        StyledTextView view = macroIco.views.get(viewId);
        if (view != null) {
            // Color.argb packs each channel as 0 to 255, e.g. 255, 255, 0, 0 gives opaque red.
            view.setTextColor(Color.argb(alpha, red, green, blue));
        }
    }
}
