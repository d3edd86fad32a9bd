/*
 * Opens an AmbilWarnaDialog starting at activity.secondaryColor. OK passes the picked colour to
 * applyColor in mode 2, the mode ShadowColorItemListener also uses; cancel changes nothing.
 */
package app.photo;

import android.view.View;

import com.belvalor.firetextphoto.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ShadowColorClickListener implements View.OnClickListener {
    public final Text_Activity activity;


    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(activity, activity.secondaryColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                activity.applyColor(color, 2);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }

    public ShadowColorClickListener(Text_Activity text_Activity) {
        this.activity = text_Activity;
    }
}
