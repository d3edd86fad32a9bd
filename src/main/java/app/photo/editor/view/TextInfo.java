package app.photo.editor.view;

/**
 * What a text sticker shows: its text, font, colours, shadow, background, place and rotation.
 */
public class TextInfo {
    public float x;
    public float y;
    public int width;
    public int height;
    public String text;
    public String fontName;
    public int textColor;
    /**
     * textAlpha is a percent (0..100). bgAlpha is used as it stands (0..255).
     */
    public int textAlpha;
    public int shadowColor;
    public int shadowProgress;
    public int bgColor;
    public String bgDrawable;
    public int bgAlpha;
    public float rotation;
}
