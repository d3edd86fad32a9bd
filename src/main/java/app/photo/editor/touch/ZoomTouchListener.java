/*
 * Touch handler for an ImageView that pans the photo with one finger and pinch-zooms it with two,
 * by editing a Matrix and setting it as the view's image matrix after every event. Each gesture
 * starts from savedMatrix, a copy taken when a finger goes down. Each move rebuilds matrix from
 * that copy plus the whole offset or scale since then, so small steps don't accumulate rounding.
 * The mode field carries which gesture is active from one event to the next.
 */
package app.photo.editor.touch;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the photo with one finger and zooms it with two, through the image view's matrix.
 */
public class ZoomTouchListener implements View.OnTouchListener {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    /**
     * The matrix on screen; it is kept between gestures so a new gesture continues from where the
     * last one left the photo.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    /**
     * Finger distance when the second finger went down; the zoom scale is the current distance
     * divided by this.
     */
    private float oldDistance = 1f;
    private int mode = NONE;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first touch starts from the photo as it is shown.
                if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
                    // Copies the matrix that the previous scale type computed, so switching to
                    // MATRIX doesn't make the photo jump.
                    matrix.set(view.getImageMatrix());
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                }
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Fingers closer than 10 px are taken as one.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is measured from the down point and applied to the saved copy: a
                    // finger moving from (100,200) to (130,180) translates by (30,-20).
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    // Fingers that started 200 px apart and are now 300 px apart give a scale of
                    // 1.5 about the midpoint.
                    float scale = spacing(event) / oldDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
        }
        // The matrix is applied after every event, including those that don't change it.
        view.setImageMatrix(matrix);
        return true;
    }

    /**
     * Distance between pointers 0 and 1; it is only called while two fingers are down, because the
     * ZOOM mode ends on any finger lifting.
     */
    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
