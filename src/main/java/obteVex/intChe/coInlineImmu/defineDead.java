/*
 * Most public entry points fetch programmerExport's current activity and, if there is one, post a
 * Runnable such as DialogShower, MessageSetter or SetInputTextRunnable to its UI thread, carrying
 * the given string; with no activity they return silently. Shared static state includes a builder
 * created only once, a first-show flag, and the input view whose text restrictionMutableIteration
 * reads back. scheduleAttach and dePattern instead hand work to programmerExport.post, and
 * scheduleAttach's path ends in the native attEqualBan call.
 */
package obteVex.intChe.coInlineImmu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

public class defineDead {

    /**
     * This flag starts true and is cleared by initBuilder, so the builder is created at most once
     * for the life of the class and is bound to whichever activity was current at that time.
     */
    static boolean firstShow = true;
    static AlertDialog.Builder dialogBuilder;

    /**
     * The value is cast to EditText when read, so whatever is stored here must be one.
     */
    static View inputView;
    static int count = 0;

    @SuppressLint("NamingConventionWarning")
    native static void attEqualBan(int depth, int count);

    public static void relAssertPrime(){
        Activity activity = programmerExport.getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new DialogShower());
    }

    /**
     * Only true does anything: it drops the current input view and schedules a new one through
     * resetInputView.
     */
    public static void resolutionCont(boolean isAdd) {
        if(true == isAdd) {
            FileLogger.debug(defineDead.class.getName(), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -8, new byte[] {}) + isAdd);
            inputView = null;
            resetInputView();
        }
    }

    public static String restrictionMutableIteration() {
        String value = "";
        // Returns "" until an input view exists; the read is not posted to the UI thread, so it
        // runs on the caller's thread.
        if (null != inputView) {
            value = ((EditText) inputView).getText().toString();
            FileLogger.debug(defineDead.class.getName(), StringDecoder.decodeWithSeedLead((byte) -8, new byte[] {}, new byte[] {}) + value);
        }
        return value;
    }

    public static void bracketDirectory(final String title) {
        Activity activity = programmerExport.getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new DialogTextSetter(title));
    }

    public static void specificationIntegrateComm(final String msg) {
        Activity activity = programmerExport.getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new NeutralButtonRunnable(msg));
    }

    public static void overExplicitIcon(final String msg) {
        Activity activity = programmerExport.getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new MessageSetter(msg));
    }

    public static void menuByte(final String text) {
        Activity activity = programmerExport.getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new NegativeButtonSetter(text));
    }

    public static void relationalDy(final String text) {
        Activity activity = programmerExport.getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new PositiveButtonRunnable(text));
    }

    public static void literalNative(final String hint) {
        Activity activity = programmerExport.getActivity();
        if (null == activity) {
            return;
        }
        // Both calls go through runOnUiThread from the same thread, so EditTextSetter runs before
        // SetInputTextRunnable, whether they run at once or are queued.
        if (null == inputView) {
            resetInputView();
        }
        activity.runOnUiThread(new SetInputTextRunnable(hint));
    }

    static void scheduleAttach(final int depth, final int count) {
        FileLogger.debug(defineDead.class.getName(),  StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -8, new byte[] {}) + depth + StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -8) + count);
        programmerExport.post(new AttachRunnable(depth, count));
    }


    public static void dePattern(final int delayTime) {
        programmerExport.post(new DelayRunnable(delayTime));
    }

    static void initDialog(){
        initBuilder();
    }

    private static void initBuilder(){
        // Later calls return early, so the builder made for an earlier activity is kept even if
        // the current activity changes.
        if(!firstShow) {
            return;
        }
        FileLogger.debug(defineDead.class.getName(), StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -8));
        AlertDialog.Builder builder = new AlertDialog.Builder(programmerExport.getActivity());
        dialogBuilder = builder;
        firstShow = false;
        builder.setCancelable(false);
    }

    private static void resetInputView() {
        Activity activity = programmerExport.getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new EditTextSetter());
    }
}
