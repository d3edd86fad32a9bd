package app.photo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.belvalor.firetextphoto.Text_Activity;

/**
 * Applies the picked text colour through applyColor in mode 1.
 */
public class TextColorItemListener implements AdapterView.OnItemClickListener {
    public final Text_Activity activity;
    public final ListAdapter adapter;


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Mode 1 targets the same slot that TextColorClickListener uses.
        this.activity.applyColor((Integer) this.adapter.getItem(i), 1);
    }

    /**
     * Pass the adapter installed on the list, since tapped positions are looked up in it. A null
     * item fails when it is unboxed to int.
     */
    public TextColorItemListener(Text_Activity activity, ListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
