// Stand-in for the ad service's native ad loader (no ads here): a context and the built loader.
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.e.a.vk2;

public class d_2 {
    public final Context a;
    public final vk2 b;

    public d_2(Context context, vk2 loader) {
        this.a = context;
        this.b = loader;
    }
}
