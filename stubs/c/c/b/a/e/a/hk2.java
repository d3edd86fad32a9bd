// Stand-in for the ad service's shared client holder (no ads here): one client factory.
package c.c.b.a.e.a;

public class hk2 {
    public static final hk2 j = new hk2();
    public final yj2 b = new yj2();
}
