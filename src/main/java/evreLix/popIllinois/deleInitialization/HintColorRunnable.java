/*
 * Applies an ARGB hint text color to the TextView stored under viewId in macroIco.views when run,
 * with the four color components fixed at construction.
 */
package evreLix.popIllinois.deleInitialization;

import android.graphics.Color;
import android.widget.TextView;

class HintColorRunnable implements Runnable {
   
  final int viewId, alpha, red, green, blue;
  HintColorRunnable (int viewId, int alpha, int red, int green, int blue) {
    this.viewId = viewId;
    this.alpha = alpha;
    this.red = red;
    this.green = green;
    this.blue = blue;
  }

  @Override
  public void run() {
    TextView textView = macroIco.views.get(viewId);
    // An id with no stored view leaves everything unchanged.
    if (textView != null) {
      int color = Color.argb(alpha, red, green, blue);
      textView.setHintTextColor(color);
    }
  }
}
