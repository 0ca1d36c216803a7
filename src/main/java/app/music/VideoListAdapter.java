/*
 * Feeds a RecyclerView with video rows interleaved with native ad rows, and opens a video with a
 * point award after a tap. The videos live in the items list. getItemCount and getItemViewType lay
 * out the rows so that from position 2 on every even position is an ad, and each binder maps a row
 * back to an item with position - position / 2. Video rows load a thumbnail, create a fresh
 * interstitial and attach an ItemClickListener, while ad rows start a native ad load that fills
 * the holder bound last. Points are kept as a string under earn in the pref SharedPreferences
 * file.
 */
package app.music;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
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
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.beldevex.watchandearndiamonds.MainActivity;
import com.beldevex.watchandearndiamonds.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<VideoItem> items = new ArrayList<>();
    /**
     * Overwritten on each video row bind with that row's id, which builds the row's thumbnail URL.
     */
    public String currentVideoId;
    public DatabaseHelper dbHelper;
    /**
     * The ad holder bound most recently; native ad callbacks write into it when they arrive,
     * whichever row that is by then.
     */
    public NativeAdViewHolder currentHolder;
    public Activity activity;
    /**
     * Shown by ItemClickListener before an interstitial, and dismissed by ShowAdRunnable and by
     * the dismiss callback.
     */
    public ProgressDialog waitDialog;
    public StartAppAd startAppAd;
    public Context context;
    public ProgressDialog loadingDialog;
    public StartAppNativeAd nativeAd;
    /**
     * Fills currentHolder with the result of the StartApp native ad request started in
     * onBindViewHolder.
     */
    public AdEventListener startAppListener = new AdEventListener() {
        @Override
        public void onFailedToReceiveAd(Ad ad) {
            TextView textView = new TextView(activity);
            textView.setText("Error while loading Native Ad");
            // Replaces whatever the container held with a plain error text.
            currentHolder.adContainer.removeAllViews();
            currentHolder.adContainer.addView(textView);
        }

        @Override
        public void onReceiveAd(Ad ad) {
            // Shows the first ad received, as VideoAdapter does.
            ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
            // An empty list returns here, before any view is changed.
            NativeAdDetails details = ads.size() > 0 ? ads.get(0) : null;
            if (details == null) {
                return;
            }
            LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.start_native_add, currentHolder.adContainer, false);
            currentHolder.adContainer.removeAllViews();
            currentHolder.adContainer.addView(adView);
            ((TextView) adView.findViewById(R.id.texttitle)).setText("Title: " + details.getTitle());
            ((TextView) adView.findViewById(R.id.textrating)).setText("Rating: " + details.getRating());
            ((ImageView) adView.findViewById(R.id.imageView)).setImageBitmap(details.getImageBitmap());
            // Hands the container to the ad so that taps on it are tracked.
            details.registerViewForInteraction(currentHolder.adContainer);
        }
    };
    /**
     * Item index of the last tapped row, set by ItemClickListener and read by the interstitial
     * dismiss callback.
     */
    public int selectedPosition = 0;
    /**
     * Replaced on every video row bind when the network is facebook.
     */
    public InterstitialAd interstitialAd;

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public NativeAdLayout adPlaceholder;

        /**
         * Looks up both ad views: adPlaceholder receives facebook ads and adContainer receives
         * StartApp ones.
         */
        public NativeAdViewHolder(View view) {
            super(view);
            this.adPlaceholder = (NativeAdLayout) view.findViewById(R.id.fl_adplaceholder);
            this.adContainer = (FrameLayout) view.findViewById(R.id.nativeAdLayout);
        }
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public CardView clickCard;
        public TextView titleView;
        public ImageView thumbnail;

        public MusicViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_name);
            this.clickCard = (CardView) view.findViewById(R.id.click_card);
            this.thumbnail = (ImageView) view.findViewById(R.id.vid_image);
        }
    }

    /**
     * Builds the database helper, both ad objects and both dialogs on the given activity; context
     * is kept separately and used for startActivity and Glide.
     */
    public VideoListAdapter(Context context, Activity activity, ArrayList<VideoItem> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.loadingDialog = new ProgressDialog(activity);
        this.loadingDialog.setMessage("Please Wait ads load...");
        this.dbHelper = new DatabaseHelper(activity);
        this.startAppAd = new StartAppAd(activity);
        this.nativeAd = new StartAppNativeAd(activity);
        this.waitDialog = new ProgressDialog(activity);
        this.waitDialog.setMessage("Please wait..");
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 and every odd position are video rows (type 1), and the other even
        // positions are ads (type 2); e.g. 0, 1 and 3 are videos, 2 and 4 are ads.
        if (position <= 0 || position % 2 != 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 1 gets an ad holder.
        if (viewType == 1) {
            holder = new MusicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item_music, viewGroup, false));
        } else {
            holder = new NativeAdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_native_ad, viewGroup, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        String thumbnailFile = "0.jpg";
        if (holder.getItemViewType() == 2) {
            // Remembered so the StartApp listener knows where to place its ad.
            this.currentHolder = (NativeAdViewHolder) holder;
            try {
                if (AdConfig.adNetwork.toString().equalsIgnoreCase("facebook")) {
                    final Activity hostActivity = this.activity;
                    final NativeAdLayout adPlaceholder = this.currentHolder.adPlaceholder;
                    // Replaces the shared manager with a new one asking for one ad. Its load
                    // listener draws into this row's placeholder, and the early return skips the
                    // StartApp path.
                    AdsManagerHolder.nativeAdsManager = new NativeAdsManager(hostActivity, "", 1);
                    AdsManagerHolder.nativeAdsManager.setListener(new NativeAdsLoadListener(hostActivity, adPlaceholder));
                    AdsManagerHolder.nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
                    return;
                }
                // StartApp path: asks for five ads with bitmaps downloaded automatically, and the
                // result arrives in startAppListener.
                NativeAdPreferences preferences = new NativeAdPreferences().setAdsNumber(5);
                preferences.setAutoBitmapDownload(true).setPrimaryImageSize(2);
                this.nativeAd.loadAd(preferences, this.startAppListener);
            } catch (Exception e) {
            }
        } else {
            MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
            // Video rows use the same mapping as ItemClickListener; e.g. row 5 shows item 3.
            musicViewHolder.titleView.setText(this.items.get(position - position / 2).name);
            try {
                this.currentVideoId = extractVideoId(this.items.get(position - position / 2).link);
                Log.e("VideoId is->", "" + this.currentVideoId);
                // Builds the thumbnail address from the image host, the id and the file name
                // 0.jpg, which Glide then loads into the row.
                String thumbnailUrl = "http://img.youtube.com/vi/" + this.currentVideoId + "/" + thumbnailFile;
                com.bumptech.glide.Glide.with(this.context).load(thumbnailUrl).into(musicViewHolder.thumbnail);
            } catch (MalformedURLException e) {
                // A malformed link leaves the thumbnail unloaded, but the title and click listener
                // are still set.
                e.printStackTrace();
            }
            if (AdConfig.adNetwork.toString().equalsIgnoreCase("facebook")) {
                // A new interstitial is made and loaded for each video row bound, replacing the
                // previous one in the field.
                this.interstitialAd = new InterstitialAd(this.activity, "");
                try {
                    this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onAdClicked(com.facebook.ads.Ad ad) {
                            Log.d("TAG", "Interstitial ad clicked!");
                        }

                        @Override
                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                            Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                        }

                        @Override
                        public void onError(com.facebook.ads.Ad ad, AdError adError) {
                            Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                        }

                        @Override
                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                            // Dismissing the ad is what opens the chosen video, using the item
                            // index saved by ItemClickListener.
                            waitDialog.dismiss();
                            try {
                                CurrentVideo.currentVideoId = extractVideoId(items.get(selectedPosition).link);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + CurrentVideo.currentVideoId));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + CurrentVideo.currentVideoId));
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    // Award once: a recorded id just opens the video, while a new
                                    // one adds earnComment to the stored earn, updates the label
                                    // and writes a comment_table row before opening.
                                    if (dbHelper.containsVideo(CurrentVideo.currentVideoId)) {
                                        context.startActivity(intent);
                                    } else {
                                        int earn = Integer.parseInt(getPreference("earn")) + Integer.parseInt(items.get(selectedPosition).earnComment);
                                        savePreference(VideoListAdapter.this, "earn", "" + earn);
                                        MainActivity.totalPoints.setText("" + earn);
                                        String name = items.get(selectedPosition).name;
                                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                                        ContentValues values = new ContentValues();
                                        values.put("name", name);
                                        values.put("video_id", CurrentVideo.currentVideoId);
                                        writableDatabase.insert("comment_table", null, values);
                                        writableDatabase.close();
                                        context.startActivity(intent);
                                    }
                                } catch (ActivityNotFoundException e) {
                                    // Falls back to the web page when no app handles the
                                    // vnd.youtube intent; the award is already saved by then.
                                    context.startActivity(intent2);
                                }
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // Calls loadAd on whatever the field holds at this moment, which may
                            // be an interstitial created by a later bind.
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                            Log.e("TAG", "Interstitial ad displayed.");
                        }

                        @Override
                        public void onLoggingImpression(com.facebook.ads.Ad ad) {
                            Log.d("TAG", "Interstitial ad impression logged!");
                        }
                    }).build());
                } catch (Exception e) {
                }
            }
            // The listener gets the row position, not the item index, and does the mapping itself.
            musicViewHolder.clickCard.setOnClickListener(new ItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        int adCount = 0;
        // Adds an ad row between each two items from the second on once there are more than two
        // items; e.g. 6 items give 10 rows. The first test is implied by the second.
        if (this.items.size() > 0 && this.items.size() > 2) {
            adCount = this.items.size() - 2;
        }
        return this.items.size() + adCount;
    }

    public String getPreference(String key) {
        // Reads from the private pref file; a missing key gives "0", so the first parse of earn
        // yields 0.
        return this.activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getString(key, "0");
    }

    /**
     * Returns the value of the last v parameter in the query, or null if there is none; e.g. query
     * v=abc&t=10 gives abc. A link with no query, such as a short share link, gives null, and a
     * bare v part with no = throws ArrayIndexOutOfBoundsException.
     */
    public String extractVideoId(String link) throws MalformedURLException {
        String videoId = null;
        // new URL throws MalformedURLException for a link without a known protocol, and every
        // caller shown catches it.
        String query = new URL(link).getQuery();
        for (String part : (query == null ? "" : query).split("&")) {
            // A part with several = signs keeps only the text between the first and second as the
            // value; e.g. v=a=b gives a.
            String[] keyValue = part.split("=");
            if (keyValue[0].equals("v")) {
                videoId = keyValue[1];
            }
        }
        return videoId;
    }

    /**
     * Writes into the same pref file that getPreference reads; commit blocks until the write is
     * done, and its boolean result is dropped.
     */
    public static void savePreference(VideoListAdapter adapter, String key, String value) {
        SharedPreferences.Editor editor = adapter.activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
