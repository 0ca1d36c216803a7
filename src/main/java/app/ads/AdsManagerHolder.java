/*
 * Loads AdMob native ads for the app's screens and fills a native ad layout with an ad's texts.
 * loadNativeAd and loadNativeBanner differ only in the listener they pass to loadUnifiedNativeAd:
 * a UnifiedNativeAdLoader or a MiniUnifiedNativeAdLoader, each built from the activity and the
 * target container. loadUnifiedNativeAd starts video muted, attaches the listener, the options and
 * an AdErrorLogger, and then sends one request. The static fields hold the ads on show, one per
 * kind, so every screen can read them.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.music.AdErrorLogger;
import app.music.MiniUnifiedNativeAdLoader;
import app.music.UnifiedNativeAdLoader;
import c.f.b.b.g.a.c5;
import c.f.b.b.g.a.hl2;
import c.f.b.b.g.a.k2;
import c.f.b.b.g.a.rj2;
import c.f.b.b.g.a.tk2;
import c.f.b.b.g.a.wk2;
import c.f.b.b.g.a.xa;

import com.beldevex.watchandearndiamonds.R;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The ads on show, one of each kind, and the AdMob native ad loading the screens share.
 */
public class AdsManagerHolder {
    /**
     * These static fields start null and any code can replace them, so each one holds only the
     * latest ad of its kind.
     */
    public static UnifiedNativeAd unifiedNativeAd;
    public static NativeAdsManager nativeAdsManager;
    public static NativeAdScrollView nativeAdScrollView;
    public static LinearLayout nativeBannerAdView;
    public static AdView bannerAd;

    /**
     * Puts the ad's texts into the ad layout's views and hands the ad to the view.
     */
    public static void populateUnifiedNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((TextView) adView.findViewById(R.id.ad_advertiser)).setText(ad.getAdvertiser());
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        // The texts are filled in before the ad is handed to the view, so the view already shows
        // the ad's content when it is registered.
        adView.setNativeAd(ad);
    }

    public static void loadNativeAd(Activity activity, FrameLayout container, String adUnitId) {
        loadUnifiedNativeAd(activity, adUnitId, new UnifiedNativeAdLoader(activity, container));
    }

    public static void loadNativeBanner(Activity activity, FrameLayout container, String adUnitId) {
        loadUnifiedNativeAd(activity, adUnitId, new MiniUnifiedNativeAdLoader(activity, container));
    }

    /**
     * Loads one AdMob native ad, started muted, and hands it to the listener; load errors are logged.
     */
    private static void loadUnifiedNativeAd(Activity activity, String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        hl2 adLoaderBuilder = new tk2(wk2.j.b, activity, adUnitId, new xa()).b(activity, false);
        VideoOptions.Builder videoOptions = new VideoOptions.Builder();
        // startMuted must be set before the VideoOptions is built, because the options are built
        // from the builder's fields at that moment.
        videoOptions.startMuted = true;
        NativeAdOptions.Builder options = new NativeAdOptions.Builder();
        options.videoOptions = new VideoOptions(videoOptions, null);
        options.f = true;
        // A RemoteException from any of these steps skips the load, so the listener never runs and
        // only the message is logged.
        try {
            adLoaderBuilder.N0(new c5(listener));
            adLoaderBuilder.e2(new k2(options.build()));
            adLoaderBuilder.o1(new rj2(new AdErrorLogger()));
            // Each call builds a new AdLoader and sends a single request, so repeated calls load
            // separate ads.
            new AdLoader(activity, adLoaderBuilder.O2()).loadAd(new AdRequest.Builder().build());
        } catch (RemoteException e) {
            c.f.b.b.c.a_2.R1("Failed to load native ad.", e);
        }
    }
}
