/*
 * Once the shared AdsManagerHolder.nativeAdsManager has loaded its ads, builds a
 * NativeAdScrollView of HEIGHT_300 ad views from it and adds that view to the given layout; load
 * errors are ignored.
 */
package app.music;

import android.content.Context;

import app.ads.AdsManagerHolder;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

public class NativeAdsLoadListener implements NativeAdsManager.Listener {

    public final NativeAdLayout container;
    public final Context context;

    public NativeAdsLoadListener(Context context, NativeAdLayout container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void onAdsLoaded() {

        try {
            // Each call stores a new scroll view in the static holder and adds it without clearing
            // the container, and any exception is swallowed, leaving the container as it was.
            AdsManagerHolder.nativeAdScrollView = new NativeAdScrollView(context, AdsManagerHolder.nativeAdsManager, NativeAdView.Type.HEIGHT_300);
            container.addView(AdsManagerHolder.nativeAdScrollView);
        }catch (Exception e){

        }
    }

    @Override
    public void onAdError(AdError adError) {

    }
}
