// Stand-in for an unserved null-check helper (obfuscated c.b.b.w.k).
package c.b.b.w;

public class k {
    public static <T> T h(T o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
        return o;
    }
}
