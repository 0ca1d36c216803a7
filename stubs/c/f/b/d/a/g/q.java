// Stand-in for the YouTube player's helper naming the player app (obfuscated c.f.b.d.a.g.q): its
// package name and the store page base Uri.
package c.f.b.d.a.g;

import android.content.Context;
import android.net.Uri;

public class q {
    public static final Uri a = Uri.parse("market://details");

    public static String a(Context context) {
        return "com.google.android.youtube";
    }
}
