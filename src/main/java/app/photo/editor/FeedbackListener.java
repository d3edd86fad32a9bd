/*
 * Dialog button handler that starts an email draft with the app's name as its subject, or shows a
 * toast when no app can take it.
 */
package app.photo.editor;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belvalor.firetextphoto.Main_Activity;
import com.belvalor.firetextphoto.R;

/**
 * Feedback button: opens an email about the app.
 */
public class FeedbackListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_SENDTO with a bare mailto: URI matches only apps that handle the mailto scheme,
        // and leaves the recipient for the user to fill in.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // startActivity throws ActivityNotFoundException when no installed app handles mailto:, so
        // the catch keeps the click from crashing the activity.
        try {
            activity.startActivity(email);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), " unable to find email app", Toast.LENGTH_LONG).show();
        }
    }

    public FeedbackListener(Main_Activity activity) {
        this.activity = activity;
    }
}
