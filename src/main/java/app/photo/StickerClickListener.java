/*
 * Places a sticker when a thumbnail in Edit_Photo_Activity.StickerAdapter is tapped. The adapter
 * item at position becomes the activity's selectedSticker, and a StickerView for its drawable is
 * added to stickerLayer as a square centred on photoView. clearBorders() runs before the view is
 * built, and the new view starts with its border hidden. Errors while building the view are
 * printed and swallowed, so a failure before addView leaves stickerLayer unchanged.
 */
package app.photo;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

import app.photo.component.ComponentInfo;
import app.photo.editor.util.DensityUtils;
import app.photo.editor.view.StickerView;

import com.bumptech.glide.Glide;

import com.belvalor.firetextphoto.Edit_Photo_Activity;
import com.belvalor.firetextphoto.Edit_Photo_Por_Activity;

public class StickerClickListener implements View.OnClickListener {
    public final Edit_Photo_Activity.StickerAdapter parentAdapter;
    public final int position;


    @Override
    public void onClick(View view) {
        parentAdapter.activity.clearBorders();
        parentAdapter.activity.selectedSticker = parentAdapter.items.get(position);
        // Tracks the chosen resource through Glide before the sticker view is built.
        Glide.with(parentAdapter.activity).load(parentAdapter.activity.selectedSticker.drawableRes);
        Edit_Photo_Por_Activity activity = parentAdapter.activity;
        // The resource id is taken from the sticker this click just selected, and the view built
        // below uses it.
        int resId = activity.selectedSticker.drawableRes;
        // Adds the selected sticker centered on the photo
        try {
            activity.clearBorders();
            ComponentInfo info = new ComponentInfo();
            // Example: if photoView is 1000 wide and dpToPx gives 210 for 70 and 420 for 140, then
            // posX = 500 - 210 = 290, the box spans 290 to 710, and its centre is 500, the centre
            // of the photo.
            info.posX = activity.photoView.getWidth() / 2 - DensityUtils.dpToPx(activity, 70);
            info.posY = activity.photoView.getHeight() / 2 - DensityUtils.dpToPx(activity, 70);
            info.width = DensityUtils.dpToPx(activity, 140);
            info.height = DensityUtils.dpToPx(activity, 140);
            info.rotation = 0.0F;
            info.resId = resId;
            info.type = "res";
            StickerView stickerView = new StickerView(activity);
            stickerView.setComponentInfo(info);
            activity.stickerLayer.addView(stickerView);
            // The listener and border setting are applied after addView, so an error at this point
            // would leave the sticker already on the layer.
            stickerView.listener = activity;
            stickerView.setBorderVisibility(false);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public StickerClickListener(Edit_Photo_Activity.StickerAdapter stickerAdapter, int position) {
        this.parentAdapter = stickerAdapter;
        this.position = position;
    }
}
