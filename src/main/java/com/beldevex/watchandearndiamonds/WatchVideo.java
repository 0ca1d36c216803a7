/*
 * Fetches a JSON control file on a background thread, then shows the videos list in a
 * single-column grid through VideoAdapter.
 */
package com.beldevex.watchandearndiamonds;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.VideoItem;
import app.music.VideoAdapter;
import app.music.WatchVideoResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import java.util.ArrayList;

public class WatchVideo extends Activity {
    public RecyclerView recy;
    /**
     * SyncHttpClient blocks the calling thread until the request and its response handler finish.
     * That is why it runs inside doInBackground and not on the UI thread.
     */
    public SyncHttpClient controlFetcher = new SyncHttpClient();
    public VideoAdapter adapter;
    public ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
    public VideoItem currentVideo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_video);
        recy = (RecyclerView) findViewById(R.id.recy);
        recy.setLayoutManager(new GridLayoutManager(this, 1)); // Set the layout manager
        new LoadControlTask().execute(new String[]{"https://control.example/servers/watchandearn_control.json"});


    }


    public class LoadControlTask extends AsyncTask<String, Void, Void> {
        /**
         * WatchVideoResponseHandler receives this task, and this field gives it a path to the
         * enclosing activity.
         */
        public WatchVideo watchVideo = WatchVideo.this;


        @Override
        protected Void doInBackground(String... url) {
            // The client is synchronous, so the handler has already run by the time this returns.
            // onPostExecute then sees whatever state the response left.
            controlFetcher.get(getApplicationContext(), url[0], new WatchVideoResponseHandler(this));
            return null;
        }


        @Override
        protected void onPostExecute(Void response) {
            super.onPostExecute(response);

            // The adapter is built over the shared videos list only after the fetch completes, on
            // the UI thread.
            adapter = new VideoAdapter(getApplicationContext(), WatchVideo.this, videos);
            recy.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
    }

}
