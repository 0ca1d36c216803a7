// Stand-in for the AdMob ad listener: onAdFailedToLoad(int) a failed load, onAdLoaded() a loaded ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
