/*
 * Checks the saved-pictures grid and the share screen it opens, using two small JPEGs in an
 * app-named album folder under shared external storage. Before each test the folder is emptied and
 * refilled, so the grid count is exactly two. The grid tests follow a cell click into
 * Save_Activity and the menu items. The share test then drives the share screen's buttons in
 * order, installing a package partway through so the same button first toasts and then sends.
 */
package com.belvalor.firetextphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * Album folder that setup fills; the share test builds its picture path from it.
     */
    File album;

    @Before
    public void saveTwoPictures() throws Exception {
        // Points external storage at the run-wide folder, so the paths built here match what the
        // FileProvider resolves.
        MainScreenTest.sharedExternalStorage();
        album = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // mkdirs returns false when the folder already exists, which is harmless. If the folder
        // could not be made at all, listFiles would return null and setup would fail with a
        // NullPointerException.
        album.mkdirs();
        for (File old : album.listFiles()) {
            old.delete();
        }
        for (String name : new String[]{"one.jpg", "two.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(album, name))) {
                // A blank 40x30 bitmap saved as a JPEG at quality 90 is enough for the grid to
                // decode a thumbnail.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    @Test
    public void gridShowsEverySavedPictureAndOpensOne() {
        My_Creation_Grid_Activity grid = Robolectric.buildActivity(My_Creation_Grid_Activity.class).setup().get();
        GridView cells = grid.findViewById(R.id.gvalbum);
        // The adapter count must equal the two files written in setup, which is why old files are
        // deleted first.
        assertEquals(2, cells.getAdapter().getCount());
        // The adapter is asked directly for the view at position 1, the second picture, instead of
        // relying on the grid having laid out its children.
        View cell = cells.getAdapter().getView(1, null, cells);
        ImageView image = cell.findViewById(R.id.cvTextureItem);
        assertNotNull(image.getDrawable());
        // Measured with an exact width of 120 and an unconstrained height, the cell is expected to
        // come out 120 tall, so cells are square.
        cell.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(120, cell.getMeasuredHeight());

        image.performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(Save_Activity.class.getName(), open.getComponent().getClassName());
        // The extra must be the path at the clicked position in the activity's imagePaths, which
        // ties the click to the index.
        assertEquals(grid.imagePaths[1], open.getStringExtra("ImagePath"));
    }

    @Test
    public void gridMenuAndBack() {
        My_Creation_Grid_Activity grid = Robolectric.buildActivity(My_Creation_Grid_Activity.class).setup().get();
        grid.onOptionsItemSelected(new RoboMenuItem(R.id.share_app));
        Intent share = shadowOf(grid).getNextStartedActivity();
        assertEquals("Hey! Check Out Fire Text Photo Frame,Text Fire free is fire name maker app to make your name with fire.."
                + "https://play.google.com/store/apps/details?id=com.belvalor.firetextphoto", share.getStringExtra(Intent.EXTRA_TEXT));
        grid.onOptionsItemSelected(new RoboMenuItem(R.id.moreapp));
        assertEquals(Intent.ACTION_VIEW, shadowOf(grid).getNextStartedActivity().getAction());
        // checkActivities(true) makes Robolectric's startActivity throw ActivityNotFoundException
        // when nothing resolves, which sends the rate item down its toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.onOptionsItemSelected(new RoboMenuItem(R.id.rate_us));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        // android.R.id.home is the toolbar's up arrow. The grid is expected to start Main_Activity
        // and finish itself.
        grid.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Main_Activity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void shareScreenPreviewsAndSharesThePicture() {
        String path = new File(album, "one.jpg").getPath();
        Save_Activity save = Robolectric.buildActivity(Save_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Save_Activity.class).putExtra("ImagePath", path)).setup().get();
        ImageView preview = save.findViewById(R.id.imgShare);
        // The preview fills in asynchronously, so the main looper is idled up to 50 times until a
        // drawable appears. The assert that follows fails if it never does.
        for (int i = 0; i < 50 && preview.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(preview.getDrawable());

        save.findViewById(R.id.btnWhatsApp).performClick();
        // No package with the targeted name is installed yet, so the first click is expected to
        // toast instead of starting an activity.
        assertEquals("Whatsapp app is not installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a PackageInfo under that package name makes the next click find it and send
        // an intent aimed at that package.
        shadowOf(save.getPackageManager()).installPackage(whatsapp);
        save.findViewById(R.id.btnWhatsApp).performClick();
        Intent sent = shadowOf(save).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is expected to go out as a content Uri under the app's FileProvider
        // authority, not as a file Uri.
        assertEquals("com.belvalor.firetextphoto.provider", stream.getAuthority());

        save.findViewById(R.id.btnShare).performClick();
        // The generic share button is expected to wrap its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(save).getNextStartedActivity().getAction());

        save.findViewById(R.id.mycreation).performClick();
        assertEquals(My_Creation_Grid_Activity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        assertTrue(save.isFinishing());

        // A fresh Save_Activity is built because the first one is already finishing after the
        // creations button.
        Save_Activity back = Robolectric.buildActivity(Save_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Save_Activity.class).putExtra("ImagePath", path)).setup().get();
        back.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(back.isFinishing());
    }
}
