// Stand-in for the AdMob client registry (obfuscated c.f.b.b.g.a.wk2): j.b is the client factory.
package c.f.b.b.g.a;

public class wk2 {
    public static final wk2 j = new wk2();

    public final kk2 b = new kk2();
}
