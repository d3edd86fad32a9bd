/*
 * Starts the app the way a launcher tap would and checks that the main screen's six buttons exist
 * and are visible. The launcher intent comes from the package manager, and its component supplies
 * the activity class that Robolectric drives through setup. The recursive print helper then walks
 * the window's decor view, and any dialog still showing on top of it.
 */
package com.belvalor.firetextphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: Robolectric builds the launcher activity from the manifest's launcher intent
 * and this prints what the screen shows, each visible view's id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsTheMainButtons() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no manifest activity carries the launcher
        // category, so a missing launcher entry fails here with a NullPointerException rather than
        // at an assertion.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName and asSubclass turn the component's class name into a Class of Activity,
        // and asSubclass throws ClassCastException if that class is not an activity. setup() runs
        // create, start, post-create, resume and visible, so the window content exists before it
        // is printed.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        // getLatestDialog is null when no dialog was shown, and isShowing skips one that was
        // already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        // Each id must resolve to a view in the activity's hierarchy that is itself VISIBLE; the
        // visibility of its parents is not checked.
        for (int id : new int[]{R.id.photoselect, R.id.firepor, R.id.camera, R.id.mycreations, R.id.rateap, R.id.shareapp}) {
            View button = activity.findViewById(id);
            assertNotNull(button);
            assertEquals(View.VISIBLE, button.getVisibility());
        }
    }

    /**
     * Depth-first walk that prints one indented line for each visible view with a resource id or
     * non-empty text. A view that is not VISIBLE ends the walk at that point, so nothing under a
     * GONE or INVISIBLE parent is printed.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up, because View.NO_ID is -1 and such ids have no resource
        // entry name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // A container with neither id nor text gets no line of its own, but the recursion below
        // still prints its children.
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println("  " + (id == null ? "" : id + " ") + view.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
