/*
 * Dialog handler that opens the store details URL and then stores pref_app_rate as false in
 * AppPrefs, creating the shared AppPrefs.instance on first use.
 */
package app.photo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belvalor.firetextphoto.Main_Activity;

public class RateAppListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp")));
        Context appContext = this.activity.getApplicationContext();
        AppPrefs appPrefs = AppPrefs.instance;
        // Both branches write the same flag; this one first creates the shared instance from the
        // application context.
        if (appPrefs == null) {
            AppPrefs.instance = new AppPrefs(appContext);
            // commit() writes synchronously on the calling thread before the handler returns.
            AppPrefs.instance.prefs.edit().putBoolean("pref_app_rate", false).commit();
            return;
        }
        appPrefs.prefs.edit().putBoolean("pref_app_rate", false).commit();
    }

    public RateAppListener(Main_Activity activity) {
        this.activity = activity;
    }
}
