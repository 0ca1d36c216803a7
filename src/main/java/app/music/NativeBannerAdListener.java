/*
 * Fills a NativeAdLayout with a Facebook native banner ad once that ad has loaded. onAdLoaded
 * inflates native_banner_ad_layout into the container and keeps it in
 * AdsManagerHolder.nativeBannerAdView. It then adds the AdChoices view, copies the ad's text into
 * the layout and registers the view so that taps can reach the ad. The other callbacks do nothing.
 */
package app.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdsManagerHolder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.beldevex.watchandearndiamonds.R;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAdListener implements NativeAdListener {

    public final NativeBannerAd bannerAd;
    public final NativeAdLayout layout;
    public final Context context;

    public NativeBannerAdListener(NativeBannerAd bannerAd, Context context, NativeAdLayout layout) {

        this.bannerAd = bannerAd;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores load events for any ad other than the one this listener was built with, and does
        // nothing when that ad is null.
        if (bannerAd == null || bannerAd != ad) {
            return;
        }





        // Detaches the ad from any view it was registered with before, since it is registered
        // again with the new view at the end of this method.
        bannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the Ad view.
        AdsManagerHolder.nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, layout, false);
        // Added without removing existing children, so each load adds another banner view to the
        // layout.
        layout.addView(AdsManagerHolder.nativeBannerAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = AdsManagerHolder.nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, bannerAd, layout);
        adChoicesContainer.removeAllViews();
        // removeAllViews clears any earlier AdChoices view, and index 0 puts the new one first in
        // its container.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = AdsManagerHolder.nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = AdsManagerHolder.nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponseredLabel = AdsManagerHolder.nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeIcon = AdsManagerHolder.nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = AdsManagerHolder.nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponseredLabel.setText(bannerAd.getSponsoredTranslation());

        // Clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registers the whole banner with nativeIcon as the icon view, passing only the title and
        // button as clickable views.
        bannerAd.registerViewForInteraction(AdsManagerHolder.nativeBannerAdView, nativeIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
