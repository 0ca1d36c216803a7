/*
 * Robolectric tests of how the WatchAdsEarn screen credits a watched ad. Each test seeds the
 * shared "pref" file with a points total, a last-watch date and a daily watch count, then starts
 * MainActivity and then WatchAdsEarn. It clicks the watch button and checks that the total in
 * prefs, on both screens and in the daily count agree. Under admob the credit lands on the click
 * itself, while under unity it waits until the ad has finished.
 */
package com.beldevex.watchandearndiamonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.music.AdConfig;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WatchAdsEarnTest {
    /**
     * Opened with the same name and mode 0 (Context.MODE_PRIVATE) the screens write to, so seeded
     * values reach them and their credits can be read back here.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);

    @After
    public void restore() {
        // AdConfig.adNetwork is static, so without this reset a test that switches networks would
        // leave the next test running under that network.
        AdConfig.adNetwork = "admob";
    }

    /**
     * The values are committed synchronously before any activity is built, so onCreate sees them.
     * MainActivity is set up first because assertCredit reads its static totalPoints view.
     */
    WatchAdsEarn start(String earn, String date, String watch) {
        prefs.edit().putString("earn", earn).putString("mydate", date).putString("watch", watch).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        return Robolectric.buildActivity(WatchAdsEarn.class).setup().get();
    }

    void assertCredit(WatchAdsEarn screen, String earn, String watch) {
        assertEquals(earn, prefs.getString("earn", null));
        assertEquals(earn, screen.totalPointsText.getText().toString());
        assertEquals(earn, MainActivity.totalPoints.getText().toString());
        assertEquals(watch, prefs.getString("watch", null));
    }

    @Test
    public void rewardedAdsEarnTwoUpToTenADayAndANewDayStartsAgain() {
        // The past date makes the first click a new day. The label still shows the seeded 7/10,
        // but the click gives earn 100+2=102 and restarts the count at 1.
        WatchAdsEarn screen = start("100", "2000-01-01", "7");
        assertEquals("DAILY WATCH: 7/10", screen.dailyWatchText.getText().toString());
        screen.watchButton.performClick();
        assertCredit(screen, "102", "1");
        assertTrue(screen.progressDialog.isShowing());
        // Advancing the main looper clock by ten seconds runs the delayed dismissal of the dialog,
        // and the label then shows the new count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("DAILY WATCH: 1/10", screen.dailyWatchText.getText().toString());
        // On the same day the count goes on from 1 to 2 instead of restarting, and the total goes
        // 102+2=104.
        screen.watchButton.performClick();
        assertCredit(screen, "104", "2");
        // Both 10 and 11 are refused with the limit toast, so the limit holds for any count of at
        // least ten. The total and the seeded count stay unchanged.
        for (String watch : new String[]{"10", "11"}) {
            prefs.edit().putString("watch", watch).commit();
            screen.watchButton.performClick();
            assertEquals("Daily Limit Over Try next Day ", ShadowToast.getTextOfLatestToast());
            assertCredit(screen, "104", watch);
        }
    }

    @Test
    public void otherNetworkCreditsOnceItsAdFinishes() {
        AdConfig.adNetwork = "unity";
        WatchAdsEarn screen = start("10", "2000-01-01", "9");
        List<String> earnAtAdStart = new ArrayList<>();
        // Records the points total at the moment the ad starts, which shows whether the credit was
        // given before the ad ran.
        IUnityAdsListener recorder = new IUnityAdsListener() {
            public void onUnityAdsReady(String p) {}
            public void onUnityAdsStart(String p) { earnAtAdStart.add(prefs.getString("earn", null)); }
            public void onUnityAdsFinish(String p, UnityAds.FinishState r) {}
            public void onUnityAdsError(UnityAds.UnityAdsError e, String m) {}
        };
        UnityAds.listeners.add(recorder);
        screen.watchButton.performClick();
        assertTrue(screen.progressDialog.isShowing());
        // Right after the click the count is still the seeded 9, so nothing has been credited yet.
        assertEquals("9", prefs.getString("watch", null));
        // 1200 ms lets the ad run to its end. Earn was 10 when it started and becomes 12, and the
        // count restarts at 1 because of the past date.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        UnityAds.listeners.remove(recorder);
        assertEquals(List.of("10"), earnAtAdStart);
        assertFalse(screen.progressDialog.isShowing());
        assertCredit(screen, "12", "1");
        assertEquals("DAILY WATCH: 1/10", screen.dailyWatchText.getText().toString());
        // The second ad also credits only after it finishes, so earn is still 12 until the looper
        // is advanced.
        screen.watchButton.performClick();
        assertEquals("12", prefs.getString("earn", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertCredit(screen, "14", "2");
        assertEquals("DAILY WATCH: 2/10", screen.dailyWatchText.getText().toString());
    }
}
