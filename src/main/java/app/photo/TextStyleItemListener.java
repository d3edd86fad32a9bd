package app.photo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.belvalor.firetextphoto.Text_Activity;

/**
 * Applies the picked list value through applyColor in mode 1.
 */
public class TextStyleItemListener implements AdapterView.OnItemClickListener {
    public final Text_Activity activity;
    public final ListAdapter adapter;


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Mode 1 targets the same slot that TextStyleClickListener uses.
        this.activity.applyColor((Integer) this.adapter.getItem(i), 1);
    }

    public TextStyleItemListener(Text_Activity text_Activity, ListAdapter adapter2) {
        this.activity = text_Activity;
        this.adapter = adapter2;
    }
}
