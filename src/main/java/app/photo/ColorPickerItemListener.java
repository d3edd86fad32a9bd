/*
 * Applies a swatch from the given adapter as the text background, with the same steps as the OK
 * path of ColorPickerClickListener but without a dialog.
 */
package app.photo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.belvalor.firetextphoto.Text_Activity;

public class ColorPickerItemListener implements AdapterView.OnItemClickListener {
    public final Text_Activity activity;
    public final ListAdapter adapter;


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // "0" in backgroundName goes with a plain colour background, as opposed to a "btxt"
        // drawable name.
        activity.backgroundName = "0";
        // The cast assumes the adapter's items are Integer colours; any other item type throws
        // ClassCastException.
        activity.backgroundColor = (Integer) adapter.getItem(i);
        activity.backgroundView.setImageBitmap(null);
        activity.backgroundView.setBackgroundColor(activity.backgroundColor);
        activity.backgroundView.setVisibility(View.VISIBLE);
    }

    public ColorPickerItemListener(Text_Activity activity, ListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
