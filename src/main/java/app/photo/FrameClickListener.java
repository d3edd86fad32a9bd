/*
 * Selects a frame thumbnail: the adapter item at position becomes the activity's selectedSticker,
 * and its drawableRes is shown in frameImage.
 */
package app.photo;

import android.view.View;

import com.belvalor.firetextphoto.Edit_Photo_Activity;

public class FrameClickListener implements View.OnClickListener {
    public final Edit_Photo_Activity.FrameAdapter owner;
    /**
     * Fixed when the listener is made; the item itself is looked up in owner.items at click time.
     */
    public final int position;


    @Override
    public void onClick(View view) {
        owner.activity.selectedSticker = owner.items.get(position);
        owner.activity.frameImage.setImageResource(owner.activity.selectedSticker.drawableRes);
    }

    public FrameClickListener(Edit_Photo_Activity.FrameAdapter frameAdapter, int position) {
        this.owner = frameAdapter;
        this.position = position;
    }
}
