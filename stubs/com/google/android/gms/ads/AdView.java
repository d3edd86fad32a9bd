// Stand-in for the ad service's banner view (no ads here, no network): a load completes at once
// with a blank banner, which draws nothing; the listener hears D() as soon as both are there.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e_2;

/**
 * Real AdView extends ViewGroup; this extends View.
 */
public class AdView extends View {
    public c_2 listener;
    public boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a blank banner. */
    public void a(e_2 request) {
        loaded = true;
        if (listener != null) {
            listener.D();
        }
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
        if (loaded) {
            listener.D();
        }
    }
}
