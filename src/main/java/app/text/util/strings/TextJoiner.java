package app.text.util.strings;

/**
 * Joins the share text and the link, as the main screen's share does.
 */
public class TextJoiner {
    public static String join(String text, String link) {
        // No separator is added. text must end with any space or newline wanted.
        return text + link;
    }
}
