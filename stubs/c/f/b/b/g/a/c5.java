// Stand-in for the AdMob native ad listener wrapper (obfuscated c.f.b.b.g.a.c5): hands a loaded ad on.
package c.f.b.b.g.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class c5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public c5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(s4 ad) {
        listener.onUnifiedNativeAdLoaded(ad);
    }
}
