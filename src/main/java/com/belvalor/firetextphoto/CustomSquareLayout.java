/*
 * Sizes itself from its width. The height is the width times heightRatio, which is read from the
 * XML attributes and defaults to 1, and maxHeight can cap it. At layout time, any child that asks
 * for MATCH_PARENT height is pinned to the frame's height.
 */
package com.belvalor.firetextphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CustomSquareLayout extends FrameLayout {
    public int maxHeight = -1;
    public float heightRatio;

    public CustomSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        heightRatio = attrs.getAttributeFloatValue(null, "heightRatio", 1);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            final View v = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            // A MATCH_PARENT height is replaced with this frame's pixel height, and
            // the change sticks for later layouts.
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                layoutParams.height = b - t;
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, so the children are measured against the original specs. Only this
        // frame's own size is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The result is rounded up. Width 1080 with heightRatio 0.75 gives 810, and width 1000
        // with 0.3333 gives 334.
        int height = (int) Math.ceil(width * heightRatio);

        // A maxHeight of -1 means no cap.
        if (maxHeight != -1 && height > maxHeight) {
            height = maxHeight;
        }

        setMeasuredDimension(width, height);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
