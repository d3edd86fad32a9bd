/*
 * Holds one static int shared across the app, pendingIndex, which is 0 until assigned.
 */
package app.photo;

public class Constants {
    public static int pendingIndex;
}
