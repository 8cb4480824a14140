/*
 * Builds and shows a modal alert with two buttons: the positive one exits the app through
 * AppManager, and the negative one just closes the dialog. The message and button labels are
 * decoded at each call, so each showDialog call builds a new dialog.
 */
package obteVex.guardRvalue.designCover;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import obteVex.guardRvalue.ui.util.AppManager;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

import app.codec.StringDecryptor;

public class ConfirmDialog {
    public static ConfirmDialog getInstance() {
        return ConfirmDialogHolder.INSTANCE;
    }

    public void showDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x37));

        builder.setPositiveButton(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0x37, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The exit reason is read from RemoteConfig when the button is clicked, not when
                // the dialog is built.
                AppManager.getInstance().exitApp(context, RemoteConfig.getExitReason());
            }
        });

        builder.setNegativeButton(StringDecryptor.decodeWithSeedLead((byte) 0x37, new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        // Back presses and taps outside do not close the dialog, so the user must choose one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
