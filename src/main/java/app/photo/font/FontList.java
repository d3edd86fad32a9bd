package app.photo.font;

/**
 * The fonts offered for text, as paths in the assets.
 */
public class FontList {
    /**
     * Each entry is an asset path for Typeface.createFromAsset, so the file must exist in assets.
     */
    public String[] fontPaths = {
            "fonts/DejaVuSans.ttf",
            "fonts/DejaVuSans-Bold.ttf",
            "fonts/DejaVuSerif.ttf",
            "fonts/DejaVuSerif-Bold.ttf",
            "fonts/DejaVuSansMono.ttf",
            "fonts/Roboto-Italic.ttf"
    };
}
