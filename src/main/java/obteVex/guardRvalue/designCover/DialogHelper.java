/*
 * Builds and shows a two-button confirmation dialog that cannot be cancelled on the given context.
 * The positive button exits the app through AppManager, and the negative button only dismisses the
 * dialog. Callers reach it through getInstance.
 */
package obteVex.guardRvalue.designCover;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import obteVex.guardRvalue.appcontrol.AppManager;

import app.codec.StringDecoders;

public class DialogHelper {

    public static DialogHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void showConfirmDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 84));
        builder.setPositiveButton(StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                // The context captured here is the same one the dialog was built on, and it is
                // handed to exitApp.
                AppManager.getInstance().exitApp(context);
            }
        });

        builder.setNegativeButton(StringDecoders.decodeReordered((byte) 84, new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });

        Dialog dialog = builder.create();
        // With cancelable off, the back key and outside taps do not close the dialog, so the user
        // must pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
