/*
 * Confirm handler that dismisses the dialog and broadcasts "ACTION_CLOSE", so each registered
 * BaseActivity receiver finishes its screen, then finishes Main_Activity itself.
 */
package app.photo;

import android.content.DialogInterface;
import android.content.Intent;

import com.belvalor.firetextphoto.Main_Activity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.activity.sendBroadcast(new Intent("ACTION_CLOSE"));
        this.activity.finish();
    }

    public ExitDialogListener(Main_Activity activity) {
        this.activity = activity;
    }
}
