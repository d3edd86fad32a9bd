/*
 * Adds a sticker for a tapped thumbnail in Edit_Photo_Por_Activity.StickerAdapter. The item at
 * position is stored as selectedSticker, and its drawableRes goes into a ComponentInfo describing
 * a square centred on photoView, with no rotation and of type "res". A StickerView built from that
 * info is added to stickerLayer, reports to the activity as its listener, and starts with its
 * border hidden. Listed errors are printed and swallowed, so the tap just ends.
 */
package app.photo;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

import app.photo.component.ComponentInfo;
import app.photo.editor.util.DensityUtils;
import app.photo.editor.view.StickerView;

import com.bumptech.glide.Glide;

import com.belvalor.firetextphoto.Edit_Photo_Por_Activity;

public class StickerPorClickListener implements View.OnClickListener {
    public final Edit_Photo_Por_Activity.StickerAdapter parentAdapter;
    public final int position;


    @Override
    public void onClick(View view) {
        parentAdapter.activity.clearBorders();
        parentAdapter.activity.selectedSticker = parentAdapter.items.get(position);
        Glide.with(parentAdapter.activity).load(parentAdapter.activity.selectedSticker.drawableRes);
        Edit_Photo_Por_Activity activity = parentAdapter.activity;
        int resId = activity.selectedSticker.drawableRes;
        // Adds the selected sticker centered on the photo
        try {
            activity.clearBorders();
            ComponentInfo info = new ComponentInfo();
            // Example: with photoView 1500 high and dpToPx returning 210 for 70 and 420 for 140,
            // posY = 750 - 210 = 540 and the box ends at 960, centred on 750.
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
            stickerView.listener = activity;
            stickerView.setBorderVisibility(false);
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e1) {
            e1.printStackTrace();
        } catch (ActivityNotFoundException e1) {
            e1.printStackTrace();
        } catch (Resources.NotFoundException e1) {
            e1.printStackTrace();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        } catch (StackOverflowError e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }
    }

    public StickerPorClickListener(Edit_Photo_Por_Activity.StickerAdapter stickerAdapter, int position) {
        this.parentAdapter = stickerAdapter;
        this.position = position;
    }
}
