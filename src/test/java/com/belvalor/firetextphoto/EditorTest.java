/*
 * Drives the photo editors in Robolectric: the frame and sticker strips, the GPU filter table,
 * sticker selection and dragging, touch panning and zooming of the photo, saving, and the back
 * arrow. Every test opens an editor through open, which stores a bitmap in DensityUtils.bitmap and
 * sets the device configuration before the activity is built. tapItem and touch are also used by
 * TextTest. tapItem shows a strip by clicking its button and then clicks one item; touch builds
 * multi-pointer MotionEvents from coordinate pairs.
 */
package com.belvalor.firetextphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.filter.FilterAdapter;
import app.photo.editor.filter.FilterList;
import app.photo.editor.util.DensityUtils;
import app.photo.editor.view.StickerView;

import jp.co.cyberagent.android.gpuimage.filter.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /** The editor as Main_Activity opens it: the cropped photo is set, and the device has GLES 2. */
    static <T extends Edit_Photo_Por_Activity> T open(Class<T> editor) {
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        // The ActivityManager shadow returns this info from getDeviceConfigurationInfo, so it has
        // to be set before the activity is built.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles);
        // The static slot is filled before the activity is built. Its 200x300 size gives every
        // test the same known photo.
        DensityUtils.bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(editor).setup().get();
    }

    /** Shows a strip and taps its item at position. */
    static RecyclerView.Adapter<?> tapItem(Edit_Photo_Por_Activity editor, int button, int position) {
        editor.findViewById(button).performClick();
        // Runs the work the click posted to the main looper before the strip is read.
        ShadowLooper.idleMainLooper();
        RecyclerView strip = editor.optionList;
        // Robolectric draws no frames, so the strip is measured and laid out by hand at 2000x200.
        // Without a layout, findViewHolderForAdapterPosition returns null for positions that are
        // not bound, so the tapped position must fit on a row 2000 pixels wide.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 200);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        return strip.getAdapter();
    }

    static MotionEvent touch(int action, float... xy) {
        // Coordinates come as x,y pairs, so n floats give n/2 pointers, and integer division drops
        // an odd trailing value. Each pointer's id equals its index.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant. The arguments after the coordinates are
        // meta state, button state, x and y precision, device id, edge flags, source and flags,
        // all neutral.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void frameTapSetsTheFrameOverThePhoto() {
        Edit_Photo_Activity editor = open(Edit_Photo_Activity.class);
        RecyclerView.Adapter<?> frames = tapItem(editor, R.id.icbackground, 2);
        assertTrue(frames instanceof Edit_Photo_Por_Activity.FrameAdapter);
        assertEquals(26, frames.getItemCount());
        // getCreatedFromResId traces the drawable back to its resource, so the applied frame is
        // identified without comparing pixels.
        assertEquals(R.drawable.fire_3, shadowOf(editor.frameImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void filterIndexesYieldTheirOwnGpuFilters() {
        Edit_Photo_Por_Activity editor = open(Edit_Photo_Por_Activity.class);
        // Index i of FilterList must produce exactly the class expected[i]. Indexes 5 and 15 both
        // give filter groups, whose contents are checked further down.
        Class<?>[] expected = {GPUImageFilter.class, GPUImageVibranceFilter.class, GPUImageWhiteBalanceFilter.class,
                GPUImageColorBalanceFilter.class, GPUImageGrayscaleFilter.class, GPUImageFilterGroup.class,
                GPUImageMonochromeFilter.class, GPUImageBrightnessFilter.class, GPUImageHighlightShadowFilter.class,
                GPUImageContrastFilter.class, GPUImageSepiaToneFilter.class, GPUImageToneCurveFilter.class,
                GPUImageExposureFilter.class, GPUImageColorMatrixFilter.class, GPUImageFalseColorFilter.class,
                GPUImageFilterGroup.class, GPUImageGammaFilter.class, GPUImageHueFilter.class,
                GPUImageGaussianBlurFilter.class, GPUImageRGBFilter.class, GPUImageLevelsFilter.class};
        // The filters are collected in a set so that the size check of 21 catches two indexes
        // returning the same object.
        Set<GPUImageFilter> distinct = new HashSet<>();
        for (int i = 0; i < expected.length; i++) {
            GPUImageFilter filter = FilterList.get(editor, i);
            assertEquals(expected[i], filter.getClass());
            distinct.add(filter);
        }
        assertEquals(21, distinct.size());
        // Lomo is contrast with a vignette, Inkwell grey with contrast.
        List<GPUImageFilter> lomo = ((GPUImageFilterGroup) FilterList.get(editor, 5)).getFilters();
        assertTrue(lomo.get(1) instanceof GPUImageVignetteFilter);
        List<GPUImageFilter> inkwell = ((GPUImageFilterGroup) FilterList.get(editor, 15)).getFilters();
        assertTrue(inkwell.get(0) instanceof GPUImageGrayscaleFilter && inkwell.get(1) instanceof GPUImageContrastFilter);

        // Clicking filter item 4 on the host JVM is expected to end in UnsatisfiedLinkError;
        // reaching fail means the click returned normally.
        try {
            FilterAdapter strip = (FilterAdapter) tapItem(editor, R.id.iceffect, 4);
            fail("rendered without a GPU: " + strip.items.get(4).name);
        } catch (UnsatisfiedLinkError e) {
            // The tap reached GPUImage's rendering, which needs the GPU (EGL) this host lacks.
        }
        // The adapter is read again after the error to check that the strip was filled before
        // rendering failed: 21 items, with the fifth named B&W.
        FilterAdapter strip = (FilterAdapter) editor.optionList.getAdapter();
        assertEquals(21, strip.getItemCount());
        assertEquals("B&W", strip.items.get(4).name);
    }

    @Test
    public void stickerStripsAddCentredStickersThatSelectAndMove() {
        Edit_Photo_Por_Activity editor = open(Edit_Photo_Por_Activity.class);
        // Each tap both shows a strip and adds the sticker at the tapped position, so three strips
        // leave three stickers in the layer, in the order they were added.
        assertEquals(77, tapItem(editor, R.id.icabc, 0).getItemCount());
        assertEquals(85, tapItem(editor, R.id.icsparkle, 1).getItemCount());
        assertEquals(56, tapItem(editor, R.id.icsticker, 2).getItemCount());
        assertEquals(3, editor.stickerLayer.getChildCount());
        StickerView first = (StickerView) editor.stickerLayer.getChildAt(0);
        StickerView last = (StickerView) editor.stickerLayer.getChildAt(2);
        // A new sticker is 140 dp wide, converted for this density. Its x centres it on the photo,
        // as half the photo width minus half the sticker width, within one pixel for rounding.
        int size = DensityUtils.dpToPx(editor, 140);
        assertEquals(size, last.getLayoutParams().width);
        assertEquals(editor.photoView.getWidth() / 2 - size / 2, last.getX(), 1);

        // The last sticker is marked selected first, so the test can see that touching another
        // sticker clears it.
        last.setBorderVisibility(true);
        float x = first.getX();
        // Down at (100,100), then a move to (130,110): the sticker's x is expected to shift by the
        // 30-pixel horizontal difference.
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        assertTrue(first.borderVisible);
        assertFalse(last.borderVisible);
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 110));
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 110));
        assertEquals(x + 30, first.getX(), 0.1);

        // A touch on the background layout near its corner is expected to deselect the sticker.
        editor.backLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2, 2));
        assertFalse(first.borderVisible);
    }

    @Test
    public void photoPansWithOneFingerAndZoomsWithTwo() {
        Edit_Photo_Por_Activity editor = open(Edit_Photo_Por_Activity.class);
        float[] start = new float[9];
        // The image matrix before the gesture is the baseline. One finger dragged from (50,50) to
        // (70,80) must translate the matrix by 20 and 30.
        editor.photoView.getImageMatrix().getValues(start);
        editor.photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        editor.photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 70, 80));
        editor.photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 70, 80));
        float[] panned = new float[9];
        editor.photoView.getImageMatrix().getValues(panned);
        assertEquals(start[Matrix.MTRANS_X] + 20, panned[Matrix.MTRANS_X], 0.01);
        assertEquals(start[Matrix.MTRANS_Y] + 30, panned[Matrix.MTRANS_Y], 0.01);

        // Two fingers start 100 pixels apart, at (50,50) and (150,50), and spread to (25,50) and
        // (175,50), which is 150 apart. The scale must therefore grow by 150/100 = 1.5 over the
        // panned matrix.
        editor.photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        // ACTION_POINTER_DOWN with index 1 shifted into the pointer-index bits marks the second
        // finger as the one going down.
        editor.photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 150, 50));
        editor.photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 25, 50, 175, 50));
        float[] zoomed = new float[9];
        editor.photoView.getImageMatrix().getValues(zoomed);
        assertEquals(panned[Matrix.MSCALE_X] * 1.5f, zoomed[Matrix.MSCALE_X], 0.01);
    }

    @Test
    public void saveWritesTheFrameAndOpensTheShareScreen() {
        // Saving needs mounted external storage, so the state is set before the editor opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Edit_Photo_Por_Activity editor = open(Edit_Photo_Por_Activity.class);
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // The save action is invoked through the toolbar's menu, so the same handler as a real tap
        // runs.
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Save_Activity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("ImagePath"));
        // The file must sit in the app-named folder under external storage, the same folder the
        // creations grid reads.
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), saved.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the width and height, so no pixels are decoded.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        // The capture is narrower than 1000 px, so its longer side is scaled up to 1000.
        assertEquals(1000, Math.max(size.outWidth, size.outHeight));
    }

    @Test
    public void backArrowReleasesTheSharedPhotoAndCloses() {
        Edit_Photo_Por_Activity editor = open(Edit_Photo_Por_Activity.class);
        // sharedBitmap is filled so the test can check that leaving the editor clears it along
        // with DensityUtils.bitmap.
        Main_Activity.sharedBitmap = DensityUtils.bitmap;
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // The navigation arrow is an ImageButton child of the toolbar. Clicking every ImageButton
        // found reaches it without knowing its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertNull(DensityUtils.bitmap);
        assertNull(Main_Activity.sharedBitmap);
        assertTrue(editor.isFinishing());
    }
}
