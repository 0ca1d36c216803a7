/*
 * Giveaway screen with an adaptive banner ad and three buttons that open a Telegram channel, a
 * YouTube channel and a share sheet. onCreate creates the banner, stores it in the static
 * AdsManagerHolder.bannerAd, sizes it with getAdSize, loads it and wires each button. The Telegram
 * and YouTube buttons try the app first and fall back to a web address when the app is missing.
 */
package com.beldevex.watchandearndiamonds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.music.AdConfig;
import app.music.FullScreenAdAdapter;

import app.ads.AdsManagerHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class GiveawayPage extends Activity {

    public ImageView subscribeButton,telegramButton,shareButton;

    public RelativeLayout bannerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.giveway);

        subscribeButton = findViewById(R.id.sub);
        telegramButton = findViewById(R.id.telegram);
        shareButton = findViewById(R.id.share);

        bannerLayout = findViewById(R.id.rel_baneer);

        // Kept in a public static holder, so the banner stays reachable from other classes; each
        // onCreate replaces it with a new one.
        AdsManagerHolder.bannerAd = new AdView(this);
        AdsManagerHolder.bannerAd.setAdUnitId(AdConfig.bannerUnitId);
        bannerLayout.addView(AdsManagerHolder.bannerAd);


        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before bannerAd.loadAd(adRequest) is called; the listener is attached only
        // after that call.
        AdsManagerHolder.bannerAd.setAdSize(getAdSize());
        AdsManagerHolder.bannerAd.loadAd(adRequest);
        AdsManagerHolder.bannerAd.setAdListener(new FullScreenAdAdapter());


        telegramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    try {
                        // Checks for the official Telegram client first, then for an alternative
                        // client. If neither package is installed, the second lookup throws
                        // NameNotFoundException to the outer catch, which opens the web link
                        // instead.
                        getPackageManager().getPackageInfo("org.telegram.messenger", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"));
                    startActivity(intent);
                } catch  (PackageManager.NameNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel"));
                    startActivity(intent);
                }

            }
        });

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The vnd.youtube scheme targets the YouTube app; if no activity handles it,
                // startActivity throws ActivityNotFoundException and the web address is opened.
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "ExampleCreator"));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/" + "ExampleCreator"));
                try {
                    GiveawayPage.this.startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    GiveawayPage.this.startActivity(webIntent);
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure while building or launching the chooser is caught and dropped, so
                // the tap then does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareMessage = "" + "*\uD83D\uDC8E I Got 1060 Diamonds For Free Using This Awesome App Try Now For Yourself* \uD83D\uDC47" + "\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.beldevex.watchandearndiamonds";
                    i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
            }
        });

    }
    private AdSize getAdSize() {
        AdSize adSize;

        // Width in dp is the window's pixel width divided by density, truncated to int; for
        // example, 1080 px at density 2.625 gives 411.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels;
        int screenWidth = (int) (adWidthPixels / density);


        // Screen height in dp, or -1 when the resources are not available
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        int screenHeight;
        if (resources != null) {
            DisplayMetrics resourceMetrics = resources.getDisplayMetrics();
            if (resourceMetrics != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    int orientation = configuration.orientation;
                    if (orientation == orientation) {
                        // For example, 1920 px at density 2.625 rounds to 731 dp.
                        screenHeight = Math.round(resourceMetrics.heightPixels / resourceMetrics.density);
                    } else {
                        screenHeight = Math.round(resourceMetrics.widthPixels / resourceMetrics.density);
                    }
                } else {
                    screenHeight = -1;
                }
            } else {
                screenHeight = -1;
            }
        } else {
            screenHeight = -1;
        }
        // If the screen height could not be read, the fixed AdSize.o size is used instead.
        if (screenHeight == -1) {
            adSize = AdSize.o;
        } else {
            // The height cap is 15% of the screen height but never more than 90 dp; with 731 dp
            // that is min(90, 110) = 90.
            int minHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            // Height follows standard banner ratios by width band (scaled 728x90, 468x60 or
            // 320x50, or a fixed 81 or 68 dp). It is then capped by minHeight and floored at 50
            // dp. For a width of 411 dp, the 320x50 ratio gives round(64.22) = 64, so the size is
            // 411x64; a width of 700 dp gives round(86.54) = 87.
            int height = Math.max(Math.min(screenWidth > 655 ? Math.round(screenWidth / 728.0F * 90.0F)
                    : screenWidth > 632 ? 81
                    : screenWidth > 526 ? Math.round(screenWidth / 468.0F * 60.0F)
                    : screenWidth > 432 ? 68 : Math.round(screenWidth / 320.0F * 50.0F), minHeight),
                    50);
            adSize = new AdSize(screenWidth, height);
        }
        adSize.d = true;
        return adSize;
    }
}
