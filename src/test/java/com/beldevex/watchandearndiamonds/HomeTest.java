/*
 * Robolectric tests for MainActivity, the home screen: the promo dialog and native ad shown on
 * start, the slider fed by SliderResponseHandler, the four tiles that open other screens after an
 * ad, and the rating dialog on back. AdConfig.adNetwork is a static shared by all tests, so the
 * @After method puts admob back after the test that switches it to unity. Several tests poll the
 * main looper against a real-time deadline, because slider paging and loading the rating animation
 * do not finish within a single looper idle.
 */
package com.beldevex.watchandearndiamonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.music.AdConfig;
import app.music.AdLoadingDialog;
import app.music.RateAppDialog;
import app.music.SliderResponseHandler;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.net.ConnectException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void restore() {
        AdConfig.adNetwork = "admob";
    }

    /**
     * Builds a fresh MainActivity and takes it through create, start, resume and visible.
     */
    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Loads the class named by the next started activity's component; it throws
     * NullPointerException if nothing was started.
     */
    static Class<?> next(MainActivity home) throws Exception {
        return Class.forName(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promoBannerAndNativeAd() {
        MainActivity home = home();
        Dialog promo = null;
        // The promo dialog is whichever shown dialog contains banner_img; if several match, the
        // last one wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.findViewById(R.id.banner_img) != null) promo = dialog;
        // Clicking the banner opens bannerUrl but leaves the dialog up; only close dismisses it.
        promo.findViewById(R.id.banner_img).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(AdConfig.bannerUrl, open.getDataString());
        assertTrue(promo.isShowing());
        promo.findViewById(R.id.close).performClick();
        assertFalse(promo.isShowing());
        assertEquals(1, home.nativeAdLayout.getChildCount());
        assertTrue(home.nativeAdLayout.getChildAt(0) instanceof UnifiedNativeAdView);
    }

    @Test
    public void sliderScrollsWrapsAndOpensLinks() throws Exception {
        MainActivity home = home();
        // Drives the handler's messages by hand: start shows the progress dialog, and failure
        // followed by finish hides it again. The idles deliver the posted messages before each
        // check.
        SliderResponseHandler failed = new SliderResponseHandler(home);
        failed.sendStartMessage();
        ShadowLooper.idleMainLooper();
        assertTrue(home.progressDialog.isShowing());
        failed.sendFailureMessage(0, null, null, new ConnectException());
        failed.sendFinishMessage();
        ShadowLooper.idleMainLooper();
        assertFalse(home.progressDialog.isShowing());
        // A success payload with two slide objects and a count field gives the pager two pages.
        // Clicking a page opens its slider_link as a new task.
        new SliderResponseHandler(home).onSuccess(200, null, new JSONObject("{\"1\":{\"id\":\"1\",\"slider_image\":\"a.png\",\"slider_link\":\"https://x.example/1\"},"
                + "\"2\":{\"id\":\"2\",\"slider_image\":\"b.png\",\"slider_link\":\"https://x.example/2\"},\"count\":2}"));
        home.viewPager.getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://x.example/1", open.getDataString());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(2, home.viewPager.getAdapter().getCount());
        // pageIndex holds the next page the timer will show. Starting it at 1 means the pager
        // should reach page 1 (with pageIndex moving to 2) and then wrap to page 0 (with pageIndex
        // at 1). The timer is cancelled in finally so that it cannot outlive the test.
        home.pageIndex = 1;
        try {
            assertTrue(waitForPage(home, 1));
            assertTrue(waitForPage(home, 0));
        } finally {
            home.timer.cancel();
        }
    }

    /**
     * Idles the main looper every 20 ms for up to five seconds until the pager shows the given
     * page and pageIndex sits one past it; it returns false on timeout.
     */
    static boolean waitForPage(MainActivity home, int page) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (home.viewPager.getCurrentItem() == page && home.pageIndex == page + 1) return true;
        }
        return false;
    }

    @Test
    public void admobTilesOpenAfterInterstitial() throws Exception {
        MainActivity home = home();
        // Tiles and screens are parallel arrays. Under admob, each click starts its screen, and
        // the latest dialog is an AdLoadingDialog that has already been dismissed.
        View[] tiles = {home.watchEarnLayout, home.commentLayout, home.likeLayout, home.redeemLayout};
        Class<?>[] screens = {WatchVideo.class, WatchAdsEarn.class, GiveawayPage.class, RedeemActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            assertEquals(screens[i], next(home));
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof AdLoadingDialog);
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void otherNetworkTilesOpenAfterUnityAd() throws Exception {
        // Under unity, each tile shows the Unity placement before moving on. The recorder is added
        // to the static UnityAds.listeners and removed in finally, so it cannot leak into other
        // tests.
        AdConfig.adNetwork = "unity";
        MainActivity home = home();
        List<String> shown = new ArrayList<>();
        IUnityAdsListener recorder = new IUnityAdsListener() {
            public void onUnityAdsReady(String p) {}
            public void onUnityAdsStart(String p) { shown.add(p); }
            public void onUnityAdsFinish(String p, UnityAds.FinishState r) {}
            public void onUnityAdsError(UnityAds.UnityAdsError e, String m) {}
        };
        UnityAds.listeners.add(recorder);
        try {
            home.watchEarnLayout.performClick();
            assertEquals(WatchVideo.class, next(home));
            home.commentLayout.performClick();
            assertEquals(WatchAdsEarn.class, next(home));
            home.likeLayout.performClick();
            assertEquals(GiveawayPage.class, next(home));
            // Redeem waits behind loadingDialog: nothing has started after 1100 ms of looper time,
            // while by 1200 ms the dialog is gone and RedeemActivity has started.
            home.redeemLayout.performClick();
            assertTrue(home.loadingDialog.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertNull(shadowOf(home).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(home.loadingDialog.isShowing());
            assertEquals(RedeemActivity.class, next(home));
            // Four starts, one per tile, all on the same placement.
            assertEquals(List.of(UnityAds.PLACEMENT, UnityAds.PLACEMENT, UnityAds.PLACEMENT, UnityAds.PLACEMENT), shown);
        } finally {
            UnityAds.listeners.remove(recorder);
        }
    }

    @Test
    public void backShowsRatingDialog() throws InterruptedException {
        MainActivity home = home();
        // Back shows RateAppDialog instead of finishing. Its Lottie composition loads
        // asynchronously, so the test polls for up to five seconds until it is present.
        home.onBackPressed();
        RateAppDialog rate = (RateAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        for (long end = System.currentTimeMillis() + 5000; rate.lottieView.getComposition() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(rate.lottieView.getComposition());
        // Submit with no star chosen does nothing: the dialog stays up and no activity starts.
        rate.findViewById(R.id.tv_submit).performClick();
        assertTrue(rate.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        rate.findViewById(R.id.star_3).performClick();
        // Choosing the third star fills stars 0 to 2 and blurs stars 3 and 4.
        for (int i = 0; i < 5; i++) {
            int drawable = shadowOf(rate.stars[i].getDrawable()).getCreatedFromResId();
            assertEquals(i < 3 ? R.drawable.ic_star : R.drawable.ic_star_blur, drawable);
        }
        // the face follows the stars, to within the one frame that Lottie rounds off
        assertEquals(3 / 5f, rate.lottieView.getProgress(), 1 / rate.lottieView.getComposition().getDurationFrames());
        // Submit with a rating opens the app's Play Store page and dismisses the dialog without
        // finishing the activity. A second back followed by tv_later does finish it.
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_later).performClick();
        assertTrue(home.isFinishing());
    }
}
