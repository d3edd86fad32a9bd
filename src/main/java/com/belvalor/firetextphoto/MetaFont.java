/*
 * The font is applied only when attributes are passed, so a view constructed with null attrs keeps
 * the default typeface.
 */
package com.belvalor.firetextphoto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws its text with the bundled Roboto Medium font.
 */
public class MetaFont extends AppCompatTextView {

    public static final int[] ATTRS = new int[]{
            android.R.attr.textSize, // 0
            android.R.attr.text, // 1
            android.R.attr.textColor // 2
    };

    public MetaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, ATTRS);
            // createFromAsset loads a new Typeface from the assets on every construction; nothing
            // here caches it.
            Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "robotomedium.ttf");
            setTypeface(typeFace);

            arr.recycle();
        }
    }
}
