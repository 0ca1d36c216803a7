// Stand-in for the AdMob main thread handler holder (obfuscated c.f.b.b.g.a.jn).
package c.f.b.b.g.a;

import android.os.Handler;
import android.os.Looper;

public class jn {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
