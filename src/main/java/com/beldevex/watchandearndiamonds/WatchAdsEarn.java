/*
 * Lets the user watch rewarded ads for 2 points each, up to 10 watches per calendar day. The total
 * is kept under "earn", the day's count under "watch" and the day under "mydate", all in the
 * "pref" shared preferences. Each click compares today's yyyy-MM-dd date with "mydate": on the
 * same day it refuses once the count reaches 10, and on a new day the first rewarded ad resets the
 * count to 1 and records the date. With AdConfig.adNetwork set to "admob", the AdManager callback
 * credits directly. Otherwise a Unity ad is shown after 1.2 seconds, and the credit waits in
 * pendingReward until onUnityAdsFinish reports the ad completed.
 */
package com.beldevex.watchandearndiamonds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdsManagerHolder;
import app.music.AdConfig;
import app.music.AdManager;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the Unity Ads listener so that readiness and finish events reach this activity. It is
 * registered in onCreate and removed in onDestroy.
 */
public class WatchAdsEarn extends Activity implements IUnityAdsListener {
    public Button watchButton;
    public TextView dailyWatchText;
    public TextView totalPointsText;

    /**
     * placementId is null until onUnityAdsReady runs; showUnityAd always uses the most recently
     * readied placement.
     */
    public String placementId;

    public ProgressDialog progressDialog;


    public FrameLayout nativeAdContainer;

    /**
     * Credits the Unity ad asked for last; it runs only when that ad finishes completed.
     */
    public Runnable pendingReward;

    /**
     * Posted 1200 ms after the progress dialog appears; it closes the dialog and then shows the
     * Unity ad.
     */
    public Runnable showUnityAd = new Runnable() {
        @Override
        public void run() {
            progressDialog.dismiss();
            UnityAds.show(WatchAdsEarn.this, placementId);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.watch_earn);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");

        watchButton = findViewById(R.id.watch);
        nativeAdContainer = findViewById(R.id.nativve);
        dailyWatchText = findViewById(R.id.txt_daily);

        // The count shown is whatever was last stored, even if it is from an earlier day, until
        // the next credit rewrites it. With nothing stored, it reads "DAILY WATCH: 0/10".
        dailyWatchText.setText("DAILY WATCH: " + getPrefString("watch") + "/" + 10);

        AdsManagerHolder.loadNativeAd(this, nativeAdContainer, AdConfig.nativeAdId);

        TextView dailyText = findViewById(R.id.time);
        totalPointsText = findViewById(R.id.total_poinst);

        // The listener is registered here so onUnityAdsReady can record a placement.
        UnityAds.addListener(this);

        // Test mode is off. Both initialization callbacks do nothing, so readiness is tracked only
        // through onUnityAdsReady.
        UnityAds.initialize(getApplicationContext(), AdConfig.unityGameId, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error,
                                               String message) {

            }
        });

        totalPointsText.setText(getPrefString("earn"));

        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The date string is built from the device clock in the default time zone, and
                // equal strings mean the same day as the last recorded watch.
                DateFormat zomDateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String currentDate = zomDateformat.format(new Date());

                // "mydate" reads as "0" before any watch, which never equals a date, so the very
                // first click takes the new-day branch.
                if (currentDate.equalsIgnoreCase(getPrefString("mydate"))) {

                    // Counts 0 to 9 may still watch. For example, a stored "9" is allowed and
                    // becomes "10", and the next click is refused.
                    if (Integer.parseInt(getPrefString("watch")) >= 10) {

                        Toast.makeText(getApplicationContext(),"Daily Limit Over Try next Day ",Toast.LENGTH_LONG).show();
                    }
                    else {
                        if (AdConfig.adNetwork.equalsIgnoreCase("admob")){
                            // When canShowAd returns false, the click does nothing and shows no
                            // message.
                            if (AdManager.canShowAd(WatchAdsEarn.this)){
                                AdManager.getInstance().showAd(WatchAdsEarn.this, AdConfig.adUnitId, new AdManager.AdLoadCallback() {

                                    @Override
                                    public void onAdCompleted() {

                                        // Same-day credit: for example, "earn" 40 and "watch" 3
                                        // become 42 and 4.
                                        int current = Integer.parseInt(getPrefString("earn"));

                                        int watch = Integer.parseInt(getPrefString("watch"));

                                        int watch_new = watch + 1;

                                        savePref(WatchAdsEarn.this, "watch", "" + watch_new);

                                        int new_earn = current + 2;
                                        totalPointsText.setText("" + new_earn);

                                        savePref(WatchAdsEarn.this, "earn", "" + new_earn);
                                        MainActivity.totalPoints.setText("" + new_earn);

                                        // The total updates at once, but the daily counter label
                                        // refreshes only after the dialog has shown for 10000 ms.
                                        progressDialog.show();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.dismiss();

                                                dailyWatchText.setText("DAILY WATCH: "+getPrefString("watch") + "/" + 10);

                                            }
                                        }, 10000);
                                    }
                                });
                            }
                        }

                        else {

                            progressDialog.show();
                            // A new pendingReward replaces any earlier one that has not run, so
                            // only the latest request can be credited.
                            pendingReward = new Runnable() {
                                @Override
                                public void run() {

                                    progressDialog.dismiss();

                                    int current = Integer.parseInt(getPrefString("earn"));

                                    int watch = Integer.parseInt(getPrefString("watch"));

                                    int watch_new = watch + 1;

                                    savePref(WatchAdsEarn.this, "watch", "" + watch_new);

                                    int new_earn = current + 2;
                                    totalPointsText.setText("" + new_earn);

                                    savePref(WatchAdsEarn.this, "earn", "" + new_earn);
                                    MainActivity.totalPoints.setText("" + new_earn);

                                    dailyWatchText.setText("DAILY WATCH: "+getPrefString("watch") + "/" + 10);
                                }
                            };
                            // The ad is delayed 1200 ms, so the dialog is visible before it
                            // appears.
                            new Handler().postDelayed(showUnityAd, 1200);
                        }
                    }
                }else {

                    zomDateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    // dateTime is captured by the callbacks below and saved as "mydate" only when
                    // the reward is granted.
                    String dateTime = zomDateformat.format(new Date());

                    if (AdConfig.adNetwork.equalsIgnoreCase("admob"))
                    {
                        if (AdManager.canShowAd(WatchAdsEarn.this)) {
                            AdManager.getInstance().showAd(WatchAdsEarn.this, AdConfig.adUnitId, new AdManager.AdLoadCallback() {

                                @Override
                                public void onAdCompleted() {

                                        savePref(WatchAdsEarn.this, "mydate", dateTime);
                                        // On a new day the count is reset to "1" rather than
                                        // incremented, so the previous day's watches no longer
                                        // count.
                                        savePref(WatchAdsEarn.this, "watch", "1");
                                        int current = Integer.parseInt(getPrefString("earn"));

                                        int new_earn = current + 2;

                                    totalPointsText.setText("" + new_earn);

                                        savePref(WatchAdsEarn.this, "earn", "" + new_earn);
                                        MainActivity.totalPoints.setText("" + new_earn);

                                        progressDialog.show();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                progressDialog.dismiss();

                                                dailyWatchText.setText("DAILY WATCH: "+getPrefString("watch") + "/" + 10);

                                            }
                                        }, 10000);
                                }
                            });
                        }
                    }
                    else {

                        progressDialog.show();
                        // This is the Unity version of the new-day credit; it records the date and
                        // resets the count only once the ad completes.
                        pendingReward = new Runnable() {
                            @Override
                            public void run() {

                                progressDialog.dismiss();
                                savePref(WatchAdsEarn.this, "mydate", dateTime);
                                savePref(WatchAdsEarn.this, "watch", "1");

                                int current = Integer.parseInt(getPrefString("earn"));

                                int new_earn = current + 2;

                                totalPointsText.setText("" + new_earn);

                                savePref(WatchAdsEarn.this, "earn", "" + new_earn);
                                MainActivity.totalPoints.setText("" + new_earn);

                                dailyWatchText.setText("DAILY WATCH: "+getPrefString("watch") + "/" + 10);
                            }
                        };
                        new Handler().postDelayed(showUnityAd, 1200);

                    }
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any dialog still showing is dismissed so its window does not stay attached to the
        // destroyed activity.
        progressDialog.dismiss();
        UnityAds.removeListener(this);
    }

    /**
     * This writes to the same "pref" file as VideoPlayActivity, so both activities read and update
     * the same "earn" total.
     */
    public static void savePref(WatchAdsEarn watchAdsEarn, String key, String value) {
        SharedPreferences pref = watchAdsEarn.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(key, value); // Storing string
        editor.commit(); // commit changes
    }

    public String getPrefString(String key) {
        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Missing keys read as "0", so the first parse of "earn" or "watch" yields zero.
        return pref.getString(key, "0");
    }


    @Override
    public void onUnityAdsReady(String placementId) {

        // The placement last reported ready is the one showUnityAd will display.
        this.placementId = placementId;
    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // Only a completed ad runs the pending credit, so skipped or errored ads earn nothing. The
        // field is cleared on every finish, so one request can be credited at most once.
        if (result == UnityAds.FinishState.COMPLETED && pendingReward != null) {
            pendingReward.run();
        }
        pendingReward = null;
    }

    /**
     * Errors are ignored here; pendingReward is cleared only in onUnityAdsFinish.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }
}
