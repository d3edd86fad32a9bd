// Stand-in for the ad service's request parcel (no ads here): a request bound to a context.
package c.c.b.a.e.a;

import android.content.Context;

public class mj2 {
    public final nm2 request;

    public mj2(nm2 request) {
        this.request = request;
    }

    public static mj2 a(Context context, nm2 request) {
        return new mj2(request);
    }
}
