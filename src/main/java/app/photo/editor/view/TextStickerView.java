/*
 * Custom view for one text sticker. setTextInfo copies the font, colours, shadow, size, position
 * and rotation from a TextInfo. onDraw paints the background, then the text lines fitted into the
 * box, then the selection border. Drags move the view and write the new place back into the same
 * TextInfo. A still tap on a sticker that was already selected before the touch calls onAddText,
 * so a first tap only selects and a second tap edits.
 */
package app.photo.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A text sticker on the photo: draws its TextInfo at its place, size and rotation; a touch selects
 * it, a drag moves it, and a tap on it while selected asks the listener to edit it.
 */
public class TextStickerView extends View {
    public interface Listener {
        void onAddText();

        void onTouchDown(View view);

        void onTouchUp(View view);
    }

    public Listener listener;
    private TextInfo info;
    public boolean borderVisible;
    /**
     * wasSelected records whether the border was on when the finger went down, and moved whether
     * any move had a non-zero delta; together they tell a still second tap from a select or a
     * drag.
     */
    private boolean wasSelected, moved;
    private float lastX, lastY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.WHITE);
    }

    public void setTextInfo(TextInfo info) {
        this.info = info;
        // An empty font name means the default typeface; any other name is an asset path to load.
        textPaint.setTypeface(info.fontName.isEmpty() ? Typeface.DEFAULT
                : Typeface.createFromAsset(getContext().getAssets(), info.fontName));
        textPaint.setColor(info.textColor);
        // textAlpha is a percentage: 50 gives 50 * 255 / 100 = 127 in integer math.
        textPaint.setAlpha(info.textAlpha * 255 / 100);
        // The shadow progress is the blur radius, with no offset, so the shadow is drawn as a glow
        // around the letters.
        textPaint.setShadowLayer(info.shadowProgress, 0, 0, info.shadowColor);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(info.width, info.height);
        }
        params.width = info.width;
        params.height = info.height;
        setLayoutParams(params);
        setX(info.x);
        setY(info.y);
        setRotation(info.rotation);
        invalidate();
    }

    public TextInfo getTextInfo() {
        return info;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // bgDrawable is a drawable resource name; getIdentifier returns 0 when no drawable has
        // that name, and then the plain bgColor fill is drawn instead.
        int bgRes = getResources().getIdentifier(info.bgDrawable, "drawable", getContext().getPackageName());
        if (bgRes != 0) {
            Drawable background = getContext().getDrawable(bgRes);
            background.setBounds(0, 0, width, height);
            // bgAlpha applies to either kind of background; 0 leaves it invisible.
            background.setAlpha(info.bgAlpha);
            background.draw(canvas);
        } else {
            backgroundPaint.setColor(info.bgColor);
            backgroundPaint.setAlpha(info.bgAlpha);
            canvas.drawRect(0, 0, width, height, backgroundPaint);
        }
        // The text size fits the lines into the box: each line gets an equal share of the height,
        // and the widest line is narrowed to the width.
        String[] lines = info.text.split("\n");
        // Starts at 80% of the height divided among the lines: a 200 px high box with 2 lines
        // starts at 80 px text size.
        textPaint.setTextSize(height * 0.8f / lines.length);
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        if (widest > width * 0.9f) {
            // Scales the size by a ratio so that the widest line becomes 90% of the width: with a
            // width of 300 and a widest line of 360 at 80 px, the size becomes 80 * 270 / 360 = 60
            // px.
            textPaint.setTextSize(textPaint.getTextSize() * width * 0.9f / widest);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        // Centres the block of lines vertically; ascent is negative, so subtracting it moves from
        // the top of the first line down to its baseline, which is where drawText draws.
        float top = (height - lineHeight * lines.length) / 2 - metrics.ascent;
        for (int i = 0; i < lines.length; i++) {
            // With centre alignment, x is the horizontal middle of every line.
            canvas.drawText(lines[i], width / 2f, top + i * lineHeight, textPaint);
        }
        if (borderVisible) {
            canvas.drawRect(0, 0, width, height, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Read before the border is turned on below, so it reflects the state from before
                // this touch.
                wasSelected = borderVisible;
                moved = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                // The editor edits the last child of its sticker layer, so the touched text goes
                // on top.
                bringToFront();
                if (listener != null) {
                    listener.onTouchDown(this);
                }
                setBorderVisibility(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // Kept across the whole gesture: one non-zero move is enough to block the edit on
                // release.
                moved |= dx != 0 || dy != 0;
                info.x += dx;
                info.y += dy;
                lastX = event.getRawX();
                lastY = event.getRawY();
                setX(info.x);
                setY(info.y);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp(this);
                    if (wasSelected && !moved) {
                        listener.onAddText();
                    }
                }
                break;
        }
        return true;
    }
}
