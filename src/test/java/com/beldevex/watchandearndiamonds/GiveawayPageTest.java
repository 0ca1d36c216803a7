/*
 * Robolectric tests for GiveawayPage. Each test builds the activity fresh, clicks one of its
 * buttons and reads what the click started. The package manager shadow lets a test install
 * packages or register intent handlers between taps, so the same button is checked both with and
 * without the native app present. The adaptive banner and the share chooser are checked
 * separately.
 */
package com.beldevex.watchandearndiamonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.ads.AdsManagerHolder;
import app.music.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class GiveawayPageTest {
    GiveawayPage page = Robolectric.buildActivity(GiveawayPage.class).setup().get();
    ShadowPackageManager packages = shadowOf(page.getPackageManager());

    /**
     * Returns the data string of the activity started by the click. It throws NullPointerException
     * if nothing was started, because getNextStartedActivity then yields null.
     */
    String tap(int id) {
        page.findViewById(id).performClick();
        return shadowOf(page).getNextStartedActivity().getDataString();
    }

    void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        packages.installPackage(info);
    }

    @Test
    @Config(qualifiers = "w700dp-h640dp")
    public void adaptiveBannerAd() {
        assertEquals(1, page.bannerLayout.getChildCount());
        assertSame(AdsManagerHolder.bannerAd, page.bannerLayout.getChildAt(0));
        assertEquals(AdConfig.bannerUnitId, AdsManagerHolder.bannerAd.adUnitId);
        assertEquals(700, AdsManagerHolder.bannerAd.adSize.width);
        assertEquals(87, AdsManagerHolder.bannerAd.adSize.height);
        assertTrue(AdsManagerHolder.bannerAd.adSize.d);
    }

    @Test
    public void telegramAppElseWeb() {
        assertEquals("https://t.me/examplechannel", tap(R.id.telegram));
        install("org.thunderdog.challegram");
        assertEquals("tg://resolve?domain=examplechannel", tap(R.id.telegram));
        packages.removePackage("org.thunderdog.challegram");
        install("org.telegram.messenger");
        assertEquals("tg://resolve?domain=examplechannel", tap(R.id.telegram));
    }

    @Test
    public void youtubeAppElseWeb() {
        // checkActivities makes starting an intent that nothing resolves fail, so the web URL is
        // registered first. Once the vnd.youtube URI also resolves, the button prefers it.
        shadowOf(page.getApplication()).checkActivities(true);
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/ExampleCreator")), new ResolveInfo());
        assertEquals("https://www.youtube.com/ExampleCreator", tap(R.id.sub));
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:ExampleCreator")), new ResolveInfo());
        assertEquals("vnd.youtube:ExampleCreator", tap(R.id.sub));
    }

    @Test
    public void shareOffersAChooser() {
        page.findViewById(R.id.share).performClick();
        // Share wraps a plain-text ACTION_SEND intent in a chooser; the subject is the app name,
        // and the text ends with the app's Play Store link.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(page.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.beldevex.watchandearndiamonds"));
    }
}
