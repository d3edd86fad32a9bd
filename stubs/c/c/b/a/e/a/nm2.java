// Stand-in for the ad service's built ad request (no ads here): keeps its parameters.
package c.c.b.a.e.a;

public class nm2 {
    public final qm2 params;

    public nm2(qm2 params) {
        this.params = params;
    }
}
