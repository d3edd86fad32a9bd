// Stand-in for the ad service's request parameters (no ads here): the test device ids.
package c.c.b.a.e.a;

import java.util.HashSet;

public class qm2 {
    public final HashSet<String> d = new HashSet<>();
}
