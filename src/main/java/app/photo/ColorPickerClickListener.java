package app.photo;

import android.view.View;

import com.belvalor.firetextphoto.Text_Activity;

import g.a.g_2;

/**
 * Opens a colour dialog for the text background, starting from the current colour.
 */
public class ColorPickerClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    @Override
    public void onClick(View view) {
        new g_2(this.activity, this.activity.backgroundColor, new g_2.a_2() {
            @Override
            public void a(g_2 dialog, int color) {
                // Same state update as ColorPickerItemListener: the colour replaces any drawable.
                activity.backgroundName = "0";
                activity.backgroundColor = color;
                activity.backgroundView.setImageBitmap(null);
                activity.backgroundView.setBackgroundColor(activity.backgroundColor);
                activity.backgroundView.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(g_2 dialog) {
            }
        }).a.show();
    }

    public ColorPickerClickListener(Text_Activity text_Activity) {
        this.activity = text_Activity;
    }
}
