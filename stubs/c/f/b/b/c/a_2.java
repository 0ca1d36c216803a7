// Stand-in for the AdMob client logger (obfuscated c.f.b.b.c.a_2): R1 logs an error, V1 a warning.
package c.f.b.b.c;

import android.util.Log;

public class a_2 {
    public static void R1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void V1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
