/*
 * Tests the three video list screens, WatchVideo, CommentVideo and LikeVideo, against the content
 * served by the stub server, along with DatabaseHelper's like and comment tables. The list helper
 * builds a screen, waits until its RecyclerView has items, then lays it out at a fixed size so
 * that each row the tests touch has a bound view holder. Native ads sit at adapter positions 2, 4
 * and 6, so the five videos are at 0, 1, 3, 5 and 7. Points are the "earn" preference, mirrored to
 * MainActivity.totalPoints, which tests replace with a bare TextView before crediting points.
 */
package com.beldevex.watchandearndiamonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.StubServers;
import app.music.AdConfig;
import app.music.CurrentVideo;
import app.music.DatabaseHelper;
import app.music.VideoItem;
import app.music.VideoListAdapter;

import com.facebook.ads.NativeAdScrollView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideoListsTest {
    @ClassRule
    public static final StubServers servers = new StubServers();

    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        AdConfig.adNetwork = "admob";
    }

    /**
     * Idles the main looper every 50 ms until the condition holds or 20 seconds pass. It returns
     * silently on timeout and leaves the following assertion to fail.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Class<? extends Activity> screen) throws InterruptedException {
        RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.recy);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A fixed 1080 by 5000 px layout gives all eight rows view holders, whatever the emulated
        // screen size.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * Throws NullPointerException if the position has no bound holder.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * The first child of the row's ad container, which is the ad view the adapter added.
     */
    static View ad(RecyclerView list, int position, int container) {
        return ((ViewGroup) row(list, position).findViewById(container)).getChildAt(0);
    }

    /**
     * Binds the existing holder again at its own position, so tests can check that a second bind
     * leaves a single ad view and that edited items still bind.
     */
    @SuppressWarnings("unchecked")
    static void rebind(RecyclerView list, int position) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(position), position);
    }

    void assertOpened(String uri) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(uri, intent.getDataString());
    }

    int points() {
        return Integer.parseInt(app.getSharedPreferences("pref", 0).getString("earn", "0"));
    }

    @Test
    public void watchVideoListsVideosWithAdsAndOpensGuideAfterAdMobAd() throws Exception {
        RecyclerView list = list(WatchVideo.class);
        // Eight items: five videos and three ads. Under the default admob network, each ad row
        // holds a UnifiedNativeAdView.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Sample video 1|Sample video 2|Sample video 3|Sample video 4|Sample video 5",
                title(list, 0) + "|" + title(list, 1) + "|" + title(list, 3) + "|" + title(list, 5) + "|" + title(list, 7));
        for (int position : new int[]{2, 4, 6})
            assertTrue(ad(list, position, R.id.nativeAdLayout) instanceof UnifiedNativeAdView);
        // Thumbnails load asynchronously, so the test waits for a drawable on the first row.
        ImageView thumbnail = row(list, 0).findViewById(R.id.vid_image);
        waitFor(() -> thumbnail.getDrawable() != null);
        assertNotNull(thumbnail.getDrawable());

        // Clicking Sample video 3 runs the ad step, which the idle lets finish. WatchGuide then
        // starts with that video's points as a string extra, and CurrentVideo.currentVideoId names
        // the video.
        row(list, 3).findViewById(R.id.click_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(WatchGuide.class.getName(), guide.getComponent().getClassName());
        assertEquals("30", guide.getStringExtra("points"));
        assertEquals("sampleVid03", CurrentVideo.currentVideoId);
    }

    @Test
    public void watchVideoUnderOtherNetworkShowsStartAppAdsAndOpensGuideAfterItsAd() throws Exception {
        // Under startapp, the ad rows carry the served ad title. Rebinding row 2 leaves one child,
        // so ad views are not stacked, and a video click starts WatchGuide without any idle.
        AdConfig.adNetwork = "startapp";
        RecyclerView list = list(WatchVideo.class);
        assertEquals("Title: Sample ad 1", ((TextView) ad(list, 2, R.id.nativeAdLayout).findViewById(R.id.texttitle)).getText().toString());
        rebind(list, 2);
        assertEquals(1, ((ViewGroup) row(list, 2).findViewById(R.id.nativeAdLayout)).getChildCount());

        row(list, 1).findViewById(R.id.click_card).performClick();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(WatchGuide.class.getName(), guide.getComponent().getClassName());
        assertEquals("20", guide.getStringExtra("points"));
        assertEquals("sampleVid02", CurrentVideo.currentVideoId);
    }

    @Test
    public void commentVideoOpensVideoAndCreditsEachVideoOnce() throws Exception {
        // Credits go both to the preference and to this TextView, so each test that earns points
        // gives it a fresh view.
        MainActivity.totalPoints = new TextView(app);
        app.getSharedPreferences("pref", 0).edit().putString("earn", "100").commit();
        RecyclerView list = list(CommentVideo.class);
        assertEquals("Sample video 3", title(list, 3));

        // Tapping the same video twice opens it in YouTube both times but credits it once: 100
        // becomes 108, 8 points for the first video.
        for (int tap = 0; tap < 2; tap++) {
            row(list, 0).findViewById(R.id.click_card).performClick();
            assertOpened("vnd.youtube:sampleVid01");
        }
        assertEquals(108, points());
        assertEquals("108", MainActivity.totalPoints.getText().toString());
    }

    @Test
    public void commentVideoFallsBackToWebWithoutYouTubeApp() throws Exception {
        MainActivity.totalPoints = new TextView(app);
        RecyclerView list = list(CommentVideo.class);
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=sampleVid02"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        row(list, 1).findViewById(R.id.click_card).performClick();
        assertOpened("http://www.youtube.com/watch?v=sampleVid02");
        assertEquals(16, points());
    }

    @Test
    public void likeVideoAdRowsBindUnderEachNetworkAndFacebookInterstitialLeadsToVideo() throws Exception {
        MainActivity.totalPoints = new TextView(app);
        // Each network builds its own screen. Under facebook, each ad row's fl_adplaceholder holds
        // a NativeAdScrollView; under admob and startapp, nativeAdLayout holds a view whose
        // texttitle shows the served ad title.
        for (String network : new String[]{"facebook", "admob", "startapp"}) {
            AdConfig.adNetwork = network;
            RecyclerView list = list(LikeVideo.class);
            assertEquals(8, list.getAdapter().getItemCount());
            for (int position : new int[]{2, 4, 6}) {
                if (network.equals("facebook"))
                    assertTrue(ad(list, position, R.id.fl_adplaceholder) instanceof NativeAdScrollView);
                else
                    assertEquals("Title: Sample ad 1", ((TextView) ad(list, position, R.id.nativeAdLayout).findViewById(R.id.texttitle)).getText().toString());
            }
            if (network.equals("startapp")) {
                rebind(list, 2);
                assertEquals(1, ((ViewGroup) row(list, 2).findViewById(R.id.nativeAdLayout)).getChildCount());
            }
            // Only under facebook is a video tapped. The adapter's waitDialog shows, and after
            // 1200 ms of looper time the video opens, 16 points are credited and isVideoCommented
            // reports the video.
            if (!network.equals("facebook")) continue;
            row(list, 1).findViewById(R.id.click_card).performClick();
            assertTrue(((VideoListAdapter) list.getAdapter()).waitDialog.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
            assertOpened("vnd.youtube:sampleVid02");
            assertEquals(16, points());
            assertTrue(new DatabaseHelper(app).isVideoCommented("sampleVid02"));
        }
    }

    @Test
    public void likeVideoPaysOnlyVideosNeitherTableRecorded() throws Exception {
        MainActivity.totalPoints = new TextView(app);
        // Recording the first video in comment_table beforehand means LikeVideo must treat it as
        // already done.
        ContentValues commented = new ContentValues();
        commented.put("name", "Sample video 1");
        commented.put("video_id", "sampleVid01");
        new DatabaseHelper(app).getWritableDatabase().insert("comment_table", null, commented);
        RecyclerView list = list(LikeVideo.class);

        // The recorded video still opens but pays nothing, and two taps on Sample video 3 leave 24
        // points, matching the shown total.
        row(list, 0).findViewById(R.id.click_card).performClick();
        assertOpened("vnd.youtube:sampleVid01");
        assertEquals(0, points());
        for (int tap = 0; tap < 2; tap++) {
            row(list, 3).findViewById(R.id.click_card).performClick();
            assertOpened("vnd.youtube:sampleVid03");
        }
        assertEquals(24, points());
        assertEquals("24", MainActivity.totalPoints.getText().toString());
    }

    @Test
    public void rowsWithShortShareLinksBindInEachList() throws Exception {
        for (Class<? extends Activity> screen : List.of(WatchVideo.class, LikeVideo.class, CommentVideo.class)) {
            RecyclerView list = list(screen);
            Activity activity = (Activity) list.getContext();
            // Each screen keeps its video list under a different field, so the field is chosen by
            // the activity's type.
            List<VideoItem> videos = activity instanceof WatchVideo ? ((WatchVideo) activity).videos
                    : activity instanceof LikeVideo ? ((LikeVideo) activity).items : ((CommentVideo) activity).items;
            // The third video (index 2) sits at adapter position 3, after the ad at 2. With its
            // link swapped for a youtu.be short link, the row must still bind its title.
            videos.get(2).link = "https://youtu.be/sampleVid03";
            rebind(list, 3);
            assertEquals("Sample video 3", title(list, 3));
        }
    }

    @Test
    public void databaseKnowsLikedAndCommentedVideos() {
        DatabaseHelper database = new DatabaseHelper(app);
        // The same ContentValues is reused; the second put replaces video_id, so each table gets
        // exactly one row.
        ContentValues video = new ContentValues();
        video.put("video_id", "liked");
        database.getWritableDatabase().insert("like_table", null, video);
        video.put("video_id", "commented");
        database.getWritableDatabase().insert("comment_table", null, video);
        // containsVideo matches an id in either table, while isVideoCommented matches only
        // comment_table; an id in neither table is unknown to both.
        assertTrue(database.containsVideo("liked"));
        assertFalse(database.isVideoCommented("liked"));
        assertTrue(database.containsVideo("commented"));
        assertTrue(database.isVideoCommented("commented"));
        assertFalse(database.containsVideo("new"));
    }
}
