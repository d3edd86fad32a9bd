/*
 * Exercises Main_Activity from start-up: the permission dialog, picking or shooting a photo, the
 * crop round trip through UCropActivity, the editor it opens, and the share, rate and exit
 * actions. start grants the chosen permissions before building the activity. crop runs the crop
 * screen on the intent Main_Activity started and feeds the result back. The photo tests then check
 * which editor was started and the size of the bitmap left in DensityUtils.bitmap. CreationsTest
 * also calls sharedExternalStorage, so all file-sharing tests use one folder.
 */
package com.belvalor.firetextphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import app.photo.Constants;
import app.photo.editor.util.DensityUtils;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The three permissions, in the order the result callback below passes them back, so grant
     * results line up by index.
     */
    static final String[] ALL = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static Main_Activity start(String... granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted on the application before the activity exists, so its start-up
        // check already sees them. With none granted, the permission dialog shows.
        shadowOf(app).grantPermissions(granted);
        return Robolectric.buildActivity(Main_Activity.class).setup().get();
    }

    /**
     * One external storage folder for every test that shares files through the FileProvider,
     * which keeps the first folder it saw for the rest of the run.
     */
    static void sharedExternalStorage() throws Exception {
        // A folder under target, made absolute, so every test in the run resolves the same path.
        // createDirectories does nothing if the folder already exists.
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Files.createDirectories(
                java.nio.file.Paths.get("target", "external-storage").toAbsolutePath()));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Writes a blank PNG of the given size into the cache directory and returns it, to be handed
     * back as a picked image through a file Uri.
     */
    static File imageFile(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the crop screen on the intent Main_Activity started and hands its result back. */
    static void crop(Main_Activity main) {
        // The next activity started for result must be the crop screen with UCrop's request code.
        // The crop screen is then built from that exact intent, so it sees the same source and
        // output Uris.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        // The crop screen is expected to have set RESULT_OK during setup without any user input.
        // Its result intent is then passed to Main_Activity as if the screen had returned.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dialog button clicks are handled through messages on the main looper, so idling runs the
        // handler before the test checks the outcome.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void permissionDialogRequestsAllAndOffersSettingsAfterADenial() {
        Main_Activity main = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The settings button stays hidden on the first dialog, before any denial.
        assertEquals(View.GONE, dialog.findViewById(R.id.settings).getVisibility());
        dialog.findViewById(R.id.ok).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // All three permissions are requested together under request code 100.
        assertEquals(100, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);

        // Only the camera is granted. The result array marks it 0 (granted) and the two storage
        // permissions -1 (denied), and a new dialog is expected with its settings button shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(100, ALL, new int[]{0, -1, -1});
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        View settings = again.findViewById(R.id.settings);
        assertEquals(View.VISIBLE, settings.getVisibility());
        settings.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The settings intent targets this app's details page through a package: data Uri.
        assertEquals("package:" + main.getPackageName(), details.getDataString());
    }

    @Test
    public void pickedPhotoIsCroppedAndOpensThePhotoEditor() throws Exception {
        Main_Activity main = start(ALL);
        main.findViewById(R.id.photoselect).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(main.pickImageRequestCode, pick.requestCode);

        // The picked image is twice the screen width wide and one screen width tall. Scaling its
        // longer side down to the screen width halves both sides: on a 1080-pixel screen,
        // 2160x1080 becomes 1080x540.
        File photo = imageFile("picked.png", 2 * main.screenWidth, main.screenWidth);
        // The picker result is a file Uri, which Main_Activity is expected to pass on to the crop
        // screen.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop(main);
        assertEquals(Edit_Photo_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The longer side is scaled down to the screen width.
        assertEquals(main.screenWidth, DensityUtils.bitmap.getWidth());
        assertEquals(main.screenWidth / 2, DensityUtils.bitmap.getHeight());
    }

    @Test
    public void portraitButtonOpensThePortraitEditor() throws Exception {
        Main_Activity main = start(ALL);
        main.findViewById(R.id.firepor).performClick();
        // The portrait button is expected to record 2 in Constants.pendingIndex before it launches
        // the picker. After the crop, the portrait editor rather than Edit_Photo_Activity is
        // expected to open.
        assertEquals(2, Constants.pendingIndex);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(imageFile("portrait.png", 30, 40))));
        crop(main);
        assertEquals(Edit_Photo_Por_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A 30x40 image is smaller than the screen width, so it is expected to keep its 30-pixel
        // width.
        assertEquals(30, DensityUtils.bitmap.getWidth());
    }

    @Test
    public void missingPickOrCropResultShowsAToast() {
        Main_Activity main = start(ALL);
        // A pick result without data is expected to toast instead of starting the crop. A crop
        // result without an output Uri is expected to toast the same way.
        main.onActivityResult(main.pickImageRequestCode, Activity.RESULT_OK, new Intent());
        assertEquals(main.getString(R.string.toast_cannot_retrieve_selected_image), ShadowToast.getTextOfLatestToast());
        main.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent());
        assertEquals(main.getString(R.string.toast_cannot_retrieve_cropped_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerWithoutReadPermissionAsksForIt() {
        // Only the camera is granted, so clicking the picker requests read storage under code 101.
        Main_Activity main = start(Manifest.permission.CAMERA);
        main.findViewById(R.id.photoselect).performClick();
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);

        // With the rationale flag set, the next click shows an explanation dialog instead. Its
        // positive button requests the same permission again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        main.findViewById(R.id.photoselect).performClick();
        androidx.appcompat.app.AlertDialog rationale = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
    }

    @Test
    public void cameraPhotoGoesToTheCrop() throws Exception {
        sharedExternalStorage();
        Main_Activity main = start(ALL);
        // pendingIndex is static and keeps whatever value an earlier test left, so it is reset to
        // 0. With 0, the camera path ends in Edit_Photo_Activity.
        Constants.pendingIndex = 0; // as in a fresh process
        main.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture is started for result with request code 2, and its output Uri goes through
        // the app's FileProvider.
        assertEquals(2, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.belvalor.firetextphoto.provider", output.getAuthority());
        // The camera writes its picture to the file behind that Uri.
        try (java.io.OutputStream out = main.getContentResolver().openOutputStream(output)) {
            // This 8x6 PNG is what the crop screen reads, and its width of 8 is checked once the
            // editor opens.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The capture result carries no intent, so Main_Activity has to use the output Uri it
        // chose rather than any result data.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop(main);
        assertEquals(Edit_Photo_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(8, DensityUtils.bitmap.getWidth());
    }

    @Test
    public void creationsRateAndShareButtons() {
        Main_Activity main = start(ALL);
        main.findViewById(R.id.mycreations).performClick();
        assertEquals(My_Creation_Grid_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.shareapp).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.belvalor.firetextphoto"));
        main.findViewById(R.id.rateap).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.belvalor.firetextphoto",
                shadowOf(main).getNextStartedActivity().getDataString());
        // From here on startActivity throws when nothing resolves, so the second rate click takes
        // the no-market path and toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.rateap).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backDialogRatesSendsFeedbackOrClosesEveryScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A creations grid is built first, so the exit choice can be checked to finish other open
        // screens as well as this one.
        ActivityController<My_Creation_Grid_Activity> grid = Robolectric.buildActivity(My_Creation_Grid_Activity.class).setup();
        Main_Activity main = start(ALL);
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the store page and stores false under pref_app_rate in
        // app_prefs.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details"));
        assertFalse(main.getSharedPreferences("app_prefs", 0).getBoolean("pref_app_rate", true));

        // The negative button sends an email intent with a mailto: Uri and the app name as
        // subject. Once activity checks are on, the same button toasts instead.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals(main.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(" unable to find email app", ShadowToast.getTextOfLatestToast());

        // The neutral button is expected to finish both Main_Activity and the grid built before
        // it.
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
        assertTrue(grid.get().isFinishing());
    }
}
