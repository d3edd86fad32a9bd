package app.photo.component;

/**
 * Position, size, rotation and image of a sticker on the photo.
 */
public class ComponentInfo {
    public float posX;
    public float posY;
    public int width;
    public int height;
    public float rotation;
    /**
     * This must name a drawable, because StickerView loads it with getDrawable.
     */
    public int resId;
    public String type;
}
