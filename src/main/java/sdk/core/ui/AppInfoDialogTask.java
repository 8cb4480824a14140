/*
 * Builds and shows a non-cancelable alert dialog with the app's icon and label, using message and
 * button texts looked up through resoHead, then sizes the dialog window to the screen. It reads
 * the current activity from programmerExport and shows nothing if that activity is finishing. The
 * negative button gets a DialogDismissListener and the positive one a DismissClickListener, both
 * given this task. After the show attempt, resoHead.otherCallback.showDialog is called whenever
 * that callback is set, even if showing failed.
 */
package sdk.core.ui;

import obteVex.intChe.coInlineImmu.resoHead;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class AppInfoDialogTask implements Runnable {
    public void run() {
        Activity activity = programmerExport.getActivity();
        PackageManager packageManager = activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(packageManager.getApplicationIcon(activity.getApplicationInfo()));
        builder.setTitle(packageManager.getApplicationLabel(activity.getApplicationInfo()));
        builder.setMessage(resoHead.lookupLocalized(StringDecoders.decodeString((byte) 14, new byte[]{}, new byte[]{}), activity));
        // The back key and outside taps cannot close the dialog, so it ends only through one of
        // its two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(resoHead.lookupLocalized(StringDecoders.decodeText(new byte[]{}, new byte[]{}, (byte) 14), activity), new DialogDismissListener(this));
        builder.setPositiveButton(resoHead.lookupLocalized(StringDecoders.decodeString((byte) 14, new byte[]{}, new byte[]{}), activity), new DismissClickListener(this));
        Dialog dialog = builder.create();
        if (!activity.isFinishing()) {
            LogManager.logDebug(StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}), StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}) + activity.isFinishing());
            try {
                // Any exception from showing or resizing is logged and swallowed, so the
                // otherCallback step below still runs.
                dialog.show();

                WindowManager wm = (WindowManager) activity.getSystemService(StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}));
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);

                // Portrait screens get a wider dialog than landscape ones
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // Example: a 1080x1920 screen is portrait, so the width becomes 972; a 1920x1080
                // screen is landscape, so the width becomes 960.
                if (outMetrics.heightPixels > outMetrics.widthPixels) {
                    lp.width = (int) ((double) outMetrics.widthPixels * 0.9);
                } else {
                    lp.width = (int) ((double) outMetrics.widthPixels * 0.5);
                }
                LogManager.logDebug(StringDecoders.decodeString((byte) 14, new byte[]{}, new byte[]{}), StringDecoders.decodeString((byte) 14, new byte[]{}, new byte[]{}) + outMetrics.widthPixels + StringDecoders.decodeString((byte) 14, new byte[]{}, new byte[]{}) + lp.width);

                // Writing the attributes back applies the new width; the height keeps whatever
                // value the window already had.
                dialog.getWindow().setAttributes(lp);

            } catch (Exception e) {
                LogManager.logDebug(StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}), StringDecoders.decodeText(new byte[]{}, new byte[]{}, (byte) 14) + e.toString());
                LogManager.logWarn(StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}), e.getMessage());
            }
            if (null != resoHead.otherCallback) {
                resoHead.otherCallback.showDialog();
            }
        } else {
            LogManager.logDebug(StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}), StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}) + activity.isFinishing());
        }
    }
}
