/*
 * Receives a loaded Google unified native ad and shows it in the given container using the compact
 * ad_unified_mini layout. Before that, it releases the ad previously kept in AdsManagerHolder and
 * stores the new one there. UnifiedNativeAdLoader writes the same static slot, so a load through
 * either loader ends whichever ad was kept before.
 */
package app.music;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ads.AdsManagerHolder;
import c.f.b.b.g.a.s4;

import com.beldevex.watchandearndiamonds.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class MiniUnifiedNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Context context;
    public final FrameLayout container;

    public MiniUnifiedNativeAdLoader(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Release the previously shown ad
        if(AdsManagerHolder.unifiedNativeAd != null){
            // The stored ad is cast to s4 and destroy() is called through its a field; a
            // RemoteException goes to R1 instead of stopping the swap.
            s4 previousAd = (s4) AdsManagerHolder.unifiedNativeAd;
            try {
                previousAd.a.destroy();
            } catch (RemoteException e) {
                c.f.b.b.c.a_2.R1("", e);
            }
        }
        AdsManagerHolder.unifiedNativeAd = unifiedNativeAd;

        // Inflated with no parent, so the root's XML layout attributes are not applied; addView
        // below gives it the container's default layout params.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_unified_mini, null);
        AdsManagerHolder.populateUnifiedNativeAdView(unifiedNativeAd, adView);

        // Clearing first leaves exactly one ad view in the container after each load.
        container.removeAllViews();
        container.addView(adView);
    }
}
