/*
 * Opens an AmbilWarnaDialog starting at activity.primaryColor. OK sends the chosen colour to
 * applyColor in mode 1, the mode TextColorItemListener also uses; cancel does nothing.
 */
package app.photo;

import android.view.View;

import com.belvalor.firetextphoto.Text_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextColorClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(activity, activity.primaryColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                activity.applyColor(color, 1);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }

    public TextColorClickListener(Text_Activity text_Activity) {
        this.activity = text_Activity;
    }
}
