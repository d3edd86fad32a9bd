// Stand-in for the ad service's native ad loader factory (no ads here): makes a loader builder.
package c.c.b.a.e.a;

import android.content.Context;

public class ek2 {
    public final String adUnitId;

    public ek2(yj2 factory, Context context, String adUnitId, na adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean remote) {
        return new vk2();
    }
}
