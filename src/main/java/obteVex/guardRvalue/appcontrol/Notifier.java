/*
 * Shows toasts and the exit confirmation dialog. The context-taking toast helpers show directly,
 * while the message-only ones use AppManager's top activity as the context and swallow any
 * Exception, so a failure simply shows nothing. showExitDialog builds a dialog whose negative
 * button only dismisses it and whose positive button ends the app through AppManager.
 */
package obteVex.guardRvalue.appcontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import app.codec.StringDecoders;

public class Notifier {

    /**
     * The top activity is null when no activity is tracked; any Exception raised while showing is
     * swallowed.
     */
    public static void showLongToast(String message) {
        try {
            showLongToast(AppManager.getInstance().getTopActivity(),
                          message);
        } catch(Exception exception) {
        }
    }

    /**
     * Returns the single instance held by NotifierHolder.
     */
    public static Notifier getInstance() {
        return NotifierHolder.instance;
    }

    Notifier() {
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Same as the long variant but with a short duration.
     */
    public static void showShortToast(String message) {
        try {
            showShortToast(AppManager.getInstance().getTopActivity(),
                           message);
        } catch(Exception exception) {
        }
    }

    /**
     * Uses the application's icon and label resource as icon and title.
     */
    public void showExitDialog(Context cxt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cxt);
        builder.setIcon(cxt.getApplicationInfo().icon);
        builder.setTitle(cxt.getApplicationInfo().labelRes);
        builder.setMessage(StringDecoders.decodeReordered(
            (byte)20,
            new byte[] {}, 
            new byte[] {}));
        // Back presses and outside taps cannot dismiss it, so the user must choose one of the two
        // buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(StringDecoders.decodeReordered(
            (byte)20, 
            new byte[] {}, 
            new byte[] {}),
            new CancelClickListener(this));
        builder.setPositiveButton(StringDecoders.decodeTrailing(
            new byte[] {}, 
            new byte[] {}, 
            (byte)20), 
            new ExitClickListener(this, cxt));
        builder.create();
        builder.show();
    }
}
