// Stand-in for the YouTube player (obfuscated c.f.b.d.a.d_2), with its initialization listener
// a_2, player style b_2 and provider c_2.
package c.f.b.d.a;

public interface d_2 {

    interface a_2 {
        void a(c_2 provider, c.f.b.d.a.c_2 errorReason);

        void b(c_2 provider, d_2 player, boolean wasRestored);
    }

    enum b_2 {
        DEFAULT
    }

    interface c_2 {
    }
}
