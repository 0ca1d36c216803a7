// Stand-in for the AdMob query info callback: onSuccess(info) or onFailure(error).
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public abstract void onSuccess(QueryInfo info);

    public abstract void onFailure(String error);
}
