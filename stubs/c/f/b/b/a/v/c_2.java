// Stand-in for the AdMob native ad options (obfuscated c.f.b.b.a.v.c_2) and its builder c_2.a_2.
package c.f.b.b.a.v;

import c.f.b.b.a.t;

public class c_2 {
    public final t videoOptions;
    public final boolean f;

    public c_2(a_2 builder) {
        this.videoOptions = builder.d;
        this.f = builder.f;
    }

    public static class a_2 {
        public t d;
        public boolean f;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
