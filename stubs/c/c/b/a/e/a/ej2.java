// Stand-in for the ad service's ad-listener wrapper (no ads here): keeps the listener.
package c.c.b.a.e.a;

import c.c.b.a.a.c_2;

public class ej2 {
    public final c_2 listener;

    public ej2(c_2 listener) {
        this.listener = listener;
    }
}
