package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class SphereRotationTouchListener
        extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, DeviceOrientationListener {

    public final SphericalRenderer renderer;
    public final float sensitivity;
    public final GestureDetector gestureDetector;
    /**
     * Written by onOrientationChange() and read by onScroll. Volatile makes each new value visible to the reading
     * thread. Starts at PI.
     */
    public volatile float angle = (float) Math.PI;

    public final PointF lastTouch = new PointF();
    public final PointF rotation = new PointF();

    public SphereRotationTouchListener(Context context, SphericalRenderer renderer) {
        this.renderer = renderer;
        this.sensitivity = 25.0F;
        this.gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastTouch.set(e.getX(), e.getY());
        // Returning true claims the gesture, so GestureDetector goes on to deliver scroll events.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Deltas come from lastTouch, not distanceX, and are divided by 25, so a 50 px drag moves
        // 2 units.
        float deltaX = (e2.getX() - lastTouch.x) / sensitivity;
        float deltaY = (e2.getY() - lastTouch.y) / sensitivity;

        lastTouch.set(e2.getX(), e2.getY());

        float angleRad = angle;
        float cos = (float) Math.cos(angleRad);
        float sin = (float) Math.sin(angleRad);

        // The drag vector is rotated by angle so its horizontal and vertical parts follow the
        // stored orientation.
        rotation.x -= deltaX * cos - deltaY * sin;

        // Clamp pitch to prevent over-rotation
        rotation.y += deltaX * sin + deltaY * cos;
        // Pitch is held to [-45, 45], while rotation.x has no bound.
        rotation.y = Math.max(-45f, Math.min(45f, rotation.y));

        // Update renderer rotation matrices
        synchronized (renderer) {
            // touchPitch and both matrices are written while holding the renderer's monitor.
            renderer.touchPitch = rotation.y;
            // The pitch axis (cos deviceRoll, sin deviceRoll, 0) follows renderer.deviceRoll.
            Matrix.setRotateM(renderer.touchPitchMatrix, 0, -rotation.y,
                    (float) Math.cos(renderer.deviceRoll),
                    (float) Math.sin(renderer.deviceRoll), 0f);
            Matrix.setRotateM(renderer.touchYawMatrix, 0, -rotation.x, 0f, 1f, 0f);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return renderer.clickTarget.performClick();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    // Orientation callback: stores the negated angle
    @Override
    public final void onOrientationChange(float[] unused, float angle) {
        // Stored negated, so onScroll rotates against the reported angle.
        this.angle = -angle;
    }
}
