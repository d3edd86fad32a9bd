package c.c.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click in the dropdown field's popup: puts the chosen item in the field, passes the click
 * on to the field's own listener and closes the popup.
 */
public class o implements AdapterView.OnItemClickListener {
    public final p dropdown;

    public o(p dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The field text changes before the field's listener runs, so that listener sees the new
        // value.
        p.updateText(dropdown, dropdown.getAdapter().getItem(position));
        AdapterView.OnItemClickListener listener = dropdown.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
        // The popup closes last, after the listener has run.
        dropdown.popup.dismiss();
    }
}
