// Stand-in for the YouTube player's implementation (obfuscated c.f.b.d.a.g.l). Its field b records
// the video it is asked to play and the style it is given; nothing is played or drawn.
package c.f.b.d.a.g;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

public class l implements YouTubePlayer {
    public final Service b = new Service();

    /** The player service the calls go to. */
    public static class Service {
        public String videoId;
        public int startTimeMillis;
        public String style;

        public void m2(String videoId, int startTimeMillis) throws RemoteException {
            this.videoId = videoId;
            this.startTimeMillis = startTimeMillis;
        }

        public void a(String style) throws RemoteException {
            this.style = style;
        }
    }
}
