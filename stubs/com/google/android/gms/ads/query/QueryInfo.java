// Stand-in for the AdMob query info: generate(...) answers at once with a signal.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    public final Signal a;

    public QueryInfo(String signal) {
        this.a = new Signal(signal);
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        // The signal here is just the format name, a colon and the package name, where AdMob
        // returns an encoded query string.
        callback.onSuccess(new QueryInfo(format.name() + ":" + context.getPackageName()));
    }

    public static class Signal {
        public final String a;

        public Signal(String a) {
            this.a = a;
        }
    }
}
