// Stand-in for Unity Ads' dispatch group (obfuscated c.j.a.a.a.a_2): a() enters, b() leaves; when a leave
// brings the count a to 0, Runnable b runs.
package c.j.a.a.a;

public class a_2 {
    public int a;
    public Runnable b;

    public void a() {
        a++;
    }

    public void b() {
        a--;
        if (a == 0 && b != null) {
            b.run();
        }
    }
}
