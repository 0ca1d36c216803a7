// Stand-in for the AdMob ad loader: loadAd(request) delivers one native ad at once.
package com.google.android.gms.ads;

import android.content.Context;

import c.f.b.b.g.a.hl2;
import c.f.b.b.g.a.s4;

public class AdLoader {
    public final Context context;
    public final hl2 loader;

    public AdLoader(Context context, hl2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.listener.a(new s4());
    }
}
