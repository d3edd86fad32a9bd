package app.photo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.belvalor.firetextphoto.Text_Activity;

/**
 * Applies the picked list value through applyColor in mode 2.
 */
public class TextSizeItemListener implements AdapterView.OnItemClickListener {
    public final Text_Activity activity;
    public final ListAdapter adapter;


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter must return Integer items.
        this.activity.applyColor((Integer) this.adapter.getItem(i), 2);
    }

    public TextSizeItemListener(Text_Activity text_Activity, ListAdapter adapter2) {
        this.activity = text_Activity;
        this.adapter = adapter2;
    }
}
