package app.photo.editor.filter;

/**
 * One filter of the editor's strip: its thumbnail and name.
 */
public class FilterItem {
    /**
     * A drawable resource id, passed to setImageResource.
     */
    public final int thumbnail;
    public final String name;

    public FilterItem(int thumbnail, String name) {
        this.thumbnail = thumbnail;
        this.name = name;
    }
}
