package app.photo.common;

import android.view.View;

import c.c.b.a.a.u.k;

import com.belvalor.firetextphoto.Save_Activity;

/**
 * Native ad loaded for Save_Activity: kept for onDestroy and shown in its container.
 */
public class NativeAdCallback implements k.a_2 {
    public final Save_Activity activity;

    public NativeAdCallback(Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k ad) {
        // Any previous ad gets a() before the field is overwritten, so only the latest ad is kept.
        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }
        activity.nativeAd = ad;
        activity.nativeAdLayout.setVisibility(View.VISIBLE);
    }
}
