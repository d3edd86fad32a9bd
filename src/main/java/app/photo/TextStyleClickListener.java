package app.photo;

import android.view.View;

import com.belvalor.firetextphoto.Text_Activity;

import g.a.g_2;

/**
 * Opens the colour dialog seeded with primaryColor; the choice goes to applyColor mode 1.
 */
public class TextStyleClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    @Override
    public void onClick(View view) {
        new g_2(activity, activity.primaryColor, new g_2.a_2() {
            @Override
            public void a(g_2 dialog, int style) {
                // Receives the picked colour int from the dialog.
                activity.applyColor(style, 1);
            }

            @Override
            public void b(g_2 dialog) {
            }
        }).a.show();
    }

    public TextStyleClickListener(Text_Activity text_Activity) {
        this.activity = text_Activity;
    }
}
