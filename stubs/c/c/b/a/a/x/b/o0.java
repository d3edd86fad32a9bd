// Stand-in for the ad service's argument check (no ads here): throws when the value is null.
package c.c.b.a.a.x.b;

public class o0 {
    public static <T> T g(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
