// Stand-in for the AdMob video options (obfuscated c.f.b.b.a.t) and its builder t.a_2 (a: start muted).
package c.f.b.b.a;

public class t {
    public final boolean a;

    public t(a_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
