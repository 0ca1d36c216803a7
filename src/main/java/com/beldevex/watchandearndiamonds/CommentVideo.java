/*
 * Screen that lists videos in a one-column grid built from a remote configuration file. onCreate
 * sets up the RecyclerView and starts CommentConfigTask. The task's background step fetches the
 * file with a blocking SyncHttpClient and hands the response to a VideoListHandler bound to the
 * task. onPostExecute then wraps the activity's items list in a CommentVideoAdapter on the main
 * thread.
 */
package com.beldevex.watchandearndiamonds;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.CommentVideoAdapter;
import app.music.VideoItem;
import app.music.VideoListHandler;

import com.loopj.android.http.SyncHttpClient;

import java.util.ArrayList;

public class CommentVideo extends Activity {

    public SyncHttpClient configFetcher = new SyncHttpClient();
    public RecyclerView recyclerView;
    public CommentVideoAdapter adapter;
    public ArrayList<VideoItem> items = new ArrayList<VideoItem>();
    public VideoItem currentItem;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_video);
        recyclerView = (RecyclerView) findViewById(R.id.recy);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        new CommentConfigTask().execute("https://config.example/servers/watchandearn_control.json");
    }
    public class CommentConfigTask extends AsyncTask<String, Void, Void> {
        public CommentVideo commentVideo = CommentVideo.this;
        public CommentConfigTask() {
        }

        protected Void loadConfig(String url) {
            // SyncHttpClient blocks this background thread until the request finishes, so
            // onPostExecute runs only after the handler has been called.
            CommentVideo.this.configFetcher.get(CommentVideo.this.getApplicationContext(), url, new VideoListHandler(this));
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Built after the fetch, so the adapter sees the items list as it stands once the
            // handler has run; notifyDataSetChanged refreshes the list.
            CommentVideo.this.adapter = new CommentVideoAdapter(CommentVideo.this.getApplicationContext(), CommentVideo.this, CommentVideo.this.items);
            recyclerView.setAdapter(CommentVideo.this.adapter);
            CommentVideo.this.adapter.notifyDataSetChanged();
        }

        @Override
        public Void doInBackground(String... params) {
            return this.loadConfig(params[0]);
        }
    }
}
