// Stand-in for the ad service's adapter creator (no ads here): holds nothing.
package c.c.b.a.e.a;

public class na {
}
