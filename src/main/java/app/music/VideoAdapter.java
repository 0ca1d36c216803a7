/*
 * Backs a RecyclerView that mixes video rows with native-ad rows. toVideoIndex maps row positions
 * to videos, and getItemViewType marks every even position from 2 on as an ad row. Binding a video
 * row shows its title and a thumbnail derived from the link's v parameter. Tapping a video row
 * sets CurrentVideo.currentVideoId and shows an interstitial through AdManager or StartApp,
 * depending on AdConfig.adNetwork; it then starts WatchGuide with the video's earn value as
 * "points". Ad rows load either through AdsManagerHolder or through the shared StartAppNativeAd,
 * whose listener fills the most recently bound ad row.
 */
package app.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManagerHolder;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.beldevex.watchandearndiamonds.R;
import com.beldevex.watchandearndiamonds.WatchGuide;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, which is kept by reference, so the caller and the
     * adapter see the same items.
     */
    public ArrayList<VideoItem> videos =  new ArrayList<VideoItem>();
    public Context context;
    public Activity activity;
    /**
     * Overwritten on every video bind, so it holds the id of the last row bound, not of any
     * particular row.
     */
    public String videoId;

    /**
     * Set on every ad-row bind and read by nativeAdListener when an ad arrives, so each StartApp
     * ad lands in whichever ad row was bound last.
     */
    public NativeAdViewHolder nativeHolder;
    public InterstitialAd interstitialAd;
    /**
     * progressDialog is dismissed when the Facebook interstitial closes.
     */
    public android.app.ProgressDialog progressDialog,adProgressDialog;
    public StartAppAd startAppAd;
    public StartAppNativeAd nativeAd;
    /**
     * Video index of the last tapped row, read by the Facebook interstitial's dismiss callback.
     */
    public int selectedPosition=0;

    public VideoAdapter(Context context, Activity activity, ArrayList<VideoItem> videos) {
        this.context = context;
        this.activity = activity;
        this.videos=videos;

        adProgressDialog = new android.app.ProgressDialog(activity);
        adProgressDialog.setMessage("Please Wait ads load...");
        startAppAd = new StartAppAd(activity);

        progressDialog = new android.app.ProgressDialog(activity);
        progressDialog.setMessage("Please wait..");

        // One native-ad loader shared by all ad rows.
        nativeAd = new StartAppNativeAd(activity);

    }

    @Override
    public int getItemCount() {
        // Lists of one or two videos get no ad rows. Longer lists add an ad row after each video
        // from the second on but the last, so 5 videos give 5 + 3 = 8 rows.
        int videoAdjustCount = 0;
        // An empty list yields zero rows.
        if(videos.size() > 0){// extra rows for the native ads
            if(videos.size() > 2){
                videoAdjustCount = videos.size() - 2;
            }
        }
        return videos.size() + videoAdjustCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 and the odd positions are videos, and the even positions from 2 on are ads.
        // With the row count above, the last row (2n−3 for n videos) is odd, so lists end on a
        // video.
        if (position > 0 && position % 2 == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View layoutView;
        // Any type other than 1 gets the native-ad layout.
        if (viewType == 1) {
            layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item_music, viewGroup, false);
            viewHolder = new VideoViewHolder(layoutView);
        } else {
            layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_native_ad, viewGroup, false);
            viewHolder = new NativeAdViewHolder(layoutView);
        }
        return viewHolder;
    }

    public static int toVideoIndex(VideoAdapter adapter, int position) {
        int videoBasedPos = 0;
        // Subtracts the ad rows lying before a video position: 0 gives 0, 1 gives 1, 3 gives 2 and
        // 7 gives 4.
        videoBasedPos = position - (position / 2);
        return videoBasedPos;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder.getItemViewType() == 2) {
            nativeHolder = (NativeAdViewHolder) holder;
            try{
                // The network name is compared ignoring case. admob rows load through
                // AdsManagerHolder into this row's container, and any other value requests
                // StartApp ads. An exception from either call is caught, so the bind still
                // completes.
                if(AdConfig.adNetwork.toString().equalsIgnoreCase("admob")){
                    AdsManagerHolder.loadNativeAd(activity,nativeHolder.adContainer,AdConfig.nativeAdId);
                }else{
                    // Up to five ads are requested, with bitmaps downloaded automatically;
                    // nativeAdListener uses only the first.
                    nativeAd.loadAd(new NativeAdPreferences()
                            .setAdsNumber(5)
                            .setAutoBitmapDownload(true)
                            .setPrimaryImageSize(2), nativeAdListener);
                }

            }catch (Exception e){}

        } else {
            final VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.title.setText(videos.get(toVideoIndex(VideoAdapter.this,position)).name);


            try {
                // A link that is not a valid URL throws MalformedURLException, which is printed
                // and skips the thumbnail load for this row.
                videoId = extractVideoId(videos.get(toVideoIndex(VideoAdapter.this,position)).link);
                Log.e("VideoId is->",""+videoId);
                String  imageUrl = "http://img.youtube.com/vi/"+videoId+"/0.jpg" ; // thumbnail url
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrl) // image url
                        .into(viewHolder.thumbnail); // imageview object
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }


            // With the facebook network each bind creates a new InterstitialAd and replaces the
            // field, so only the ad from the last bound row stays referenced.
            if(AdConfig.adNetwork.toString().equalsIgnoreCase("facebook")){

                interstitialAd = new InterstitialAd(activity, "");
                try{
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                            // Interstitial ad displayed callback
                            Log.e("TAG", "Interstitial ad displayed.");
                        }

                        // On close it resolves the tapped video from selectedPosition, opens
                        // WatchGuide with that video's earn value, then loads the same
                        // interstitial again.
                        @Override
                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                            // Interstitial dismissed callback
                            progressDialog.dismiss();
                            try {
                                CurrentVideo.currentVideoId = extractVideoId(videos.get(toVideoIndex(VideoAdapter.this,selectedPosition)).link);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(context, WatchGuide.class);
                            intent.putExtra("points", videos.get(toVideoIndex(VideoAdapter.this,selectedPosition)).earn);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            interstitialAd.loadAd();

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

                    // The listener is attached through the load config, so the callbacks above
                    // come from this load.
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                }catch (Exception e){}

            }


            // The listener captures the bind-time position, so a tap uses the row's position as it
            // was when bound.
            viewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Stored as a video index for the Facebook dismiss callback.
                    selectedPosition = toVideoIndex(VideoAdapter.this,position);

                    try {
                        // The current id is set before any ad is shown, so it is already in place
                        // when WatchGuide starts from a callback.
                        CurrentVideo.currentVideoId = extractVideoId(videos.get(toVideoIndex(VideoAdapter.this,position)).link);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    if(AdConfig.adNetwork .equalsIgnoreCase("admob")){
                        // When AdManager.canShowAd returns false the ad is skipped and WatchGuide
                        // opens at once; either way it gets the same "points" extra.
                        if(AdManager.canShowAd(context))
                        {
                            AdManager.getInstance().showInterstitial(activity, AdConfig.interstitialId, new AdManager.AdLoadCallback() {
                                @Override
                                public void onComplete() {
                                    android.content.Intent intent = new android.content.Intent(context, WatchGuide.class);
                                    intent.putExtra("points", videos.get(toVideoIndex(VideoAdapter.this,position)).earn);
                                    // NEW_TASK lets startActivity run from a context that may not
                                    // be an Activity.
                                    intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });
                        }
                        else
                        {
                            Intent intent = new Intent(context, WatchGuide.class);
                            intent.putExtra("points", videos.get(toVideoIndex(VideoAdapter.this,position)).earn);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                    else {

                        // Every network other than admob takes this StartApp path. Both adHidden
                        // and adNotDisplayed open WatchGuide, so the video opens whether or not
                        // the ad appears, while adDisplayed and adClicked do nothing.
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {

                                try {
                                    // The id is set again from the captured position before
                                    // launching.
                                    CurrentVideo.currentVideoId = extractVideoId(videos.get(toVideoIndex(VideoAdapter.this,position)).link);
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent(context, WatchGuide.class);
                                intent.putExtra("points", videos.get(toVideoIndex(VideoAdapter.this,position)).earn);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }

                            @Override
                            public void adDisplayed(Ad ad) {

                            }

                            @Override
                            public void adClicked(Ad ad) {

                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {

                                try {
                                    CurrentVideo.currentVideoId = extractVideoId(videos.get(toVideoIndex(VideoAdapter.this,position)).link);
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent(context, WatchGuide.class);
                                intent.putExtra("points", videos.get(toVideoIndex(VideoAdapter.this,position)).earn);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        });

                    }

                }
            });
        }
    }

    /**
     * Handles StartApp native-ad results for the shared nativeAd loader, writing into
     * nativeHolder's container.
     */
    public AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
            // Only the first ad is shown; an empty result leaves the row as it was.
            com.startapp.sdk.ads.nativead.NativeAdDetails nativeAdDetails = ads.size() > 0 ? ads.get(0) : null;
            if (nativeAdDetails == null) {
                return;
            }
            // The ad view is inflated against the container for its layout parameters but attached
            // only after the old views are cleared.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.start_native_add, nativeHolder.adContainer, false);
            // A row bound again shows only its new ad.
            nativeHolder.adContainer.removeAllViews();
            nativeHolder.adContainer.addView(adView);

            TextView title = adView.findViewById(R.id.texttitle);
            title.setText("Title: " + nativeAdDetails.getTitle());

            TextView rating =adView.findViewById(R.id.textrating);
            rating.setText("Rating: " + nativeAdDetails.getRating());

            ImageView imageView = adView.findViewById(R.id.imageView);
            imageView.setImageBitmap(nativeAdDetails.getImageBitmap());

            // The whole container, not just the inflated view, is registered with the ad for
            // interaction.
            nativeAdDetails.registerViewForInteraction(nativeHolder.adContainer);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // On failure the row's earlier contents are replaced by a plain error message.
            TextView error = new TextView(activity);
            error.setText("Error while loading Native Ad");
            nativeHolder.adContainer.removeAllViews();
            nativeHolder.adContainer.addView(error);
        }
    };

    /**
     * Returns the value of the v query parameter, or null when there is none. new URL throws
     * MalformedURLException for an unparseable link, and every caller in this adapter catches and
     * prints it.
     */
    public String extractVideoId(String ytUrl) throws MalformedURLException {
        String vId = null;
        URL aURL = new URL(ytUrl);
        // A link with no query, such as a short share link, has no v parameter.
        String query = aURL.getQuery() == null ? "" : aURL.getQuery();
        String[] param = query.split("&");
        // Pairs are split on & and then on =, and a later v overrides an earlier one: the query
        // v=abc&t=10 gives abc.
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                vId = param1[1];
            }
        }
        return vId;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public CardView card;
        public VideoViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once here and reused on each bind.
            title = (TextView) itemView.findViewById(R.id.tv_name);
            card = (CardView) itemView.findViewById(R.id.click_card);
            thumbnail = (ImageView) itemView.findViewById(R.id.vid_image);
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            NativeAdLayout nativeAdLayout = itemView.findViewById(R.id.fl_adplaceholder);
            // adContainer is the FrameLayout whose children are cleared and replaced when an ad
            // loads.
            adContainer = itemView.findViewById(R.id.nativeAdLayout);
        }
    }


}
