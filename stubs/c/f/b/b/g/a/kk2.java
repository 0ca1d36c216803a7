// Stand-in for the AdMob client factory (obfuscated c.f.b.b.g.a.kk2).
package c.f.b.b.g.a;

public class kk2 {
}
