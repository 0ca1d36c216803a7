// Stand-in for AdMob's RewardedAd: load reports loaded at once; show reports the reward earned at once and
// draws nothing.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import c.f.b.b.a.e_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    public static void load(Context context, String adUnitId, e_2 request, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(new RewardItem() {
        });
    }
}
