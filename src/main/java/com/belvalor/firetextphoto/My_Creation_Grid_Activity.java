/*
 * Shows every file found in a folder named after the app on external storage as a grid, and also
 * sets up the toolbar, a banner ad, an interstitial ad and the shared options menu. onCreate reads
 * the folder once and turns each File into its absolute path. It hands that String array to
 * CreationGridAdapter, so the grid shows the folder only as it was when the activity was created.
 * Back navigation goes through BackPressHandler and then starts Main_Activity, instead of
 * returning to whichever screen opened this one. The interstitialAd field is static, so each new
 * instance replaces the object left by the previous one.
 */
package com.belvalor.firetextphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.k;

import app.photo.BaseActivity;
import app.photo.CreationGridAdapter;
import app.text.util.strings.TextJoiner;

import com.google.android.gms.ads.AdView;

import java.io.File;

public class My_Creation_Grid_Activity extends BaseActivity {

    /**
     * Built once in onCreate from imagePaths and never rebuilt, so files saved later appear only
     * after the activity is created again.
     */
    public CreationGridAdapter gridAdapter;
    /**
     * Raw listing of albumDir; imagePaths holds the same entries in the same order, as absolute
     * path strings.
     */
    public File[] files;
    public File albumDir;
    public ImageView noPhotoImage;
    /**
     * Entry i is the path of files[i]; for example, a folder with 3 files gives a length-3 array.
     * It stays null when albumDir is not a directory.
     */
    public String[] imagePaths;
    /**
     * Static, so every instance of this activity shares it and the latest onCreate overwrites it.
     */
    public static k interstitialAd;
    public AdView adView;

    /**
     * Calls the handler first, then explicitly starts Main_Activity and finishes this screen, so
     * back always lands on Main_Activity whatever launched the grid.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        Intent i = new Intent(getApplicationContext(), Main_Activity.class);
        startActivity(i);
        finish();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);

        noPhotoImage = findViewById(R.id.ivnophoto);

        GridView gridView = findViewById(R.id.gvalbum);
        // albumDir is assigned only when the state equals MEDIA_MOUNTED; in any other state a
        // toast is shown and albumDir is left as it was.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        }
        else {
            // Locate the image folder in your SD Card
            albumDir = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name));
            // Create the folder if it does not exist yet
            albumDir.mkdirs();
        }
        // The listing runs only for a real directory, so a plain file with the same name leaves
        // files and imagePaths null.
        if (albumDir.isDirectory()) {
            // Assign all file inside folder to
            // an array
            files = albumDir.listFiles();
            // Loop through all files inside folder
            imagePaths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                // Get the file's absolute path
                imagePaths[i] = files[i].getAbsolutePath();
            }
        }
        // The no-photo image is hidden here however many paths were found.
        noPhotoImage.setVisibility(View.GONE);
        // Create new adapter for GridView
        gridAdapter = new CreationGridAdapter(this, imagePaths);
        // set gridview adapter
        gridView.setAdapter(gridAdapter);

        // The default title is cleared below, so the only title text is the custom toolbar_title
        // view with the bundled Roboto Medium font; the up arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        Typeface font = Typeface.createFromAsset(getAssets(), "robotomedium.ttf");
        toolbar_title.setTypeface(font);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // Elevation is set only on Lollipop (API 21) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ab.setElevation(25.0f);
        }
        adView = this.findViewById(R.id.ad_view);
        e_2 request = new e_2(new e_2.a_2());
        adView.a(request);
        // D is the only place this listener changes the banner, making it visible; s receives an
        // error code and ignores it.
        adView.setAdListener(new c_2() {
            @Override
            public void D() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void s(int errorCode) {
            }
        });

        interstitialAd = new k(this);
        interstitialAd.e(getString(R.string.ad_id_interstitial));
        interstitialAd.d(new c_2() {
            @Override
            public void r() {
            }
        });

        // A new request is issued only when both b() and a() return false.
        if (!interstitialAd.b() && !interstitialAd.a()) {
            e_2 adRequest = new e_2(new e_2.a_2());
            interstitialAd.c(adRequest);
        }
    }

    /** Inflating the menu layout with current activity */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds item to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * {@inheritDoc}
     *  especially for onKeyDown back button pressed clicked methods
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Do back button pressed event
        switch(keyCode) {
            // There is no break or return, so after finish() the key event still goes on to
            // super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:
                // finish activity
                finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Home is routed through onBackPressed, so the up arrow and the back key end the same way; any
     * exception there is printed and the item is still reported as handled. The other items start
     * an intent and then return whatever super returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        //Get selected menu item id
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (menuItem.getItemId() == R.id.share_app) {
            //Create Share app intent
            String shareBody = TextJoiner.join("Hey! Check Out Fire Text Photo Frame,Text Fire free is fire name maker app to make your name with fire..",
                    "https://play.google.com/store/apps/details?id=com.belvalor.firetextphoto");
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        }else if (menuItem.getItemId() == R.id.moreapp) {
            Intent playStore = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            // If no app can open the link, ActivityNotFoundException is caught and a toast is
            // shown instead of crashing.
            try {
                startActivity(playStore);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }else if (menuItem.getItemId() == R.id.rate_us) {
            //Open playstore for rate this app
            Uri appURI = Uri.parse("https://play.google.com/store/apps/details?id=com.belvalor.firetextphoto");
            Intent appStore = new Intent(Intent.ACTION_VIEW, appURI);
            try {
                startActivity(appStore);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
