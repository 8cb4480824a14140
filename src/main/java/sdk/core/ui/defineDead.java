/*
 * Static front end for one shared dialog: each public show or set method fetches the current
 * activity from programmerExport, returns silently when it is null, and otherwise queues a task on
 * the UI thread that sets the title, message, buttons or input hint, or shows the dialog. The
 * builder, the lazily created input view and the error code live in package-visible static fields.
 * Codes leave through programmerExport.postTask, either alone or as an error and code pair, and a
 * native method takes a code and data pair.
 */
package sdk.core.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

public class defineDead {
    static AlertDialog.Builder dialogBuilder;
    /**
     * Cleared by the first createDialog call so that later calls keep the same builder.
     */
    static boolean          firstRun   = true;
    static View              inputView;
    /**
     * Read by CancelHandler, which reports it paired with the code 2.
     */
    static int               errorCode;

    public static void showStatusText(final String text) {
        final Activity activity = programmerExport.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new StatusTextTask(text));
    }

    @SuppressLint("NamingConventionWarning")
    static native void attEqualBan(int code, int data);

    public static void postCode(int code) {
        programmerExport.postTask(new CodeTask(code));
    }

    /**
     * Logs the pair before posting it as a CodePairTask through programmerExport.postTask.
     */
    static void reportCodePair(int error, int code) {
        LogManager.logDebug(defineDead.class.getName(), StringDecoders.decode(new byte[]{}, (byte) -40, new byte[]{}) + String.valueOf(error) + StringDecoders.decodeText(new byte[]{}, new byte[]{}, (byte) -40) + String.valueOf(code));
        programmerExport.postTask(new CodePairTask(error, code));
    }

    public static void showInputField(final String hint) {
        final Activity activity = programmerExport.getActivity();
        if (activity == null) return;

        // The input view is built lazily on first use
        if (null == inputView) {
            showSetupDialog();
        }

        activity.runOnUiThread(new InputHintTask(hint));
    }

    static void ensureDialog() {
        createDialog();
    }

    public static void showNegativeMessage(final String message) {
        final Activity activity = programmerExport.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new DialogNegativeTask(message));
    }

    public static void showMessage(final String message) {
        final Activity activity = programmerExport.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new DialogMessageTask(message));
    }

    public static void showDialog() {
        final Activity activity = programmerExport.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new DialogShowTask());
    }

    public static void setPositiveLabel(final String label) {
        final Activity activity = programmerExport.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new PositiveButtonTask(label));
    }

    public static void resetInputView(boolean onlyInitval) {
        // A false argument does nothing; true drops the current input view and queues the creation
        // of a new one.
        if (true == onlyInitval) {
            LogManager.logDebug(defineDead.class.getName(), StringDecoders.decodeText(new byte[]{}, new byte[]{}, (byte) -40) + onlyInitval);
            inputView = null;
            showSetupDialog();
        }
    }

    public static String getInputText() {
        String inputStr = "";
        // Returns an empty string until an input view exists; the cast expects that view to be an
        // EditText.
        if (null != inputView) {
            EditText editText = (EditText) inputView;
            inputStr = editText.getText().toString();
            LogManager.logDebug(defineDead.class.getName(), StringDecoders.decodeText(new byte[]{}, new byte[]{}, (byte) -40) + inputStr);
        }
        return inputStr;


    }

    private static void createDialog() {
        // Only the first call builds; later ones keep the existing builder even if the current
        // activity has changed since.
        if (!firstRun) return;
        LogManager.logDebug(defineDead.class.getName(), StringDecoders.decodeString((byte) -40, new byte[]{}, new byte[]{}));

        Activity activity = programmerExport.getActivity();
        dialogBuilder = new AlertDialog.Builder(activity);

        firstRun = false;

        dialogBuilder.setCancelable(false);
    }

    public static void setTitle(final String title) {
        final Activity activity = programmerExport.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new TitleUpdater(title));
    }

    private static void showSetupDialog() {
        final Activity activity = programmerExport.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new InputFieldCreateTask());
    }
}
