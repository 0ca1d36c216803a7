// Stand-in for the AdMob ad size: width and height in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize o = new AdSize(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
