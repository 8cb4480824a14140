package evreLix.popIllinois.deleInitialization;

import android.os.Looper;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

public class macroIco {
    private static int counter;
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

    static void showViewKeyboard(int id) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FileLogger.info(logTag, StringDecryptor.decodeWithSeedFirst(new byte[0], (byte) 15, new byte[0]));
            return;
        }
        InputMethodManager imm = coSpeDelegation.getCurrentActivity().getSystemService(InputMethodManager.class);
        StyledTextView view = views.get(id);
        if (view != null) {
            view.requestFocus();
            activity.getGlSurface().requestLayout();
            imm.showSoftInput(view, 0);
            activity.getGlSurface().setKeyboardActive(true);
        }
    }

    public static void braceMemberwiseSequential(int id, int padding) {
        activity.runOnUiThread(new AlignmentTask(id, padding));
    }

    public static void busModeling(int color) {
        activity.runOnUiThread(new HideKeyboardTask(color));
    }

    public static void comStat(int id, int comStat) {
        activity.runOnUiThread(new LengthLimitTask(id, comStat));
    }

    public static void defaultFlaProcedure(int count) {
        activity.runOnUiThread(new ShowViewTask(count));
    }

    public static void defaultModifier(int id, String appendText) {
        activity.runOnUiThread(new SetTextTask(id, appendText));
    }

    public static void faciRad(int id, int font) {
        activity.runOnUiThread(new MaxLengthTask(id, font));
    }

    // returns the id handed to the posted task, then advances the counter
    public static int fileMetaSign(int styleId, int width, int height, int maxLines, float static_padding) {
        activity.runOnUiThread(new InputViewCreator(static_padding, styleId, width, height, maxLines, counter));
        return counter++;
    }

    public static void callConstHeap(int count, String value) {
        constHeap(count, value);
    }

    public static void forwCopyOverloaded(int count, String globalRef) {
        activity.runOnUiThread(new SetHintTask(count, globalRef));
    }

    public static void infrastructureMem(int count) {
        activity.runOnUiThread(new ViewRemover(count));
    }

    public static void loaPare(int compStyle, int id, int vPadding, int hPadding, int align) {
        activity.runOnUiThread(new TextColorTask(compStyle, align, id, vPadding, hPadding));
    }

    public static int scaleSize(float size) {
        return (int) (density * size);
    }

    public static void overloadedScheme(int count, int signalID) {
        activity.runOnUiThread(new HintPaddingTask(count, signalID));
    }

    public static void parBi(int count, int id) {
        activity.runOnUiThread(new MinLinesTask(count, id));
    }

    public static void rankMacr(int count, String text, float size) {
        activity.runOnUiThread(new FontTask(count, text, size));
    }

    public static void scContextPartial(int count, boolean value) {
        activity.runOnUiThread(new VisibilityTask(count, value));
    }

    public static void schemeOperatorQueue(int compStyle, int parentId, int vPadding, int hPadding, int color) {
        activity.runOnUiThread(new HintColorRunnable(compStyle, color, parentId, vPadding, hPadding));
    }

    public static void seLis(int left, int top, int right, int bottom, int align) {
        activity.runOnUiThread(new ViewLayoutUpdater(left, top, right, bottom, align));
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
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        activity.getGlSurface().setKeyboardActive(false);
        activity.getGlSurface().requestFocus();
        activity.applyImmersiveMode();
    }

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
