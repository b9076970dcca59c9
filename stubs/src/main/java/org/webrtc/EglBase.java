// Stand-in for WebRTC's org.webrtc.EglBase: the shared rendering context that renderers and
// capturers are given. Nothing is drawn here, so it holds no EGL display or surface.
package org.webrtc;

import android.opengl.EGL14;

public class EglBase {

    /** A context that other EglBase instances, renderers and capturers share. */
    public interface Context {
    }

    /** EGL attributes for a plain RGB888 OpenGL ES 2 configuration. */
    public static final int[] CONFIG_PLAIN = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
    };

    private final Context eglBaseContext;

    private EglBase(Context sharedContext) {
        // A base made with a shared context hands out that context, so both render alike.
        this.eglBaseContext = sharedContext != null ? sharedContext : new Context() {
        };
    }

    public static EglBase create(Context sharedContext, int[] configAttributes) {
        return new EglBase(sharedContext);
    }

    public Context getEglBaseContext() {
        return eglBaseContext;
    }
}
