package app.photo.editor.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A drawable item of the editor's strips; also converts dp to pixels and holds the photo being
 * edited.
 */
public class DensityUtils {
    /** The cropped photo that Main_Activity hands to the editors. */
    public static Bitmap bitmap;
    public int drawableRes;

    public DensityUtils(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
