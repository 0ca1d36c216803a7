// Stand-in for the AdMob ad listener wrapper (obfuscated c.f.b.b.g.a.rj2).
package c.f.b.b.g.a;

import c.f.b.b.a.c_2;

public class rj2 {
    public final c_2 listener;

    public rj2(c_2 listener) {
        this.listener = listener;
    }
}
