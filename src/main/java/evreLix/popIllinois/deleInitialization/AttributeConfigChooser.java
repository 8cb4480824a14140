/*
 * Picks an OpenGL ES 2 EGL config from six requested buffer sizes. When no config matches, it
 * falls back to any config that can render ES 2.
 */
package evreLix.popIllinois.deleInitialization;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks the EGL config the game asks for: red, green, blue, alpha, depth and stencil sizes.
 */
class AttributeConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Needs at least six entries, read as red, green, blue, alpha, depth and stencil. With fewer,
     * chooseConfig throws ArrayIndexOutOfBoundsException.
     */
    private final int[] attributes;

    AttributeConfigChooser(int[] attributes) {
        this.attributes = attributes;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // EGL treats these sizes as minimums, so the returned config may have larger buffers than
        // asked for.
        int[] wanted = new int[]{
                EGL10.EGL_RED_SIZE, attributes[0],
                EGL10.EGL_GREEN_SIZE, attributes[1],
                EGL10.EGL_BLUE_SIZE, attributes[2],
                EGL10.EGL_ALPHA_SIZE, attributes[3],
                EGL10.EGL_DEPTH_SIZE, attributes[4],
                EGL10.EGL_STENCIL_SIZE, attributes[5],
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE};
        // Only one config is requested, and count[0] tells whether eglChooseConfig found any.
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (egl.eglChooseConfig(display, wanted, configs, 1, count) && count[0] > 0) {
            return configs[0];
        }
        // Drops every size requirement, so any ES 2-capable config will do.
        int[] fallback = new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
        if (egl.eglChooseConfig(display, fallback, configs, 1, count) && count[0] > 0) {
            return configs[0];
        }
        // Returns null only when both queries fail.
        return null;
    }
}
