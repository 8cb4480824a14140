/*
 * Drives text input views layered over a DelayedFrameLayout, addressed by integer ids. The
 * constructor must run first: it stores the host and the current activity in static fields and
 * starts the empty id-to-view map that the other methods read. Most static methods wrap their
 * arguments in a task and hand it to runOnUiThread, so view work happens on the main thread in
 * posting order. fileMetaSign also allocates the ids. The keyboard helpers check the thread
 * themselves, and three native functions are reached through public wrappers.
 */
package evreLix.popIllinois.deleInitialization;

import android.os.Looper;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

public class macroIco {
    /**
     * Next view id to hand out. It starts at 0 and is not reset by the constructor, so ids keep
     * growing across hosts.
     */
    private static int counter;
    /**
     * Multiplier for scaleSize; this class never changes its starting value of 5.
     */
    private static float density = 5;
    static coSpeDelegation activity;
    static DelayedFrameLayout host;
    static SparseArray<StyledTextView> views;
    static final String logTag = macroIco.class.getSimpleName();

    public macroIco(DelayedFrameLayout host) {
        macroIco.host = host;
        macroIco.activity = (coSpeDelegation) coSpeDelegation.getCurrentActivity();
        views = new SparseArray<>();
    }

    /**
     * Must run on the main thread; from any other thread it logs and does nothing. An id with no
     * view is also ignored.
     */
    static void showViewKeyboard(int id) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FileLogger.info(logTag, StringDecryptor.decodeWithSeedFirst(new byte[0], (byte) 15, new byte[0]));
            return;
        }
        InputMethodManager imm = coSpeDelegation.getCurrentActivity().getSystemService(InputMethodManager.class);
        StyledTextView view = views.get(id);
        if (view != null) {
            // Focus goes to the view before showSoftInput so the keyboard attaches to it. The GL
            // surface is flagged as keyboard-active only afterwards.
            view.requestFocus();
            activity.getGlSurface().requestLayout();
            imm.showSoftInput(view, 0);
            activity.getGlSurface().setKeyboardActive(true);
        }
    }

    public static void braceMemberwiseSequential(int id, int alignment) {
        activity.runOnUiThread(new AlignmentTask(id, alignment));
    }

    public static void busModeling(int id) {
        activity.runOnUiThread(new HideKeyboardTask(id));
    }

    public static void comStat(int id, int maxLength) {
        activity.runOnUiThread(new LengthLimitTask(id, maxLength));
    }

    public static void defaultFlaProcedure(int id) {
        activity.runOnUiThread(new ShowViewTask(id));
    }

    public static void defaultModifier(int id, String text) {
        activity.runOnUiThread(new SetTextTask(id, text));
    }

    public static void faciRad(int id, int value) {
        activity.runOnUiThread(new InputFlagTask(id, value));
    }

    // returns the id handed to the posted task, then advances the counter
    public static int fileMetaSign(int left, int top, int width, int height, float scale) {
        activity.runOnUiThread(new InputViewCreator(scale, left, top, width, height, counter));
        return counter++;
    }

    public static void callConstHeap(int count, String value) {
        constHeap(count, value);
    }

    public static void forwCopyOverloaded(int id, String hint) {
        activity.runOnUiThread(new SetHintTask(id, hint));
    }

    public static void infrastructureMem(int id) {
        activity.runOnUiThread(new ViewRemover(id));
    }

    /**
     * The task constructor takes alpha first, so the channels are reordered here from the red,
     * green, blue, alpha order callers use.
     */
    public static void loaPare(int id, int red, int green, int blue, int alpha) {
        activity.runOnUiThread(new TextColorTask(id, alpha, red, green, blue));
    }

    /**
     * Scales, then truncates toward zero: with density 5, a size of 12.5 gives 62.5 and then 62.
     */
    public static int scaleSize(float size) {
        return (int) (density * size);
    }

    public static void overloadedScheme(int id, int value) {
        activity.runOnUiThread(new ReturnTypeTask(id, value));
    }

    public static void parBi(int id, int value) {
        activity.runOnUiThread(new InputModeTask(id, value));
    }

    public static void rankMacr(int id, String fontName, float fontSize) {
        activity.runOnUiThread(new FontTask(id, fontName, fontSize));
    }

    public static void scContextPartial(int id, boolean visible) {
        activity.runOnUiThread(new VisibilityTask(id, visible));
    }

    /**
     * Same alpha-first reordering as loaPare, applied to the hint color.
     */
    public static void schemeOperatorQueue(int id, int red, int green, int blue, int alpha) {
        activity.runOnUiThread(new HintColorRunnable(id, alpha, red, green, blue));
    }

    public static void seLis(int id, int left, int top, int width, int height) {
        activity.runOnUiThread(new ViewLayoutUpdater(id, left, top, width, height));
    }

    static void hideViewKeyboard(int id) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FileLogger.info(logTag,
                    StringDecryptor.decodeWithSeedLast(new byte[0], new byte[0], (byte) 15));
            return;
        }

        InputMethodManager imm = coSpeDelegation.getCurrentActivity().getSystemService(InputMethodManager.class);
        StyledTextView view = views.get(id);
        if (null == view) {
            return;
        }
        // The keyboard is dismissed by the view's window token. The GL surface is then marked
        // keyboard-inactive and takes focus back, and immersive mode is applied again.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        activity.getGlSurface().setKeyboardActive(false);
        activity.getGlSurface().requestFocus();
        activity.applyImmersiveMode();
    }

    /**
     * Forwards unchanged to the native function, where the first argument arrives as its padding
     * parameter.
     */
    public static void callCharacterOver(int i, String text, int color) {
        characterOverPl(i, text, color);
    }

    public static void callClassSubtype(int padding) {
        classSubtype(padding);
    }

    private static native void characterOverPl(int padding, String text, int color);

    private static native void classSubtype(int padding);

    private static native void constHeap(int count, String value);
}
