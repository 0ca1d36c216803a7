/*
 * Runs after a full-screen ad ends or fails to show, and then opens the video the user tapped,
 * awarding its points the first time. Both callbacks map the row position kept by the
 * ItemClickListener to an item index, pull the video id out of the item's link, and ask the
 * database helper whether that id is already recorded. A recorded id only opens the video.
 * Otherwise the item's earnComment is added to the stored earn total, the points label is updated,
 * a row is written and then the video opens. adClicked and adDisplayed do nothing.
 */
package app.music;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.beldevex.watchandearndiamonds.MainActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.net.MalformedURLException;

public class AdDisplayHandler implements AdDisplayListener {
    public final ItemClickListener clickListener;

    public AdDisplayHandler(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
        // From position 2 on, rows alternate with ad rows, so the item index is the position minus
        // half of it; e.g. row 5 maps to item 3.
        int itemIndex = this.clickListener.position - this.clickListener.position / 2;
        try {
            CurrentVideo.currentVideoId = this.clickListener.adapter.extractVideoId(this.clickListener.adapter.items.get(itemIndex).link);
            // The first intent targets the YouTube app by its scheme; the second is the web page,
            // used when no activity handles the first.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + CurrentVideo.currentVideoId));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + CurrentVideo.currentVideoId));
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Logs the lookup result under tag DD before the same lookup decides the branch.
                Log.e("DD", String.valueOf(this.clickListener.adapter.dbHelper.containsVideo(CurrentVideo.currentVideoId)));
                if (this.clickListener.adapter.dbHelper.containsVideo(CurrentVideo.currentVideoId)) {
                    this.clickListener.adapter.context.startActivity(intent);
                    return;
                }
                // The stored total defaults to "0" when missing; e.g. a stored 40 plus an
                // earnComment of 10 saves 50. A non-numeric value throws NumberFormatException,
                // which neither catch handles.
                int earn = Integer.parseInt(this.clickListener.adapter.getPreference("earn")) + Integer.parseInt(this.clickListener.adapter.items.get(itemIndex).earnComment);
                VideoListAdapter.savePreference(this.clickListener.adapter, "earn", "" + earn);
                MainActivity.totalPoints.setText("" + earn);
                String name = this.clickListener.adapter.items.get(itemIndex).name;
                SQLiteDatabase writableDatabase = this.clickListener.adapter.dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("video_id", CurrentVideo.currentVideoId);
                // This path records the id in like_table, while adNotDisplayed records it in
                // comment_table.
                writableDatabase.insert("like_table", null, values);
                writableDatabase.close();
                this.clickListener.adapter.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Points and the database row are written before the launch, so falling back to
                // the web intent does not award them again.
                this.clickListener.adapter.context.startActivity(intent2);
            }
        } catch (MalformedURLException e) {
            // A link the URL parser rejects ends the callback with nothing opened and no points
            // given.
            e.printStackTrace();
        }
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        int itemIndex = this.clickListener.position - this.clickListener.position / 2;
        try {
            CurrentVideo.currentVideoId = this.clickListener.adapter.extractVideoId(this.clickListener.adapter.items.get(itemIndex).link);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + CurrentVideo.currentVideoId));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + CurrentVideo.currentVideoId));
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                if (this.clickListener.adapter.dbHelper.containsVideo(CurrentVideo.currentVideoId)) {
                    this.clickListener.adapter.context.startActivity(intent);
                    return;
                }
                int earn = Integer.parseInt(this.clickListener.adapter.getPreference("earn")) + Integer.parseInt(this.clickListener.adapter.items.get(itemIndex).earnComment);
                VideoListAdapter.savePreference(this.clickListener.adapter, "earn", "" + earn);
                MainActivity.totalPoints.setText("" + earn);
                String name = this.clickListener.adapter.items.get(itemIndex).name;
                SQLiteDatabase writableDatabase = this.clickListener.adapter.dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("video_id", CurrentVideo.currentVideoId);
                writableDatabase.insert("comment_table", null, values);
                writableDatabase.close();
                this.clickListener.adapter.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                this.clickListener.adapter.context.startActivity(intent2);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
