// Stand-in for Unity Ads' signal collector interface.
package com.unity3d.scar.adapter.common.signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface ISignalsCollector {
    void getSCARSignals(Context context, String[] interstitialSlots, String[] rewardedSlots, SignalsHandler handler);
}
