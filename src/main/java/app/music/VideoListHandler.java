/*
 * Handles the JSON response of the video-list request: for each entry in the Video_List array it
 * builds a VideoItem and appends it to the items of the CommentVideo held by the given task.
 */
package app.music;

import android.util.Log;

import com.beldevex.watchandearndiamonds.CommentVideo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    public final CommentVideo.CommentConfigTask task;

    public VideoListHandler(CommentVideo.CommentConfigTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.e("check39", "onSuccess: " + response);
        try {
            // A missing Video_List array, or a missing key in any entry, throws JSONException and
            // ends the loop; entries appended before that stay in items.
            JSONArray jsonArray = response.getJSONArray("Video_List");
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String name = jsonObject.getString("name");
                String link = jsonObject.getString("link");
                // Key names are case-sensitive and must match the server's JSON exactly, such as
                // Earn, Earn_like and Earn_comment.
                String earn = jsonObject.getString("Earn");
                String earnLike = jsonObject.getString("Earn_like");
                String earnComment = jsonObject.getString("Earn_comment");
                CommentVideo video = this.task.commentVideo;
                // Each entry also becomes currentItem, so after the loop it holds the last entry.
                VideoItem videoItem = video.currentItem = new VideoItem(name, link, earn, earnLike, earnComment);
                video.items.add(videoItem);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
