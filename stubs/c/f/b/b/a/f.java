// Stand-in for the AdMob ad size (obfuscated c.f.b.b.a.f): width and height in dp.
package c.f.b.b.a;

public class f {
    public static final f g = new f(320, 50);
    public static final f o = new f(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
