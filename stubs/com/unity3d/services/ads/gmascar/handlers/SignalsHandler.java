// Stand-in for Unity Ads' SignalsHandler: receives the collected ad signals, or the reason they failed.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class SignalsHandler {
    public void onSignalsCollected(String signals) {
        Log.d("SignalsHandler", "signals: " + signals);
    }

    public void onSignalsCollectionFailed(String error) {
        Log.d("SignalsHandler", "signals failed: " + error);
    }
}
