// Stand-in for the AdMob ad request (obfuscated c.f.b.b.a.e_2) and its builder e_2.a_2.
package c.f.b.b.a;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public e_2 a() {
            return new e_2(this);
        }
    }
}
