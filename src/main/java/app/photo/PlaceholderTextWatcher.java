/*
 * Shows activity.hintView only while the watched text is empty and hides it as soon as any
 * character is present.
 */
package app.photo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belvalor.firetextphoto.Text_Activity;

public class PlaceholderTextWatcher implements TextWatcher {
    public final Text_Activity activity;

    public PlaceholderTextWatcher(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // charSequence is the whole new text, so length 0 means the field was cleared, for example
        // by deleting its last character.
        if (charSequence.length() == 0) {
            activity.hintView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE also frees the layout space the hint took.
            activity.hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
