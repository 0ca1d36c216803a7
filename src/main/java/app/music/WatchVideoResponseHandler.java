/*
 * Fills the watch screen's video list from a JSON reply, logging the raw reply first. Every object
 * in the Video_List array is read as five strings (name, link, Earn, Earn_like and Earn_comment),
 * turned into a VideoItem and appended to listener.watchVideo.videos.
 */
package app.music;

import android.util.Log;

import com.beldevex.watchandearndiamonds.WatchVideo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchVideoResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    public final WatchVideo.LoadControlTask listener;

    public WatchVideoResponseHandler(WatchVideo.LoadControlTask listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response){
        super.onSuccess(statusCode, headers, response);
        Log.e("check39", "onSuccess: "+response );
        try {
            JSONArray jsonArray = response.getJSONArray("Video_List");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject event = jsonArray.getJSONObject(i);
                String name = event.getString("name");
                String videoID = event.getString("link");
                String earn = event.getString("Earn");
                String earn_like = event.getString("Earn_like");
                String earn_comment = event.getString("Earn_comment");

                // currentVideo ends as the last entry parsed; a missing array or key throws
                // JSONException, which stops the loop while the earlier items stay in the list.
                listener.watchVideo.currentVideo = new VideoItem(name,videoID,earn,earn_like,earn_comment);
                listener.watchVideo.videos.add(listener.watchVideo.currentVideo);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
