/*
 * Does the same frame selection as FrameClickListener for Edit_Photo_Por_Activity: the clicked
 * item becomes selectedSticker and its drawableRes fills frameImage.
 */
package app.photo;

import android.view.View;

import com.belvalor.firetextphoto.Edit_Photo_Por_Activity;

public class FramePorClickListener implements View.OnClickListener {
    public final Edit_Photo_Por_Activity.FrameAdapter owner;
    public final int position;


    @Override
    public void onClick(View view) {
        // items.get(position) is read at click time, so if the list changed after binding this may
        // return another item or throw IndexOutOfBoundsException.
        owner.activity.selectedSticker = owner.items.get(position);
        owner.activity.frameImage.setImageResource(owner.activity.selectedSticker.drawableRes);
    }

    public FramePorClickListener(Edit_Photo_Por_Activity.FrameAdapter frameAdapter, int position) {
        this.owner = frameAdapter;
        this.position = position;
    }
}
