// Stand-in for the AdMob native ad options wrapper (obfuscated c.f.b.b.g.a.k2).
package c.f.b.b.g.a;

import c.f.b.b.a.v.c_2;

public class k2 {
    public final c_2 options;

    public k2(c_2 options) {
        this.options = options;
    }
}
