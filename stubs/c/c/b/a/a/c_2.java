// Stand-in for the ad service's listener base (no ads here): every event is an empty method.
package c.c.b.a.a;

public class c_2 {
    /** The ad was closed. */
    public void r() {
    }

    /** The ad was loaded. */
    public void D() {
    }

    /** The ad failed to load with an error code. */
    public void s(int errorCode) {
    }
}
