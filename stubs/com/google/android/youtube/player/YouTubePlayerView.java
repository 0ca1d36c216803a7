// Stand-in for the YouTube player view: an empty view. Its field c_4 initializes the player at
// once and reports success to the listener with a fresh player.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.f.b.d.a.g.l;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    public final Initializer c_4 = new Initializer();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Initializes the player; the last player made is kept in player. */
    public static class Initializer {
        public l player;

        public void b(YouTubePlayerView view, String developerKey, YouTubePlayer.OnInitializedListener listener) {
            player = new l();
            listener.onInitializationSuccess(view, player, false);
        }
    }
}
