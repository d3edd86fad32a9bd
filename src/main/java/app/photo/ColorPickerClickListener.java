/*
 * Opens an AmbilWarnaDialog starting at the activity's current backgroundColor. On OK the chosen
 * colour replaces any image background; cancel leaves everything unchanged.
 */
package app.photo;

import android.view.View;

import com.belvalor.firetextphoto.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickerClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(this.activity, this.activity.backgroundColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                activity.backgroundName = "0";
                activity.backgroundColor = color;
                // The bitmap is cleared first so that an image drawn over the view does not hide
                // the plain colour set as its background.
                activity.backgroundView.setImageBitmap(null);
                activity.backgroundView.setBackgroundColor(activity.backgroundColor);
                activity.backgroundView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }

    public ColorPickerClickListener(Text_Activity activity) {
        this.activity = activity;
    }
}
