// Stand-in for Unity Ads' signal collector interface (obfuscated c.j.a.a.a.m.a_2).
package c.j.a.a.a.m;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface a_2 {
    void a(Context context, String[] interstitialSlots, String[] rewardedSlots, SignalsHandler handler);
}
