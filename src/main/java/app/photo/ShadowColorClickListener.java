package app.photo;

import android.view.View;

import com.belvalor.firetextphoto.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens the colour dialog for the shadow colour, seeded with secondaryColor; the choice goes to
 * applyColor mode 2.
 */
public class ShadowColorClickListener implements View.OnClickListener {
    public final Text_Activity activity;


    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(activity, activity.secondaryColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // The dialog's picked colour becomes the shadow colour.
                activity.applyColor(color, 2);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }

    public ShadowColorClickListener(Text_Activity activity) {
        this.activity = activity;
    }
}
