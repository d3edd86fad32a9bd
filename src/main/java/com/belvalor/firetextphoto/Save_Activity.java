/*
 * Shows a just-saved image whose path comes from the "ImagePath" intent extra, and lets the user
 * send it to Instagram, Facebook, WhatsApp or a general share chooser, or go to
 * My_Creation_Grid_Activity. Every image share builds a content URI through FileProvider with the
 * same authority string, so the receiving app never gets a raw file path. onCreate also builds a
 * native ad loader and requests an interstitial that the My Creation button may show. The loader
 * sends content to NativeAdCallback and click and lifecycle events to SaveNativeAdStateListener.
 * The options menu matches My_Creation_Grid_Activity's, except that up navigation here uses normal
 * back behaviour rather than restarting Main_Activity.
 */
package com.belvalor.firetextphoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.k;
import c.c.b.a.a.x.b.o0;
import c.c.b.a.e.a.ej2;
import c.c.b.a.e.a.ek2;
import c.c.b.a.e.a.f5;
import c.c.b.a.e.a.hk2;
import c.c.b.a.e.a.mj2;
import c.c.b.a.e.a.na;
import c.c.b.a.e.a.nm2;
import c.c.b.a.e.a.qm2;
import c.c.b.a.e.a.vk2;
import c.c.b.a.e.a.yj2;

import app.photo.common.NativeAdCallback;
import app.photo.SaveNativeAdStateListener;
import app.text.util.strings.TextJoiner;

import java.io.File;

public class Save_Activity extends AppCompatActivity implements View.OnClickListener {
    public static final int defaultValue = 0;
    /**
     * Set from the intent extra in onCreate; each share case builds a File from it, so it must be
     * non-null before any button is clicked.
     */
    public String imagePath;
    /**
     * onDestroy calls a() on it only when it is non-null.
     */
    public c.c.b.a.a.u.k nativeAd;
    public k interstitialAd;
    /**
     * The same instance as this; it serves as the Context for toasts, Glide, the install checks
     * and the app-specific share launches.
     */
    public Activity activity = this;
    public LinearLayout nativeAdLayout;


    @Override
    public void onBackPressed() {
        // Back calls the handler, then leaves this screen for the one beneath.
        BackPressHandler.handle();
        super.onBackPressed();
    }


    /**
     * Dispatches on the clicked view's id. The three app-specific cases follow one pattern. If the
     * package is installed, an image ACTION_SEND intent is pinned to that package with setPackage,
     * launched, and the method returns. Otherwise, or when the launch throws one of the listed
     * errors, control falls through to a toast saying the app is not installed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnInstagram:
                if (isAppInstalled(activity, "com.instagram.android")) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        String shareBody = "Hey! Check Out Fire Text Photo Frame,Text Fire free is fire name maker app to make your name with fire..";
                        share.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // getUriForFile throws IllegalArgumentException when the file lies outside
                        // the paths configured for this provider authority; that is caught below
                        // and ends in the not-installed toast.
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
                                "com.belvalor.firetextphoto.provider", new File(imagePath)));
                        share.setPackage("com.instagram.android");
                        activity.startActivity(share);
                        // Returning here is what skips the toast after a successful launch.
                        return;
                    } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException
                            | Resources.NotFoundException | NullPointerException | StackOverflowError
                            | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // Reached both when Instagram is absent and when building or starting the intent
                // failed.
                Toast.makeText(activity, "Instagram app is not installed", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btnFacebook:
                if (isAppInstalled(activity, "com.facebook.katana")) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        String shareBody = "Hey! Check Out Fire Text Photo Frame,Text Fire free is fire name maker app to make your name with fire..";
                        share.putExtra(Intent.EXTRA_TEXT, shareBody);
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
                                "com.belvalor.firetextphoto.provider", new File(imagePath)));
                        share.setPackage("com.facebook.katana");
                        activity.startActivity(share);
                        return;
                    } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException
                            | Resources.NotFoundException | NullPointerException | StackOverflowError
                            | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(activity, "Facebook app is not installed", Toast.LENGTH_SHORT).show();

                break;
            case R.id.btnWhatsApp:
                if (isAppInstalled(activity, "com.whatsapp")) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        String shareBody = "Hey! Check Out Fire Text Photo Frame,Text Fire free is fire name maker app to make your name with fire..";
                        share.putExtra(Intent.EXTRA_TEXT, shareBody);
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
                                "com.belvalor.firetextphoto.provider", new File(imagePath)));
                        share.setPackage("com.whatsapp");
                        activity.startActivity(share);
                        return;
                    } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException
                            | Resources.NotFoundException | NullPointerException | StackOverflowError
                            | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(activity, "Whatsapp app is not installed", Toast.LENGTH_SHORT).show();

                break;
            case R.id.btnShare:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                String shareBody = "Hey! Check Out Fire Text Photo Frame,Text Fire free is fire name maker app to make your name with fire..";
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
                        "com.belvalor.firetextphoto.provider", new File(imagePath)));
                startActivity(Intent.createChooser(share, "Share Image"));
                break;
            // The grid screen is started and this one finished before the interstitial check; g()
            // is called only when interstitialAd is non-null and a() returns true.
            case R.id.mycreation:
                Intent ii = new Intent(this, My_Creation_Grid_Activity.class);
                startActivity(ii);
                finish();
                if (interstitialAd != null && interstitialAd.a()) {
                    interstitialAd.g();
                }
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        // All five buttons share onClick, which tells them apart by view id.
        findViewById(R.id.btnInstagram).setOnClickListener(this);
        findViewById(R.id.btnWhatsApp).setOnClickListener(this);
        findViewById(R.id.btnFacebook).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.mycreation).setOnClickListener(this);

        Intent i = getIntent();
        // new File(String) throws NullPointerException for a null path, so a launch without the
        // "ImagePath" extra fails right here.
        imagePath = i.getStringExtra("ImagePath");
        File imgFile = new File(imagePath);
        ImageView myImage = findViewById(R.id.imgShare);
        // Load the saved image into the preview, with a placeholder
        Glide.with(activity).load(imgFile).placeholder(R.drawable.no_image).into(myImage);

        // Same toolbar setup as the grid screen: custom font title, default title cleared, up
        // arrow enabled, and elevation only on API 21 and later.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        Typeface font = Typeface.createFromAsset(getAssets(), "robotomedium.ttf");
        toolbar_title.setTypeface(font);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ab.setElevation(25.0f);
        }

        nativeAdLayout = findViewById(R.id.llnative);

        // Build the native ad loader and request a native ad
        o0.g(this, "context cannot be null");
        yj2 adsService = hk2.j.b;

        na nativeAdOptions = new na();
        // The loader factory gets the native ad unit id from R.string.ad_id_native plus the
        // options object, and b(this, false) is cast to vk2 to get the builder used below.
        ek2 adLoaderFactory = new ek2(adsService, this, getString(R.string.ad_id_native), nativeAdOptions);
        vk2 adLoaderBuilder = (vk2) adLoaderFactory.b(this, false);
        NativeAdCallback nativeAdCallback = new NativeAdCallback(this);
        // Each listener registration catches RemoteException on its own and logs a message, so a
        // failed registration does not stop the build step.
        try {
            adLoaderBuilder.r5(new f5(nativeAdCallback));
        } catch (RemoteException e) {
            c.c.b.a.a.w.a_2.N1("Failed to add google native ad listener", e);
        }

        // Click and lifecycle events from the native ad go to SaveNativeAdStateListener, which is
        // separate from the content callback above.
        SaveNativeAdStateListener nativeAdStateListener = new SaveNativeAdStateListener(this);
        try {
            adLoaderBuilder.N4(new ej2(nativeAdStateListener));
        } catch (RemoteException e) {
            c.c.b.a.a.w.a_2.N1("Failed to set AdListener.", e);
        }

        // Starts as null and is assigned only when z5() returns without a RemoteException.
        d_2 adLoader = null;
        try {
            adLoader = new d_2(this, adLoaderBuilder.z5());
        } catch (RemoteException e) {
            c.c.b.a.a.w.a_2.J1("Failed to build AdLoader.", e);
        }

        qm2 builder = new qm2();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // The request is built from the qm2 builder after one fixed string is added to its d list.
        nm2 request = new nm2(builder);

        try {
            // The request is passed through mj2.a together with adLoader.a before p5 is called on
            // adLoader.b.
            adLoader.b.p5(mj2.a(adLoader.a, request));
        } catch (RemoteException e) {
            c.c.b.a.a.w.a_2.J1("Failed to load ad.", e);
        }

        // Same interstitial setup as the grid screen, but held in an instance field instead of a
        // static one.
        interstitialAd = new k(this);
        interstitialAd.e(getString(R.string.ad_id_interstitial));
        interstitialAd.d(new c_2() {
            @Override
            public void r() {
            }

        });

        // A request is made only when both b() and a() return false.
        if (!interstitialAd.b() && !interstitialAd.a()) {
            e_2 adRequest = new e_2(new e_2.a_2());
            interstitialAd.c(adRequest);
        }
    }

    /**
     * Asks PackageManager for the package's info with no flags; NameNotFoundException means the
     * package is not installed and gives false. Any other exception propagates to the caller.
     */
    public final boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Only delegates to the superclass; no request codes are handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Inflating the menu layout with current activity
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The native ad is released before super.onDestroy, and only when one is held.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    /**
     * Home calls onBackPressed, which here runs the handler and then the default back behaviour,
     * returning to the previous screen. Any exception is printed and the item is still reported as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Get selected menu item id
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (menuItem.getItemId() == R.id.share_app) {
            // Create Share app intent
            String shareBody = TextJoiner.join("Hey! Check Out Fire Text Photo Frame,Text Fire free is fire name maker app to make your name with fire..",
                    "https://play.google.com/store/apps/details?id=com.belvalor.firetextphoto");
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        } else if (menuItem.getItemId() == R.id.moreapp) {
            Intent playStore = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            // If no app can open the developer page, ActivityNotFoundException becomes a toast
            // instead of a crash.
            try {
                startActivity(playStore);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (menuItem.getItemId() == R.id.rate_us) {
            // Open playstore for rate this app
            Uri appURI = Uri.parse("https://play.google.com/store/apps/details?id=com.belvalor.firetextphoto");
            Intent appStore = new Intent(Intent.ACTION_VIEW, appURI);
            // The rate link gets the same guard, showing a toast when no app can handle it.
            try {
                startActivity(appStore);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
