// Stand-in for the AdMob query info callback (obfuscated c.f.b.b.a.b0.c_2): b(info) or a(error).
package c.f.b.b.a.b0;

public abstract class c_2 {
    public abstract void b(b_2 info);

    public abstract void a(String error);
}
