// Stand-in for AdMob's LoadAdError: why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError {
}
