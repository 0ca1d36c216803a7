/*
 * Shows the user's saved points and a button that opens VideoPlayActivity, and fills a native ad
 * slot on the same screen. The string in AdConfig.adNetwork chooses the ad path. With "admob", the
 * button goes through AdManager for an interstitial and the slot gets an AdsManagerHolder native
 * banner. With any other value, StartApp handles both. "facebook" also preloads a Facebook
 * interstitial in onCreate. Every path that opens the player passes on, unchanged, the "points"
 * extra this activity itself received.
 */
package com.beldevex.watchandearndiamonds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdsManagerHolder;
import app.music.AdConfig;
import app.music.AdManager;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class WatchGuide extends Activity {
    public TextView watchVideoButton;
    /**
     * Static, so every instance shares one reference, and onCreate reassigns it each time the
     * activity is created.
     */
    public static TextView pointsView;
    public StartAppAd startAppAd;

    public ProgressDialog progressDialog;

    public InterstitialAd interstitialAd;

    public FrameLayout nativeBannerContainer;

    /**
     * Built while the activity is being constructed, before onCreate, with this activity as its
     * context. nativeAdListener later reads the same object back through getNativeAds.
     */
    public StartAppNativeAd nativeAd = new StartAppNativeAd(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.guide);

        watchVideoButton = findViewById(R.id.watch_video);
        pointsView = findViewById(R.id.total_poinst);
        startAppAd = new StartAppAd(this);


        progressDialog = new ProgressDialog(WatchGuide.this);
        progressDialog.setMessage("Please wait..");


        // Points are kept as a string under "earn" in the private "pref" file. "0" is shown when
        // nothing has been stored yet.
        SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        String points = preferences.getString("earn", "0");

        pointsView.setText(points);

        // Only the "facebook" setting builds this interstitial. The click handler below tests only
        // for "admob", so with "facebook" a click takes the StartApp branch.
        if (AdConfig.adNetwork.toString().equalsIgnoreCase("facebook")) {
            interstitialAd = new InterstitialAd(this, "");
            try {
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                        // Interstitial ad displayed callback
                        Log.e("TAG", "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        // Order matters here: the dialog is closed first, then the player is
                        // started, and then another ad is requested so a later dismissal finds one
                        // loaded.
                        progressDialog.dismiss();
                        Intent intent = new Intent(WatchGuide.this, VideoPlayActivity.class);
                        intent.putExtra("points", getIntent().getStringExtra("points"));
                        // FLAG_ACTIVITY_NEW_TASK starts the player with new-task semantics rather
                        // than as a plain child of this activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        interstitialAd.loadAd();
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        // Ad clicked callback
                        Log.d("TAG", "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // Ad impression logged callback
                        Log.d("TAG", "Interstitial ad impression logged!");
                    }
                };

                // load the ad
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            } catch (Exception e) {
                // failures while setting up the interstitial are ignored
            }

        }
        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is case-insensitive, so "AdMob" or "ADMOB" also select this
                // branch.
                if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
                    // When AdManager.canShowAd returns false, no ad is attempted and the player
                    // opens at once.
                    if (AdManager.canShowAd(WatchGuide.this)) {
                        // The player is started only from onComplete, so navigation waits until
                        // AdManager calls back.
                        AdManager.getInstance().showInterstitial(WatchGuide.this, AdConfig.interstitialId, new AdManager.AdLoadCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(WatchGuide.this, VideoPlayActivity.class);
                                intent.putExtra("points", getIntent().getStringExtra("points"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }
                        });
                    } else {
                        Intent intent = new Intent(WatchGuide.this, VideoPlayActivity.class);
                        intent.putExtra("points", getIntent().getStringExtra("points"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    // Both adHidden and adNotDisplayed open the player. The user moves on whether
                    // the StartApp ad was shown and closed or could not be shown at all.
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            Intent intent = new Intent(WatchGuide.this, VideoPlayActivity.class);
                            intent.putExtra("points", getIntent().getStringExtra("points"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void adDisplayed(Ad ad) {

                        }

                        @Override
                        public void adClicked(Ad ad) {

                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            Intent intent = new Intent(WatchGuide.this, VideoPlayActivity.class);
                            intent.putExtra("points", getIntent().getStringExtra("points"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });


                }
            }
        });

        if (AdConfig.adNetwork.toString().equalsIgnoreCase("admob")) {
            nativeBannerContainer = findViewById(R.id.native_banner_ad_container);
            AdsManagerHolder.loadNativeBanner(this, nativeBannerContainer, AdConfig.nativeBannerId);
        } else {
            // Asks for five native ads with bitmaps downloaded automatically, so getImageBitmap
            // has an image to show. Only the first ad is ever used by nativeAdListener. The value
            // 2 is passed to the SDK as given.
            nativeAd.loadAd(new NativeAdPreferences()
                            .setAdsNumber(5)
                            .setAutoBitmapDownload(true)
                            .setPrimaryImageSize(2),
                    nativeAdListener);

        }

    }

    /**
     * A field initializer, so the listener already exists when onCreate hands it to loadAd. On
     * success it inflates the first native ad into the nativeAdLayout container. On failure it
     * adds an error text there instead.
     */
    public AdEventListener nativeAdListener = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad ad) {

            ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();    // get NativeAds list
            // An empty list leaves the container untouched.
            if (ads.size() > 0) {
                // Assign native ad object to NativeAdDetails object
                NativeAdDetails ad1 = ads.get(0);

                if (ad1 == null) {
                    // not ready yet
                    return;
                }

                LinearLayout cell = (LinearLayout) findViewById(R.id.nativeAdLayout);
                // cell is passed as the parent so the inflated layout gets its layout params, but
                // attachToRoot is false, so the next line attaches it explicitly. Each call
                // appends a new view rather than replacing an earlier one.
                LinearLayout nativeAdLayout = (LinearLayout) LayoutInflater.from(WatchGuide.this).inflate(R.layout.start_native_add, cell, false);

                cell.addView(nativeAdLayout);
                TextView txtTitle = (TextView) nativeAdLayout.findViewById(R.id.texttitle);
                txtTitle.setText("Title: " + ad1.getTitle());
                TextView txtRating = (TextView) nativeAdLayout.findViewById(R.id.textrating);
                txtRating.setText("Rating: " + ad1.getRating());
                ImageView imageview = (ImageView) nativeAdLayout.findViewById(R.id.imageView);
                imageview.setImageBitmap(ad1.getImageBitmap());

                // Register your view(cell) for impression and click handling
                ad1.registerViewForInteraction(cell);
            }


        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // The failure text goes into the same container a successful ad would use, so the slot
            // shows a message instead of staying blank.
            LinearLayout cell = (LinearLayout) findViewById(R.id.nativeAdLayout);
            TextView textView = new TextView(WatchGuide.this);
            textView.setText("Error while loading Native Ad");
            cell.addView(textView);
        }
    };


}
