// Stand-in for Facebook Audience Network's NativeAdBase: only its media cache flags.
package com.facebook.ads;

public class NativeAdBase {
    public enum MediaCacheFlag {
        ALL
    }
}
