// Stand-in for the ad service's native ad (no ads here): a blank ad that holds nothing.
package c.c.b.a.a.u;

public class k {
    /** Destroys the ad: a blank ad holds nothing to release. */
    public void a() {
    }

    /** Told when a native ad has loaded. */
    public interface a_2 {
        void a(k ad);
    }
}
