package evreLix.popIllinois.deleInitialization;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Frame listener of the game's GL view. The drawing itself is the game's native code, which is not part
 * of this project; the Java side only tells it when the view resumes and when to draw again.
 */
public class globEnd implements GLSurfaceView.Renderer {
    private boolean resumed;
    private boolean redrawAsked;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        redrawAsked = false;
    }

    void dispatchResume() {
        resumed = true;
    }

    void refresh() {
        redrawAsked = true;
    }
}
