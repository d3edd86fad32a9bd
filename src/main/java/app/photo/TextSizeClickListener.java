package app.photo;

import android.view.View;

import com.belvalor.firetextphoto.Text_Activity;

import g.a.g_2;

/**
 * Opens the colour dialog seeded with secondaryColor; the chosen value goes to applyColor mode 2.
 */
public class TextSizeClickListener implements View.OnClickListener {
    public final Text_Activity activity;


    @Override
    public void onClick(View view) {
        new g_2(activity, activity.secondaryColor, new g_2.a_2() {
            @Override
            public void a(g_2 dialog, int textSize) {
                // The value is the dialog's picked colour int.
                activity.applyColor(textSize, 2);
            }

            @Override
            public void b(g_2 dialog) {
            }
        }).a.show();
    }

    public TextSizeClickListener(Text_Activity text_Activity) {
        this.activity = text_Activity;
    }
}
