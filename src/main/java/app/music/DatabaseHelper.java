package app.music;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Records the videos already paid for: like_table and comment_table, each with name and video_id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "videos.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE like_table (name TEXT, video_id TEXT)");
        db.execSQL("CREATE TABLE comment_table (name TEXT, video_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * True when either table holds the id, so a video is paid once whichever path recorded it.
     */
    public boolean containsVideo(String videoId) {
        return hasVideo("like_table", videoId) || hasVideo("comment_table", videoId);
    }

    public boolean isVideoCommented(String videoId) {
        return hasVideo("comment_table", videoId);
    }

    private boolean hasVideo(String table, String videoId) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM " + table + " WHERE video_id = ?", new String[]{videoId})) {
            return cursor.moveToFirst();
        }
    }
}
