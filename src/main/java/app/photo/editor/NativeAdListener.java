package app.photo.editor;

import android.view.View;

import c.c.b.a.a.u.k;

import com.belvalor.firetextphoto.Main_Activity;

/**
 * Native ad loaded for Main_Activity: kept for onDestroy and shown in its container.
 */
public class NativeAdListener implements k.a_2 {
    public final Main_Activity activity;

    public NativeAdListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k ad) {
        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }
        activity.nativeAd = ad;
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}
