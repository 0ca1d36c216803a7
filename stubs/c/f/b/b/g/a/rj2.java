// Stand-in for the AdMob ad listener wrapper (obfuscated c.f.b.b.g.a.rj2).
package c.f.b.b.g.a;

import com.google.android.gms.ads.AdListener;

public class rj2 {
    public final AdListener listener;

    public rj2(AdListener listener) {
        this.listener = listener;
    }
}
