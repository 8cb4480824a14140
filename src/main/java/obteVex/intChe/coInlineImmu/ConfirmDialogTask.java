/*
 * Builds a non-cancelable confirmation dialog on programmerExport's current activity, using the
 * app's own icon and label as icon and title, with the message and both button labels looked up
 * through resoHead.getLocalizedValue. The negative and positive buttons go to
 * NegativeClickListener and PositiveClickListener, each given this task. Once the dialog is shown,
 * its window width is set to a fraction of the screen width that depends on orientation, and then
 * resoHead.hostListener is notified if one is set. When the activity is already finishing, nothing
 * is shown and only a log line is written.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class ConfirmDialogTask implements Runnable {

    @Override
    public void run() {
        Activity activity = programmerExport.getActivity();
        PackageManager packageManager = activity.getPackageManager();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setIcon(packageManager.getApplicationIcon(activity.getApplicationInfo()));
        dialogBuilder.setTitle(packageManager.getApplicationLabel(activity.getApplicationInfo()));
        dialogBuilder.setMessage(resoHead.getLocalizedValue(StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 49, new byte[] {}), activity));

        // With cancel disabled, the back key and touches outside do not dismiss the dialog, so it
        // closes only through one of its two buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNegativeButton(resoHead.getLocalizedValue(StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 49, new byte[] {}), activity), new NegativeClickListener(this));
        dialogBuilder.setPositiveButton(resoHead.getLocalizedValue(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 49), activity), new PositiveClickListener(this));
        Dialog dialog = dialogBuilder.create();

        // A finishing activity gets no dialog and no hostListener call; the else branch only logs
        // the finishing flag.
        if (!activity.isFinishing()) {
            FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 49), StringDecoder.decodeWithSeedLead((byte) 49, new byte[] {}, new byte[] {}) + activity.isFinishing());
            try {
                dialog.show();
                WindowManager windowManager = activity.getSystemService(WindowManager.class);
                DisplayMetrics outMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(outMetrics);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // A taller-than-wide screen counts as portrait and gets 90% of the width; anything
                // else, including a square screen, gets 50%. For example, a 1080-pixel-wide
                // portrait screen gives 972, and a 2400-pixel-wide landscape screen gives 1200.
                if(outMetrics.heightPixels>outMetrics.widthPixels) {
                    params.width = (int) (outMetrics.widthPixels * 0.9); //竖屏为0.9
                }
                else {
                    params.width = (int) (outMetrics.widthPixels * 0.5); //横屏为0.5
                }
                FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 49), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 49, new byte[] {}) + outMetrics.widthPixels + StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 49) + params.width);
                dialog.getWindow().setAttributes(params);
            } catch(Exception ex) {
                FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 49), StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 49) + ex.toString());
                FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 49), ex.getMessage());
            }

            if (resoHead.hostListener != null) {
                resoHead.hostListener.relAssertPrime();
            }
        }
        else {
            FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 49), StringDecoder.decodeWithSeedLead((byte) 49, new byte[] {}, new byte[] {}) + activity.isFinishing());
        }
    }
}
