// Stand-in for the AdMob native ad options wrapper (obfuscated c.f.b.b.g.a.k2).
package c.f.b.b.g.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class k2 {
    public final NativeAdOptions options;

    public k2(NativeAdOptions options) {
        this.options = options;
    }
}
