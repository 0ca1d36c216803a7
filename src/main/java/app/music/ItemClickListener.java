/*
 * Handles a tap on a video row: it stores the matching item index on the adapter, then either
 * shows a full-screen ad first or opens the video at once. With the facebook network and a loaded
 * interstitial, it shows the wait dialog and posts ShowAdRunnable to run 1200 ms later; the
 * adapter's dismiss listener then opens the video using selectedPosition. With facebook but no
 * loaded ad, it opens the video here. With any other network it shows the StartApp ad and leaves
 * the rest to AdDisplayHandler.
 */
package app.music;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.beldevex.watchandearndiamonds.MainActivity;

import java.net.MalformedURLException;

public class ItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    /**
     * Row position in the list, counting ad rows; it is not an index into items.
     */
    public final int position;

    public ItemClickListener(VideoListAdapter videoListAdapter, int position) {
        this.adapter = videoListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Kept on the adapter because the interstitial's dismiss callback reads it later; e.g. row
        // 3 gives item 2.
        this.adapter.selectedPosition = this.position - this.position / 2;
        if (AdConfig.adNetwork.equalsIgnoreCase("facebook")) {
            if (this.adapter.interstitialAd == null || !this.adapter.interstitialAd.isAdLoaded()) {
                try {
                    CurrentVideo.currentVideoId = this.adapter.extractVideoId(this.adapter.items.get(this.adapter.selectedPosition).link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + CurrentVideo.currentVideoId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + CurrentVideo.currentVideoId));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // Same award-once flow as AdDisplayHandler: a recorded id just opens the
                        // video, while a new one adds earnComment to earn and is written to
                        // comment_table before the video opens.
                        if (this.adapter.dbHelper.containsVideo(CurrentVideo.currentVideoId)) {
                            this.adapter.context.startActivity(intent);
                            return;
                        }
                        int earn = Integer.parseInt(this.adapter.getPreference("earn")) + Integer.parseInt(this.adapter.items.get(this.adapter.selectedPosition).earnComment);
                        VideoListAdapter.savePreference(this.adapter, "earn", "" + earn);
                        MainActivity.totalPoints.setText("" + earn);
                        String name = this.adapter.items.get(this.adapter.selectedPosition).name;
                        SQLiteDatabase writableDatabase = this.adapter.dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("name", name);
                        values.put("video_id", CurrentVideo.currentVideoId);
                        writableDatabase.insert("comment_table", null, values);
                        writableDatabase.close();
                        this.adapter.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        this.adapter.context.startActivity(intent2);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            } else {
                this.adapter.waitDialog.show();
                new Handler().postDelayed(new ShowAdRunnable(this), 1200);
            }
        } else {
            this.adapter.startAppAd.showAd(new AdDisplayHandler(this));
        }
    }
}
