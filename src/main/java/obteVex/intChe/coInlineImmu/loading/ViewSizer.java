/*
 * Writes a width or height into a target view's layout params and requests a relayout. Only
 * setWidth checks for a missing target.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.view.View;

public class ViewSizer {
  private View targetView;

  public void setTarget(View v) { targetView = v; }
  public void setHeight(int h) {
    targetView.getLayoutParams().height = h;
    targetView.requestLayout();
  }
  public void setWidth(int w) {
    if (targetView != null) {
      targetView.getLayoutParams().width = w;
      targetView.requestLayout();
    }
  }
}
