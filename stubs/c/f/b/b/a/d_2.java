// Stand-in for the AdMob ad loader (obfuscated c.f.b.b.a.d_2): a(request) delivers one native ad at once.
package c.f.b.b.a;

import android.content.Context;

import c.f.b.b.g.a.hl2;
import c.f.b.b.g.a.s4;

public class d_2 {
    public final Context context;
    public final hl2 loader;

    public d_2(Context context, hl2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.listener.a(new s4());
    }
}
