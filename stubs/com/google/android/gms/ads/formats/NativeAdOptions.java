// Stand-in for the AdMob native ad options and its builder.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public final VideoOptions videoOptions;
    public final boolean f;

    public NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
        this.f = builder.f;
    }

    public static class Builder {
        public VideoOptions videoOptions;
        public boolean f;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
