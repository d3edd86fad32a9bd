/*
 * Dialog button handler that asks the system for one permission for Main_Activity; the result
 * reaches that activity's onRequestPermissionsResult with the stored requestCode.
 */
package app.photo;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.belvalor.firetextphoto.Main_Activity;

public class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;
    public final String permission;
    public final int requestCode;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not checked, so any button wired to this listener triggers the request.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public PermissionRequestListener(Main_Activity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }
}
