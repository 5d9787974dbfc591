/*
 * Turns a view in 3D as an Animation. initialize creates the Camera, and applyTransformation then
 * rebuilds the frame's matrix from the interpolated angle and depth, so it relies on initialize
 * having run first.
 */
package app.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view in 3D about (centerX, centerY) from fromDegrees to toDegrees, about the Y axis
 * (rotateY) or the X axis, while moving it away to depthZ (reverse) or back from depthZ to the plane.
 */
public class LogoRotateAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final float centerX;
    public final float centerY;
    public final float depthZ;
    public final boolean reverse;
    public final boolean rotateY;
    public final float density;
    public Camera camera;

    public LogoRotateAnimation(Context context, float fromDegrees, float toDegrees, float centerX, float centerY,
                               float depthZ, boolean reverse, boolean rotateY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
        this.rotateY = rotateY;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle moves linearly with the interpolated time, e.g. from 0 to 90 at time 0.5 gives
        // 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        // Saving and restoring around the camera steps makes each frame start from the untouched
        // camera instead of adding to the previous frame's turn.
        camera.save();
        // With reverse the view moves from the plane at time 0 to depthZ at time 1; otherwise it
        // starts at depthZ and comes back to 0.
        camera.translate(0.0f, 0.0f, reverse ? depthZ * interpolatedTime : depthZ * (1.0f - interpolatedTime));
        if (rotateY) {
            camera.rotateY(degrees);
        } else {
            camera.rotateX(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // Scale the perspective terms to the screen density, so the turn looks alike on every screen.
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MPERSP_0] /= density;
        values[Matrix.MPERSP_1] /= density;
        matrix.setValues(values);
        // Moving the centre to the origin before the camera matrix and back after it makes the
        // turn pivot on (centerX, centerY) instead of the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
