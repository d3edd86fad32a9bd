/*
 * Custom view for one image sticker. setComponentInfo loads the drawable named by the info's
 * resource id and copies the info's size, position and rotation into the view. onDraw stretches
 * the drawable over the view and adds a white outline while the sticker is selected. Drags move
 * the view and write the new position back into the same ComponentInfo object, so whoever holds
 * that object sees where the sticker is now.
 */
package app.photo.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.photo.component.ComponentInfo;

/**
 * An image sticker on the photo: draws its ComponentInfo's drawable at its place, size and
 * rotation; a touch selects it and a drag moves it.
 */
public class StickerView extends View {
    public interface Listener {
        void onTouchDown(View view);

        void onTouchUp(View view);

        void onStickerUpdated(View view, String stickerName);

        void onStickerDeselected();
    }

    /**
     * Told when a touch starts and ends; when null, touches still select and move the sticker.
     */
    public Listener listener;
    /**
     * Shared with the caller, not copied: drags change its posX and posY directly.
     */
    private ComponentInfo info;
    private Drawable drawable;
    public boolean borderVisible;
    /**
     * Raw screen coordinates of the previous touch event, used to turn each move into a delta.
     */
    private float lastX, lastY;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.WHITE);
    }

    public void setComponentInfo(ComponentInfo info) {
        this.info = info;
        // Must run before the first draw, since onDraw draws this drawable directly.
        drawable = getContext().getDrawable(info.resId);
        // Existing params are reused when the view already has a parent, which keeps the parent's
        // params type; otherwise plain ViewGroup params are made.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(info.width, info.height);
        }
        params.width = info.width;
        params.height = info.height;
        setLayoutParams(params);
        setX(info.posX);
        setY(info.posY);
        setRotation(info.rotation);
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are reset on each draw so the drawable follows the view's current size.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        if (borderVisible) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves while it is dragged;
                // view-relative coordinates would shift under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (listener != null) {
                    listener.onTouchDown(this);
                }
                // A touch only turns the border on; it is turned off from outside through
                // setBorderVisibility.
                setBorderVisibility(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta from the previous event: a move from raw x 400 to 412 adds 12 to posX.
                info.posX += event.getRawX() - lastX;
                info.posY += event.getRawY() - lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                setX(info.posX);
                setY(info.posY);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp(this);
                }
                break;
        }
        // Consumes every event so that the rest of the gesture comes to this view.
        return true;
    }
}
