// Stand-in for the AdMob ad loader builder task (obfuscated c.f.b.b.g.a.tk2): b(...) makes the builder.
package c.f.b.b.g.a;

import android.content.Context;

public class tk2 {

    public tk2(kk2 clientFactory, Context context, String adUnitId, xa adapterCreator) {
    }

    public hl2 b(Context context, boolean remote) {
        return new hl2();
    }
}
