/*
 * Uses the clicked adapter item as the shadow colour; it is the swatch counterpart of the dialog
 * in ShadowColorClickListener.
 */
package app.photo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.belvalor.firetextphoto.Text_Activity;

/**
 * Applies the picked shadow colour through applyColor in mode 2.
 */
public class ShadowColorItemListener implements AdapterView.OnItemClickListener {
    public final Text_Activity activity;
    public final ListAdapter adapter;


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The item must be an Integer colour; unboxing a null item throws NullPointerException.
        this.activity.applyColor((Integer) this.adapter.getItem(i), 2);
    }

    public ShadowColorItemListener(Text_Activity activity, ListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
