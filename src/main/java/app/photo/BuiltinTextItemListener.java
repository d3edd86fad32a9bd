/*
 * Turns a grid click into a built-in text background: position i picks the drawable named "btxt"
 * plus i, which is decoded to the edit field's current size and shown in backgroundView.
 */
package app.photo;

import android.view.View;
import android.widget.AdapterView;

import com.belvalor.firetextphoto.Text_Activity;

public class BuiltinTextItemListener implements AdapterView.OnItemClickListener {
    public final Text_Activity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        activity.backgroundView.setVisibility(View.VISIBLE);
        // Position 3 gives "btxt3"; getIdentifier returns 0 when no drawable has that name.
        String drawableName = "btxt" + String.valueOf(i);
        int resId = activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName());
        activity.backgroundName = drawableName;
        // backgroundColor is reset to 0 while backgroundName holds the drawable name; the colour
        // listeners do the reverse and set backgroundName to "0".
        activity.backgroundColor = 0;
        activity.backgroundView.setImageBitmap(activity.decodeBitmap(activity, resId, activity.editText.getWidth(), activity.editText.getHeight()));
    }

    public BuiltinTextItemListener(Text_Activity activity) {
        this.activity = activity;
    }
}
