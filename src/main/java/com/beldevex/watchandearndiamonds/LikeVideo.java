/*
 * Screen that lists videos in a one-column grid built from a remote configuration file. onCreate
 * sets up the RecyclerView and starts LikeConfigTask. The task's background step fetches the file
 * with a blocking SyncHttpClient and passes the response to a LikeVideoResponseHandler bound to
 * the task. onPostExecute then wraps the activity's items list in a VideoListAdapter on the main
 * thread.
 */
package com.beldevex.watchandearndiamonds;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.LikeVideoResponseHandler;
import app.music.VideoItem;
import app.music.VideoListAdapter;

import com.loopj.android.http.SyncHttpClient;

import java.util.ArrayList;

public class LikeVideo extends Activity {
    public SyncHttpClient configFetcher = new SyncHttpClient();
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public ArrayList<VideoItem> items = new ArrayList<VideoItem>();
    public VideoItem currentItem;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_video);
        recyclerView = (RecyclerView) findViewById(R.id.recy);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        new LikeConfigTask().execute("https://config.example/servers/watchandearn_control.json");

    }



    public class LikeConfigTask extends AsyncTask<String, Void, Void> {
        public LikeVideo likeVideo = LikeVideo.this;
        public LikeConfigTask() {
        }

        protected Void loadConfig(String url) {
            // SyncHttpClient blocks this background thread until the request completes, so
            // onPostExecute follows the handler's callbacks.
            LikeVideo.this.configFetcher.get(LikeVideo.this.getApplicationContext(), url, new LikeVideoResponseHandler(this));
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Created only after the fetch, so the adapter is given the items list as the handler
            // left it.
            LikeVideo.this.adapter = new VideoListAdapter(LikeVideo.this.getApplicationContext(), LikeVideo.this, LikeVideo.this.items);
            recyclerView.setAdapter(LikeVideo.this.adapter);
            LikeVideo.this.adapter.notifyDataSetChanged();
        }

        @Override
        public Void doInBackground(String... params) {
            return this.loadConfig(params[0]);
        }
    }
}
