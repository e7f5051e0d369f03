/*
 * Moves SurfaceTexture frame callbacks onto a Handler's thread. onFrameAvailable only posts this
 * Runnable. run then calls updateTexImage on whatever texture is currently set.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class TextureFrameListener implements android.graphics.SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] CONFIG_ATTRIBUTES = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4,
            12344};
    public EGLDisplay display;
    public EGLSurface surface;
    public EGLContext context;
    public SurfaceTexture texture;
    public final int[] singleInt = new int[1];
    public final Handler handler;

    public TextureFrameListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only posts this object, so the texture update happens on the handler's thread instead of
        // in the callback.
        handler.post(this);
    }

    @Override
    public final void run() {
        // The field is read once into a local, so the null check and the update use the same
        // texture even if the field is reassigned in between.
        SurfaceTexture texture = this.texture;
        if (texture != null) {
            try {
                texture.updateTexImage();
            } catch (RuntimeException e) {
                // a failed update only skips this frame
            }
        }
    }
}
