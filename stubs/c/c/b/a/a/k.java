// Stand-in for the ad service's interstitial ad (no ads here, no network): a load completes at
// once with a blank ad, and showing it draws nothing.
package c.c.b.a.a;

import android.content.Context;

public class k {
    public String adUnitId;
    public c_2 listener;
    public boolean loaded;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void e(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void d(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Whether a load is in progress; a load completes at once, so never. */
    public boolean b() {
        return false;
    }

    /** Loads a blank ad and reports it loaded. */
    public void c(e_2 request) {
        loaded = true;
        if (listener != null) {
            listener.D();
        }
    }

    /** Shows the ad: a blank ad draws nothing. */
    public void g() {
    }
}
