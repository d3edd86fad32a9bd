// Stand-in for the ad service's logger (no ads here): writes to the Android log.
package c.c.b.a.a.w;

import android.util.Log;

public class a_2 {
    public static void N1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void J1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
