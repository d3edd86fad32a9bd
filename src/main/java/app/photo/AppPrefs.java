/*
 * Opens the private "app_prefs" SharedPreferences; the static instance slot stays null until a
 * caller such as RateAppListener creates it.
 */
package app.photo;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static AppPrefs instance = null;
    public SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }
}
