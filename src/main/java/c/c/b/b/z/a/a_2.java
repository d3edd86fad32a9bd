/*
 * Returns a context carrying the materialThemeOverlay named by a view's attributes or default
 * style, layered with any android:theme or app:theme set in those attributes; p passes the result
 * to its superclass constructor. If no overlay is set, or the context is already a
 * ContextThemeWrapper using that overlay, the given context comes back unchanged.
 */
package c.c.b.b.z.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.belvalor.firetextphoto.R;

public class a_2 {

    // android:theme and app:theme
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    // materialThemeOverlay
    public static final int[] OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    public static Context wrap(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlay = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // This check keeps a context that already carries this overlay from being wrapped a second
        // time.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;
        if (themeOverlay != 0 && !alreadyWrapped) {
            ContextThemeWrapper wrapped = new ContextThemeWrapper(context, themeOverlay);

            // The view's own theme is applied on top of the overlay
            TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int theme = themeArray.getResourceId(0, 0);
            int defaultTheme = themeArray.getResourceId(1, 0);
            themeArray.recycle();

            // android:theme at index 0 wins; app:theme is used only when it is absent, and if both
            // are absent no style is applied.
            if (theme == 0) {
                theme = defaultTheme;
            }
            if (theme != 0) {
                wrapped.getTheme().applyStyle(theme, true);
            }
            return wrapped;
        }
        return context;
    }
}
