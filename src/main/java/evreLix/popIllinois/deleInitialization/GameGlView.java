package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The game's GL view: it renders through its frame listener and hands the game's work to the GL thread.
 */
public class GameGlView extends GLSurfaceView {
    private static GameGlView instance;
    private globEnd frameListener;
    private InlineEditText editText;
    private boolean optionEnabled = true;
    private boolean keyboardActive;

    public GameGlView(Context context) {
        super(context);
        instance = this;
        setEGLContextClientVersion(2);
        setFocusableInTouchMode(true);
    }

    /** Multi-touch on or off. */
    public void setOptionEnabled(boolean enabled) {
        optionEnabled = enabled;
    }

    public void setFrameListener(globEnd listener) {
        frameListener = listener;
        setRenderer(listener);
    }

    public void attachEditText(InlineEditText text) {
        editText = text;
        requestFocus();
    }

    /** While the keyboard of the input overlay is up, the view leaves touch and key events to it. */
    public void setKeyboardActive(boolean active) {
        keyboardActive = active;
    }

    static void updateOrientation(final float x, final float y, final float z, final long timestamp) {
        if (instance == null) {
            return;
        }
        instance.queueEvent(new Runnable() {
            @Override
            public void run() {
                performanceOptSe.direLocal(x, y, z, timestamp);
            }
        });
    }
}
