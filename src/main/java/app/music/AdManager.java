/*
 * Shows AdMob full-screen ads on request and reports the outcome through AdLoadCallback, whose two
 * hooks do nothing unless they are overridden. getInstance returns one AdManager that it creates
 * on the first call. showInterstitial keeps a loading dialog up while the ad loads and then calls
 * onComplete after the ad is dismissed or when loading fails, so the caller continues in both
 * cases. showAd loads a rewarded ad and calls onAdCompleted only when the reward is earned.
 * canShowAd lets callers check connectivity before asking for an ad.
 */
package app.music;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Shows AdMob interstitial and rewarded ads and reports back through an AdLoadCallback.
 */
public class AdManager {
    private static AdManager instance;

    /**
     * The first call creates the instance, and every later call returns that same one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * True when a network is connected.
     */
    public static boolean canShowAd(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that case into false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows AdLoadingDialog while the interstitial loads, then the ad; onComplete() runs once it
     * closes, or at once when it fails to load.
     */
    public void showInterstitial(final Activity activity, String adUnitId, final AdLoadCallback callback) {
        // Each call creates a new dialog, and both load callbacks dismiss it, so it does not stay
        // over the ad or the next screen.
        final AdLoadingDialog loadingDialog = new AdLoadingDialog(activity);
        loadingDialog.show();
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                loadingDialog.dismiss();
                // The callback is attached before show so that the dismissal is reported; only
                // dismissal is overridden.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.onComplete();
                    }
                });
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadingDialog.dismiss();
                // A failed load still calls onComplete, so the caller's next step does not depend
                // on an ad.
                callback.onComplete();
            }
        });
    }

    /**
     * Shows a rewarded ad; onAdCompleted() runs when the reward is earned.
     */
    public void showAd(final Activity activity, String adUnitId, final AdLoadCallback callback) {
        // No failure override and no loading dialog: when the load fails, neither callback hook
        // runs.
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem reward) {
                        callback.onAdCompleted();
                    }
                });
            }
        });
    }

    /**
     * Both hooks default to no-ops, so a subclass overrides only the hook its call reports
     * through.
     */
    public abstract static class AdLoadCallback {
        public void onComplete() {
        }

        public void onAdCompleted() {
        }
    }
}
