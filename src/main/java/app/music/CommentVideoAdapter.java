/*
 * Shows a list of videos in a RecyclerView with ad rows placed between them, and turns a tap on a
 * video into an ad followed by opening that video, crediting points the first time. getItemCount
 * and getItemViewType put video rows at position 0 and the odd positions, with ad rows at the even
 * positions from 2, and position - position/2 maps a row back to a video index. A tap stores that
 * index in selectedIndex. AdConfig.adNetwork then picks either a Facebook interstitial shown after
 * a short delay or a StartApp ad, and the ad's closing callback, or a direct path when no ad is
 * ready, opens the video. Opening checks DatabaseHelper for the video id. For a video not yet
 * recorded, it adds earnComment to the "earn" preference, updates MainActivity.totalPoints and
 * inserts the id into comment_table. The chosen video reaches those later callbacks only through
 * selectedIndex and the static CurrentVideo.currentVideoId.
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
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.beldevex.watchandearndiamonds.MainActivity;
import com.beldevex.watchandearndiamonds.R;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class CommentVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's own list object, and every row
     * reads from it by video index.
     */
    public ArrayList<VideoItem> videos=new ArrayList<VideoItem>();
    public Context context;
    public Activity activity;
    /**
     * Index into videos of the most recently tapped row, set in AdClickListener.onClick and read
     * later by the ad callbacks, so the video opened after an ad is whichever one was tapped last.
     */
    public int selectedIndex=0;
    public ProgressDialog progressDialog;

    private static final int TYPE_AD_NATIVE = 2;

    public NativeAdViewHolder nativeAdHolder;

    public DatabaseHelper database;
    /**
     * Overwritten on every video bind, so it holds the id of the last row bound, not of the tapped
     * video.
     */
    public String currentVideoId;
    /**
     * Replaced by a new instance each time a video row is bound while the network is facebook; the
     * click handler checks and shows whichever instance the field holds at that moment.
     */
    public InterstitialAd interstitialAd;
    public ProgressDialog adLoadingDialog;
    public StartAppNativeAd startAppNativeAd;
    public StartAppAd startAppAd;


    public CommentVideoAdapter(Context context, Activity activity, ArrayList<VideoItem> videos){
        this.context=context;
        this.activity=activity;
        this.videos=videos;


        adLoadingDialog = new ProgressDialog(activity);
        adLoadingDialog.setMessage("Please Wait ads load...");

        // Looked up by video id to decide whether a video has already earned its comment points.
        database = new DatabaseHelper(activity);
        startAppAd = new StartAppAd(activity);
        // Shown between a tap and the delayed interstitial display, and dismissed by DelayedAdShow
        // or when the ad closes.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait..");


        startAppNativeAd=new StartAppNativeAd(activity);

    }



    @Override
    public int getItemCount() {
        // Extra rows for the native ads placed between the videos
        int extraItemToAd=0;
        // Lists of up to 2 videos get no ad rows. Longer lists get size-2 extra rows, so 6 videos
        // give 6 + 4 = 10 rows.
        if(videos.size()>0 && videos.size()>2)
            extraItemToAd=videos.size()-2;

        return videos.size()+extraItemToAd;
    }

    /**
     * Position 0 and every odd position are video rows (type 1), and even positions from 2 are ad
     * rows (type 2); with four videos the six rows run video, video, ad, video, ad, video.
     */
    @Override
    public int getItemViewType(int position) {
        int type=1;
        if(position>0 && position%2==0)
            type=2;
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are only remembered here; nothing is bound into them.
        if (holder.getItemViewType()==TYPE_AD_NATIVE){
            nativeAdHolder=(NativeAdViewHolder)holder;
        }
        else {

            VideoViewHolder videoViewHolder=(VideoViewHolder)holder;
            // Subtracting position/2 skips the ad rows above: row 0 gives video 0, row 1 gives 1,
            // row 3 gives 2 and row 5 gives 3.
            videoViewHolder.title.setText(videos.get(position-position/2).name);
            try {
                currentVideoId=extractVideoId(videos.get(position-position/2).link);
            Log.e( "VideoId is->",currentVideoId+"");
                String img_url="http://img.youtube.com/vi/"+currentVideoId+"/0.jpg"; // this is link which will give u thumnail image of that video

                com.bumptech.glide.Glide.with(context).load(img_url).into(videoViewHolder.thumbnail);

            } catch (MalformedURLException e) {
                // A malformed link only skips the thumbnail; the ad setup and the click listener
                // below still run.
                e.printStackTrace();
            }

           // Every video bind under the facebook network creates and starts loading a fresh
           // interstitial with its own listener, and any exception during that setup is swallowed.
           if (AdConfig.adNetwork.toString().equalsIgnoreCase("facebook")){
               interstitialAd = new InterstitialAd(activity, "");
               try {
                   InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                       @Override
                       public void onInterstitialDisplayed(Ad ad) {
                           // Interstitial ad displayed callback
                           Log.e("TAG", "Interstitial ad displayed.");
                       }

                       @Override
                       public void onInterstitialDismissed(Ad ad) {
                           // Runs when the user closes the interstitial: it opens the video at
                           // selectedIndex, crediting points first if the id is not yet recorded,
                           // then starts loading another ad.
                           progressDialog.dismiss();

                           // Interstitial dismissed callback
                           try {
                               CurrentVideo.currentVideoId=extractVideoId(videos.get(selectedIndex).link);
                               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + CurrentVideo.currentVideoId));
                               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + CurrentVideo.currentVideoId));
                               intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                               try {
                                   // A recorded video is just opened. Otherwise earnComment is
                                   // added to the stored total, so "40" plus "5" saves "45" and
                                   // shows 45, and the id is inserted so later opens pay nothing.
                                   // A non-numeric value makes parseInt throw
                                   // NumberFormatException, which is not caught here.
                                   boolean isComment = database.isVideoCommented(CurrentVideo.currentVideoId);
                                   if (isComment){
                                       context.startActivity(intent);
                                   }
                                   else {
                                       int earn= Integer.parseInt(getSetting("earn"));
                                       int newEarn=earn+ Integer.parseInt(videos.get(selectedIndex).earnComment);
                                       saveSetting("earn", ""+newEarn);
                                       MainActivity.totalPoints.setText(""+newEarn);

                                       SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                       ContentValues values = new ContentValues();
                                       values.put("name", videos.get(selectedIndex).name);
                                       values.put("video_id", CurrentVideo.currentVideoId);
                                       writableDatabase.insert("comment_table", null, values);
                                       writableDatabase.close();
                                       context.startActivity(intent);
                                   }
                               } catch (ActivityNotFoundException ex) {
                                   // Reached when no app handles the vnd.youtube URI; the web
                                   // watch URL opens instead, after any credit and database row
                                   // have already been written.
                                   context.startActivity(intent2);
                               }
                           } catch (MalformedURLException e) {
                               e.printStackTrace();
                           }
                           // Reloads whichever instance the field holds now, which can be newer
                           // than the one just dismissed because each bind replaces it.
                           interstitialAd.loadAd();
                       }

                       @Override
                       public void onError(Ad ad, AdError adError) {
                           // Ad error callback
                           Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());

                       }

                       @Override
                       public void onAdLoaded(Ad ad) {
                           // Interstitial ad is loaded and ready to be displayed
                           Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                       }

                       @Override
                       public void onAdClicked(Ad ad) {
                           // Ad clicked callback
                           Log.d("TAG", "Interstitial ad clicked!");
                       }

                       @Override
                       public void onLoggingImpression(Ad ad) {
                           // Ad impression logged callback
                           Log.d("TAG", "Interstitial ad impression logged!");
                       }
                   };

                   // load the ad
                   interstitialAd.loadAd(
                           interstitialAd.buildLoadAdConfig()
                                   .withAdListener(interstitialAdListener)
                                   .build());
               } catch (Exception ignored) {
               }

           }

            // Each video row gets a listener that keeps its row position and converts it to a
            // video index only when tapped.
            videoViewHolder.clickCard.setOnClickListener(new CommentVideoAdapter.AdClickListener(CommentVideoAdapter.this, position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHoolder;
        // Type 1 gets the video layout; any other type, in practice 2, gets the native ad layout.
        if (viewType==1){
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_music,parent,false);
            viewHoolder=new VideoViewHolder(view);
        }
        else {
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_native_ad,parent,false);
            viewHoolder=new NativeAdViewHolder(view);
        }
        return viewHoolder;
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageView thumbnail;
        public CardView clickCard;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.tv_name);
            clickCard=itemView.findViewById(R.id.click_card);
            thumbnail=itemView.findViewById(R.id.vid_image);
        }
    }
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        NativeAdLayout fl_adplaceholder;
        public FrameLayout adContainer;
        public NativeAdViewHolder(View itemView) {
            super(itemView);
            fl_adplaceholder = itemView.findViewById(R.id.fl_adplaceholder);
            adContainer = itemView.findViewById(R.id.nativeAdLayout);
        }
    }

    public String extractVideoId(String ytUrl) throws MalformedURLException {
        String vId = null;
        URL aURL = new URL(ytUrl);


        // The query string is made of key=value pairs; a link with none has no v.
        String[] query_urls = (aURL.getQuery() == null ? "" : aURL.getQuery()).split("&");

        for (String str : query_urls) {
            String[] param = str.split("=");

            if (param[0].equals("v")) {
                vId = param[1];
            }
        }
        return vId;
    }

    /**
     * commit() writes synchronously, so the new total is stored before the caller goes on to open
     * the video.
     */
    public void saveSetting(String key, String value) {
        SharedPreferences settings = activity.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * A missing key reads as "0", so the first credit starts from zero; callers parse the result
     * as an int.
     */
    public String getSetting(String key) {
        SharedPreferences settings = activity.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        return settings.getString(key, "0");
    }

    /**
     * Click handler for one video row, keeping the adapter and row position so the later ad
     * callbacks can find the tapped video.
     */
    public class AdClickListener implements View.OnClickListener{
        private final CommentVideoAdapter outer;
        final int position;

        public AdClickListener(CommentVideoAdapter outer, int position) {
            this.outer = outer;
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            // Set before any ad is shown, because the dismiss, hidden and not-displayed callbacks
            // read it afterwards.
            outer.selectedIndex = position-position/2;
            if (AdConfig.adNetwork.equalsIgnoreCase("facebook")){
                // A loaded interstitial is shown after a 1200 ms wait with the progress dialog up,
                // and its dismiss callback opens the video; without a loaded ad the video is
                // opened right away under the same credit rules.
                if (outer.interstitialAd!=null && outer.interstitialAd.isAdLoaded()){
                    outer.progressDialog.show();
                     new Handler().postDelayed(new DelayedAdShow(this), 1200);
                }
                else {
                    try {
                        CurrentVideo.currentVideoId=extractVideoId(videos.get(selectedIndex).link);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + CurrentVideo.currentVideoId));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + CurrentVideo.currentVideoId));
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        try {
                            boolean isComment = database.isVideoCommented(CurrentVideo.currentVideoId);
                            if (isComment){
                                context.startActivity(intent);
                            }
                            else {
                                    int earn= Integer.parseInt(getSetting("earn"));
                                    int newEarn=earn+ Integer.parseInt(videos.get(selectedIndex).earnComment);
                                    saveSetting("earn", ""+newEarn);
                                    MainActivity.totalPoints.setText(""+newEarn);

                                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("name", videos.get(selectedIndex).name);
                                    values.put("video_id", CurrentVideo.currentVideoId);
                                    writableDatabase.insert("comment_table", null, values);
                                    writableDatabase.close();
                                    context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException ex) {
                            context.startActivity(intent2);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                // Any network value other than facebook uses StartApp, and AdDisplayCallback opens
                // the video whether the ad closes or fails to show.
                outer.startAppAd.showAd(new AdDisplayCallback(this));
            }
        }

        /**
         * Posted to a Handler on the clicking thread; when it runs it closes the wait dialog and
         * shows the interstitial currently held by the adapter.
         */
        public class DelayedAdShow implements Runnable {
            private final AdClickListener clickListener;

            public DelayedAdShow(AdClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void run() {
                this.clickListener.outer.progressDialog.dismiss();
                this.clickListener.outer.interstitialAd.show();
            }
        }

        public class AdDisplayCallback implements AdDisplayListener {
            private final AdClickListener clickListener;

            public AdDisplayCallback(AdClickListener clickListener) {
                this.clickListener = clickListener;

            }

            /**
             * Runs when the StartApp ad closes and performs the same open-and-credit steps for the
             * video at selectedIndex.
             */
            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                android.content.Context ctx;
                try {
                    ctx = CommentVideoAdapter.this.context;
                    CurrentVideo.currentVideoId=extractVideoId(videos.get(this.clickListener.outer.selectedIndex).link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + CurrentVideo.currentVideoId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + CurrentVideo.currentVideoId));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        boolean isComment = database.isVideoCommented(CurrentVideo.currentVideoId);
                        if (isComment){
                            ctx.startActivity(intent);
                        }
                        else {
                            int earn= Integer.parseInt(getSetting("earn"));
                            int newEarn=earn+ Integer.parseInt(videos.get(this.clickListener.outer.selectedIndex).earnComment);
                            saveSetting("earn", ""+newEarn);
                            MainActivity.totalPoints.setText(""+newEarn);

                            SQLiteDatabase writableDatabase = database.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", videos.get(this.clickListener.outer.selectedIndex).name);
                            values.put("video_id", CurrentVideo.currentVideoId);
                            writableDatabase.insert("comment_table", null, values);
                            writableDatabase.close();
                            ctx.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException ex) {
                        ctx.startActivity(intent2);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
            }

            /**
             * Repeats the adHidden steps, so a StartApp ad that cannot be shown still opens and
             * credits the video.
             */
            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                android.content.Context ctx;
                try {
                    ctx = CommentVideoAdapter.this.context;
                    CurrentVideo.currentVideoId=extractVideoId(videos.get(this.clickListener.outer.selectedIndex).link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + CurrentVideo.currentVideoId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + CurrentVideo.currentVideoId));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        boolean isComment = database.isVideoCommented(CurrentVideo.currentVideoId);
                        if (isComment){
                            ctx.startActivity(intent);
                        }
                        else {
                            int earn= Integer.parseInt(getSetting("earn"));
                            int newEarn=earn+ Integer.parseInt(videos.get(this.clickListener.outer.selectedIndex).earnComment);
                            saveSetting("earn", ""+newEarn);
                            MainActivity.totalPoints.setText(""+newEarn);

                            SQLiteDatabase writableDatabase = database.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", videos.get(this.clickListener.outer.selectedIndex).name);
                            values.put("video_id", CurrentVideo.currentVideoId);
                            writableDatabase.insert("comment_table", null, values);
                            writableDatabase.close();
                            ctx.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException ex) {
                        ctx.startActivity(intent2);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
