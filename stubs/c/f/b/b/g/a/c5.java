// Stand-in for the AdMob native ad listener wrapper (obfuscated c.f.b.b.g.a.c5): hands a loaded ad on.
package c.f.b.b.g.a;

import c.f.b.b.a.v.j;

public class c5 {
    public final j.a_2 listener;

    public c5(j.a_2 listener) {
        this.listener = listener;
    }

    public void a(s4 ad) {
        listener.b(ad);
    }
}
