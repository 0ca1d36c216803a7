// Stand-in for the AdMob ad listener (obfuscated c.f.b.b.a.c_2): d(int) a failed load, h() a loaded ad.
package c.f.b.b.a;

public abstract class c_2 {
    public void d(int errorCode) {
    }

    public void h() {
    }
}
