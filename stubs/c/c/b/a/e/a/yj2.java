// Stand-in for the ad service's client factory (no ads here): holds nothing.
package c.c.b.a.e.a;

public class yj2 {
}
