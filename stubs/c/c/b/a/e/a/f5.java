// Stand-in for the ad service's native-ad-loaded wrapper (no ads here): keeps the listener.
package c.c.b.a.e.a;

import c.c.b.a.a.u.k;

public class f5 {
    public final k.a_2 listener;

    public f5(k.a_2 listener) {
        this.listener = listener;
    }
}
