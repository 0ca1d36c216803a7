// Stand-in for the AdMob unified native ad (obfuscated c.f.b.b.a.v.j) and its load listener j.a_2.
package c.f.b.b.a.v;

public abstract class j {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public interface a_2 {
        void b(j ad);
    }
}
