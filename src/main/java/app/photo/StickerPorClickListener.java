package app.photo;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

import app.photo.component.ComponentInfo;
import app.photo.component.StickerView;
import app.photo.util.DensityUtils;

import c.b.a.b_2;

import com.belvalor.firetextphoto.Edit_Photo_Por_Activity;

/**
 * Same as StickerClickListener, for Edit_Photo_Por_Activity: adds the tapped sticker centred on
 * the photo.
 */
public class StickerPorClickListener implements View.OnClickListener {
    public final Edit_Photo_Por_Activity.StickerAdapter parentAdapter;
    public final int position;


    @Override
    public void onClick(View view) {
        parentAdapter.activity.clearSelection();
        parentAdapter.activity.selectedItem = parentAdapter.items.get(position);
        b_2.e(parentAdapter.activity).j(parentAdapter.activity.selectedItem.resId);
        Edit_Photo_Por_Activity activity = parentAdapter.activity;
        int resId = activity.selectedItem.resId;
        // Adds the selected sticker centered on the photo
        try {
            activity.clearSelection();
            ComponentInfo info = new ComponentInfo();
            // Half of the 140 dp sticker is subtracted on each axis, placing its centre at the
            // photo centre; at density 2 the offset is 140 px.
            info.posX = activity.photoView.getWidth() / 2 - DensityUtils.dpToPx(activity, 70);
            info.posY = activity.photoView.getHeight() / 2 - DensityUtils.dpToPx(activity, 70);
            info.width = DensityUtils.dpToPx(activity, 140);
            info.height = DensityUtils.dpToPx(activity, 140);
            info.rotation = 0.0F;
            info.resId = resId;
            info.type = "res";
            StickerView stickerView = new StickerView(activity);
            stickerView.setComponentInfo(info);
            activity.stickerContainer.addView(stickerView);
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

    public StickerPorClickListener(Edit_Photo_Por_Activity.StickerAdapter stickerAdapter, int i) {
        this.parentAdapter = stickerAdapter;
        this.position = i;
    }
}
