// Stand-in for the AdMob query info (obfuscated c.f.b.b.a.b0.b_2): a(...) answers at once with a signal.
package c.f.b.b.a.b0;

import android.content.Context;

import c.f.b.b.a.e_2;

public class b_2 {
    public final Signal a;

    public b_2(String signal) {
        this.a = new Signal(signal);
    }

    public static void a(Context context, c.f.b.b.a.b_2 format, e_2 request, c_2 callback) {
        callback.b(new b_2(format.name() + ":" + context.getPackageName()));
    }

    public static class Signal {
        public final String a;

        public Signal(String a) {
            this.a = a;
        }
    }
}
