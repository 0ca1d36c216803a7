/*
 * Runs the home screen: it starts the configured ad network, fetches a slider banner list, opens a
 * promotional banner dialog, shows the stored point balance, and routes four tiles to their
 * screens. AdConfig.adNetwork picks the path throughout. When it is "admob" (in any letter case),
 * onCreate builds an AdMob native ad and each tile waits on AdManager's interstitial. Any other
 * value initializes StartApp, and each tile shows a Unity ad before opening its screen. The Unity
 * placement used by those shows only arrives through onUnityAdsReady, so tiles tapped before then
 * pass a null placementId. The balance view sits in a static field so RedeemActivity can update it
 * after spending points.
 */
package com.beldevex.watchandearndiamonds;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.music.AdConfig;
import app.music.AdManager;
import app.music.EmptyAdCallback;
import app.music.MiniUnifiedNativeAdLoader;
import app.music.RateAppDialog;
import app.music.SliderItem;
import app.music.SliderResponseHandler;
import c.f.b.b.g.a.c5;
import c.f.b.b.g.a.hl2;
import c.f.b.b.g.a.k2;
import c.f.b.b.g.a.kk2;
import c.f.b.b.g.a.rj2;
import c.f.b.b.g.a.tk2;
import c.f.b.b.g.a.wk2;
import c.f.b.b.g.a.xa;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;

public class MainActivity extends AppCompatActivity implements IUnityAdsListener {
/**
 * The four home tiles, in declaration order, open WatchVideo, RedeemActivity, WatchAdsEarn and
 * GiveawayPage from the click handlers set in onCreate.
 */
public LinearLayout watchEarnLayout ,redeemLayout,commentLayout,likeLayout;
public ProgressDialog progressDialog;
public Timer timer;
public ViewPager viewPager;
/**
 * Public and starting empty, so code that is handed this activity, such as the
 * SliderResponseHandler, can reach it.
 */
public ArrayList<SliderItem> items = new ArrayList<>();
public int pageIndex = 0;
/**
 * Last Unity placement reported by onUnityAdsReady. It is null until that callback runs and is
 * passed to every UnityAds.show in the tile handlers.
 */
public String placementId;
/**
 * Assigned from AdConfig only on the non-AdMob path in onCreate. On the AdMob path it is still
 * null when passed to UnityAds.initialize.
 */
public String unityGameId;
/**
 * Shown for 1200 ms before the redeem tile opens on the non-AdMob path.
 */
public ProgressDialog loadingDialog;
public FrameLayout nativeAdLayout;
    /**
     * Static so RedeemActivity can write the new balance into it. It holds the view of the most
     * recently created MainActivity and is null until onCreate runs.
     */
    public static TextView totalPoints;

    @Override
    public void onBackPressed() {

        RateAppDialog rdd= new RateAppDialog(this,false);
        rdd.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp is only initialized when the network is not AdMob. Any exception from the
        // config read or the SDK init is swallowed, so the screen still loads.
        try {
            if (!AdConfig.adNetwork.equalsIgnoreCase("admob")) {
                unityGameId =AdConfig.unityGameId;                    //your game id for unity ad
                StartAppSDK.init(this,AdConfig.startAppId,                     //your start io app id
                        new SDKAdPreferences()
                                .setAge(30)
                                .setGender(SDKAdPreferences.Gender.FEMALE),
                        true);
            }
        }
        catch (Exception e){}

        // The layout must be set before any findViewById below, including the native ad frame that
        // the AdMob loader fills.
        setContentView(R.layout.activity_main);
        nativeAdLayout=findViewById(R.id.nativeAdLayout);
        if (AdConfig.adNetwork.toString().equalsIgnoreCase("admob")){
            // Build the AdMob native ad loader and load an ad into the frame
            FrameLayout mini=nativeAdLayout;
            Objects.requireNonNull(this, "context cannot be null");
            kk2 clientFactory = wk2.j.b;
            xa adapterCreator = new xa();

            // The builder is created against this activity with AdConfig.nativeAdId. The steps
            // after it each sit in their own try, so a RemoteException is only logged and the
            // remaining setup still runs.
            hl2 adLoaderBuilder = (hl2) new tk2(clientFactory, this, AdConfig.nativeAdId, adapterCreator).b(this, false);
            MiniUnifiedNativeAdLoader miniAdLoader = new MiniUnifiedNativeAdLoader(this,mini);
            try {
                adLoaderBuilder.N0(new c5(miniAdLoader));
            } catch (RemoteException e) {
                c.f.b.b.c.a_2.V1("Failed to add google native ad listener", e);
            }

            NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
            VideoOptions.Builder builder1 = new VideoOptions.Builder();
            // Video inside the native ad starts muted.
            builder1.startMuted = true;
            builder.videoOptions = new VideoOptions(builder1, null);

            builder.f = true;
            NativeAdOptions build = builder.build();
            try {
                adLoaderBuilder.e2(new k2(build));
            } catch (RemoteException e) {
                c.f.b.b.c.a_2.V1("Failed to specify native ad options", e);
            }

            rj2 adListenerWrapper= new rj2(new EmptyAdCallback());

            try {
                    adLoaderBuilder.o1(adListenerWrapper);
            } catch (RemoteException e) {
                c.f.b.b.c.a_2.V1("Failed to set AdListener.", e);
            }

            // Stays null if building fails, and then no ad request is sent; the rest of onCreate
            // continues either way.
            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(this, adLoaderBuilder.O2());
            } catch (RemoteException e) {
                c.f.b.b.c.a_2.R1("Failed to build AdLoader.", e);
            }


            if (adLoader != null) {
                adLoader.loadAd(new AdRequest.Builder()
                        .build());
            }
        }
        viewPager=findViewById(R.id.viewpager);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        // Fetches the slider banner list asynchronously. The false flag leaves the library's SSL
        // handling unchanged, and 80 and 443 are the plain and TLS ports. The response goes to a
        // SliderResponseHandler that is given this activity.
        new com.loopj.android.http.AsyncHttpClient(false, 80, 443)
                .get(null,"https://content.example/servers/watchandearn_banner.json",null,new SliderResponseHandler(MainActivity.this));
        // Registered before initialize so readiness callbacks reach onUnityAdsReady; onDestroy
        // removes it again.
        UnityAds.addListener(MainActivity.this);
        // Runs on both ad paths, and the callbacks ignore both success and failure.
        UnityAds.initialize(getApplicationContext(), unityGameId, false, new IUnityAdsInitializationListener(){
            @Override
            public void onInitializationComplete() {
            }
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            }
        });
        StartAppAd startAppAd=new StartAppAd(MainActivity.this);
        loadingDialog=new ProgressDialog(this);
        loadingDialog.setMessage("Please wait..");
        watchEarnLayout=findViewById(R.id.watch_earn);

        commentLayout=findViewById(R.id.comment_linear);
        redeemLayout=findViewById(R.id.redeem_linear);
        likeLayout=findViewById(R.id.like_linear);
        watchEarnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This pattern is shared by all four tiles. On AdMob, an interstitial is shown
                // only when AdManager.canShowAd allows it, and the next screen starts from its
                // onComplete; otherwise the screen opens at once.
                if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
                    if (AdManager.canShowAd(MainActivity.this)) {
                        AdManager.getInstance().showInterstitial(MainActivity.this, AdConfig.interstitialId, new AdManager.AdLoadCallback() {
                            @Override
                            public void onComplete() {
                                startActivity(new Intent(MainActivity.this, WatchVideo.class));
                            }

                        });
                    } else {
                        startActivity(new Intent(MainActivity.this, WatchVideo.class));
                    }
                }else {
                    // The activity starts right after UnityAds.show, without waiting for the ad to
                    // finish.
                    UnityAds.show(MainActivity.this,placementId);
                    startActivity(new Intent(MainActivity.this, WatchVideo.class));

                }
            }
        });

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                    if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
                        if (AdManager.canShowAd(MainActivity.this)) {
                            AdManager.getInstance().showInterstitial(MainActivity.this, AdConfig.interstitialId, new AdManager.AdLoadCallback() {
                                @Override
                                public void onComplete() {
                                    startActivity(new Intent(MainActivity.this, WatchAdsEarn.class));
                                }

                            });
                        } else {
                            startActivity(new Intent(MainActivity.this, WatchAdsEarn.class));
                        }
                    }else {
                        UnityAds.show(MainActivity.this,placementId);
                        startActivity(new Intent(MainActivity.this, WatchAdsEarn.class));

                    }
            }
        });

likeLayout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
            if (AdManager.canShowAd(MainActivity.this)) {
                AdManager.getInstance().showInterstitial(MainActivity.this, AdConfig.interstitialId, new AdManager.AdLoadCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(MainActivity.this, GiveawayPage.class));
                    }

                });
            } else {
                startActivity(new Intent(MainActivity.this, GiveawayPage.class));
            }
        }else {
            UnityAds.show(MainActivity.this,placementId);
            startActivity(new Intent(MainActivity.this, GiveawayPage.class));

        }
    }
});
        redeemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
                    if (AdManager.canShowAd(MainActivity.this)) {
                        AdManager.getInstance().showInterstitial(MainActivity.this, AdConfig.interstitialId, new AdManager.AdLoadCallback() {
                            @Override
                            public void onComplete() {
                                startActivity(new Intent(MainActivity.this, RedeemActivity.class));
                            }

                        });
                    } else {
                        startActivity(new Intent(MainActivity.this, RedeemActivity.class));
                    }
                }else {
                    // Unlike the other tiles, the redeem tile waits 1200 ms behind loadingDialog
                    // before showing the Unity ad and opening RedeemActivity.
                    loadingDialog.show();
                    // This Handler is bound to the main thread's looper, so the delayed dialog and
                    // startActivity calls run on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            UnityAds.show(MainActivity.this,placementId);
                            startActivity(new Intent(MainActivity.this, RedeemActivity.class));
                        }
                    },1200);

                }
            }
        });

        // The balance is stored as a string under "earn" in the private "pref" file, the same file
        // RedeemActivity writes. "0" is shown when nothing has been saved yet.
        totalPoints=findViewById(R.id.total_poinst);
        SharedPreferences prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
        String rt = prefs.getString("earn", "0");
        totalPoints.setText(rt);

        // The promotional dialog opens on every onCreate, including when the activity is recreated
        // after a configuration change; its close button only dismisses it.
        final Dialog banner_dialog=new Dialog(MainActivity.this);
        banner_dialog.setContentView(R.layout.banner_dialog);
        banner_dialog.show();
        final ImageView bannerImage=banner_dialog.findViewById(R.id.banner_img);
        ImageView cancel=banner_dialog.findViewById(R.id.close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banner_dialog.dismiss();
            }
        });
        // Glide loads the image asynchronously into the dialog's view, tied to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(this).load(AdConfig.bannerImageUrl).into(bannerImage);

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent= new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The URL goes to whatever app handles ACTION_VIEW. With none installed,
                    // startActivity throws ActivityNotFoundException and a toast is shown instead.
                    intent.setData(Uri.parse(AdConfig.bannerUrl));
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e){
                    Toast.makeText(MainActivity.this, "No application can handle this request."
                            + " Please install a webbrowser",  Toast.LENGTH_LONG).show();
                    e.printStackTrace();

                }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so Unity callbacks no longer reach this destroyed activity.
        UnityAds.removeListener(this);
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        // Keeps the latest ready placement for the tile handlers; a later ready event replaces it.
        this.placementId=placementId;
    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    /**
     * Finish results are ignored, so this activity grants no points for a watched Unity ad.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }


}
