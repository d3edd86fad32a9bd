/*
 * Switches the edit field's typeface to the asset font at the clicked position in fonts.fontPaths
 * and remembers that path in activity.fontPath.
 */
package app.photo;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import app.photo.font.FontList;

import com.belvalor.firetextphoto.Text_Activity;

public class FontItemListener implements AdapterView.OnItemClickListener {
    public final Text_Activity activity;
    public final FontList fonts;


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        activity.fontPath = fonts.fontPaths[i];
        Editable txt = activity.editText.getText();
        activity.editText.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPath));
        // Setting back the text read before the change, then invalidating, makes the field lay out
        // and redraw its content in the new font.
        activity.editText.setText(txt);
        activity.editText.invalidate();
    }

    public FontItemListener(Text_Activity activity, FontList fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }
}
