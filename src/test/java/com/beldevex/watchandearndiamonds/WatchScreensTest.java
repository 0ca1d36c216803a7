/*
 * Robolectric tests of the watch-video path through WatchGuide and VideoPlayActivity. The guide
 * shows the saved total and a native ad from the network set in AdConfig.adNetwork. Its watch
 * button starts the player and passes the "points" extra on. The player loads
 * CurrentVideo.currentVideoId and reveals its earn button only after a countdown; the earn button
 * then adds the points to prefs and to the static total views. When the player fails to
 * initialise, the tests check the dialog or toast the user is shown.
 */
package com.beldevex.watchandearndiamonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.music.AdConfig;
import app.music.CurrentVideo;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.youtube.player.YouTubeInitializationResult;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WatchScreensTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        AdConfig.adNetwork = "admob";
    }

    /**
     * Seeds the saved total and starts the guide with "points" = "20", the amount one watch is
     * worth in these tests.
     */
    WatchGuide guide(String saved) {
        app.getSharedPreferences("pref", 0).edit().putString("earn", saved).commit();
        return Robolectric.buildActivity(WatchGuide.class, new Intent(app, WatchGuide.class).putExtra("points", "20")).setup().get();
    }

    /**
     * Idling the main looper lets any work posted after the click, such as the ad callback, run
     * before the started activity is read.
     */
    static void assertPlayerOpened(WatchGuide guide) {
        guide.findViewById(R.id.watch_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(guide).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("20", play.getStringExtra("points"));
    }

    /**
     * MainActivity is never launched here, so its static totalPoints view is given a fresh
     * TextView for the credit to write into.
     */
    VideoPlayActivity playFor90Seconds() {
        MainActivity.totalPoints = new TextView(app);
        WatchGuide guide = guide("100");
        CurrentVideo.currentVideoId = "sampleVid02";
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, new Intent(guide, VideoPlayActivity.class).putExtra("points", "20")).setup().get();
        // The chosen video id must reach the player service the stub records calls on.
        assertEquals("sampleVid02", play.youtubePlayerView.c_4.player.b.videoId);
        // The numbers match a 90-second countdown: after 30.5 s, 59.5 s are left and the timer
        // shows 59. The earn button stays hidden until the countdown ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30_500));
        assertEquals("59", play.timerText.getText().toString());
        assertEquals(View.GONE, play.earnButton.getVisibility());
        // Another 59.5 s brings the total to 90 s, and at that point the earn button appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59_500));
        assertEquals(View.VISIBLE, play.earnButton.getVisibility());
        return play;
    }

    /**
     * The seeded 100 plus the 20-point extra gives 120 in all three places. The earn button is
     * hidden again after crediting.
     */
    static void assertCredited(VideoPlayActivity play) {
        assertEquals("120", play.getSharedPreferences("pref", 0).getString("earn", null));
        assertEquals("120", MainActivity.totalPoints.getText().toString());
        assertEquals("120", WatchGuide.pointsView.getText().toString());
        assertEquals("Points earn sucessfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, play.earnButton.getVisibility());
    }

    @Test
    public void guideShowsPointsAndAdMobBannerAndOpensPlayerAfterAd() {
        // The label shows the saved "earn" value, not the "points" extra.
        WatchGuide guide = guide("120");
        assertEquals("120", ((TextView) guide.findViewById(R.id.total_poinst)).getText().toString());
        FrameLayout banner = guide.findViewById(R.id.native_banner_ad_container);
        // The stub native ad's headline "Sample ad" must appear in the inflated AdMob view placed
        // in the banner container.
        UnifiedNativeAdView ad = (UnifiedNativeAdView) banner.getChildAt(0);
        assertEquals("Sample ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertPlayerOpened(guide);
    }

    @Test
    public void guideUnderOtherNetworkShowsStartAppAdAndOpensPlayerAfterItsAd() {
        AdConfig.adNetwork = "startapp";
        WatchGuide guide = guide("0");
        LinearLayout cell = guide.findViewById(R.id.nativeAdLayout);
        assertEquals("Title: Sample ad 1", ((TextView) cell.getChildAt(0).findViewById(R.id.texttitle)).getText().toString());
        assertPlayerOpened(guide);
    }

    @Test
    public void playerPlaysCurrentVideoAndEarnCreditsPointsAfterCountdown() {
        VideoPlayActivity play = playFor90Seconds();
        play.earnButton.performClick();
        assertCredited(play);
    }

    @Test
    public void facebookEarnCreditsPointsAfterItsInterstitial() {
        AdConfig.adNetwork = "facebook";
        VideoPlayActivity play = playFor90Seconds();
        play.earnButton.performClick();
        // Under facebook the progress dialog shows first, and the credit comes only after the
        // interstitial has been shown and dismissed once the looper runs.
        assertTrue(play.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertCredited(play);
    }

    @Test
    public void playerInitFailureShowsRecoveryDialogOrToast() {
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, new Intent(app, VideoPlayActivity.class).putExtra("points", "20")).setup().get();
        // SERVICE_MISSING leads to a "Get YouTube App" dialog. Its positive button opens the
        // YouTube app's store page in the Play Store package.
        play.onInitializationFailure(play.youtubePlayerView, YouTubeInitializationResult.SERVICE_MISSING);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Get YouTube App", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(play).getNextStartedActivity();
        assertEquals("market://details?id=com.google.android.youtube", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // INTERNAL_ERROR gives no dialog, only a toast naming the result.
        play.onInitializationFailure(play.youtubePlayerView, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("Error initializing the player (INTERNAL_ERROR)", ShadowToast.getTextOfLatestToast());
    }
}
