/*
 * A posted task that shows the holder's popup centred over the anchor view. It only does so if the
 * holder is still marked as showing when the task runs; otherwise it logs and does nothing.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.view.Gravity;
import android.view.View;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import static app.codec.StringDecoders.decodeReordered;
import static app.codec.StringDecoders.decodeString;

class PopupShowTask implements Runnable {
  final LoadingPopup holder;
  final View anchorView;

  PopupShowTask(LoadingPopup ref, View tagView) { holder = ref; anchorView = tagView; }

  @Override
  public void run() {
    // Read at run time, not at posting, so a change to the flag in between is honoured.
    if (holder.showing) {
      LogManager.logWarn(decodeString(new byte[]{}, (byte)84, new byte[]{}), decodeString(new byte[]{}, (byte)84, new byte[]{}));
      holder.popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    } else {
      LogManager.logWarn(decodeString(new byte[]{}, (byte)84, new byte[]{}), decodeReordered((byte)84, new byte[]{}, new byte[]{}));
    }
  }
}
