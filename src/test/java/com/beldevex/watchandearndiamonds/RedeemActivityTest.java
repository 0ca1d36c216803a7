/*
 * Tests RedeemActivity's four reward cards and its choice of banner. Points are the string stored
 * under "earn" in the "pref" preferences, and a redemption also updates the static
 * MainActivity.totalPoints view, which is why MainActivity is set up before the redeem screen.
 * adNetwork is static, so @After restores admob after the test that switches it to facebook.
 */
package com.beldevex.watchandearndiamonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.music.AdConfig;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest {
    /**
     * The same preferences file the screens read; each test writes earn itself before clicking.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);

    @After
    public void restore() {
        AdConfig.adNetwork = "admob";
    }

    @Test
    public void tiersCheckTheIdAndDeductPoints() {
        Robolectric.buildActivity(MainActivity.class).setup();
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        View[] cards = {redeem.firstCard, redeem.secondCard, redeem.thirdCard, redeem.fourthCard};
        // Card costs in order. One point short gives a toast and no dialog. Cost plus 7 opens the
        // ID dialog, and a valid request leaves exactly 7, for example 1507 - 1500 = 7 on the
        // second card.
        int[] tiers = {1000, 1500, 2000, 2500};
        for (int i = 0; i < 4; i++) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            prefs.edit().putString("earn", "" + (tiers[i] - 1)).commit();
            cards[i].performClick();
            assertEquals("Insufficient Coins To Redeem", ShadowToast.getTextOfLatestToast());
            // The latest alert dialog being the same object as before the click shows that none
            // was created.
            assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
            prefs.edit().putString("earn", "" + (tiers[i] + 7)).commit();
            cards[i].performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            EditText id = dialog.findViewById(R.id.pub_id);
            // The ID rules are exercised on the first card only: an empty field and a seven-digit
            // ID each give a toast, keep the dialog open and deduct nothing.
            if (i == 0) {
                dialog.findViewById(R.id.buttonOk).performClick();
                assertEquals("Enter Free Fire ID", ShadowToast.getTextOfLatestToast());
                id.setText("1234567");
                dialog.findViewById(R.id.buttonOk).performClick();
                assertEquals("Enter Valid ID", ShadowToast.getTextOfLatestToast());
                assertTrue(dialog.isShowing());
                assertEquals("" + (tiers[i] + 7), prefs.getString("earn", null));
            }
            id.setText("12345678");
            dialog.findViewById(R.id.buttonOk).performClick();
            assertEquals("Diamond Request Successfully", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            // The deduction works on the stored value, and the shown total on
            // MainActivity.totalPoints is updated to match.
            assertEquals("7", prefs.getString("earn", null));
            assertEquals("7", MainActivity.totalPoints.getText().toString());
        }
    }

    @Test
    public void startAppBannerUnlessFacebook() {
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) redeem.findViewById(R.id.native_banner_ad_container)).getChildCount());
        ViewGroup main = redeem.findViewById(R.id.mainLayout);
        assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof Banner);
        AdConfig.adNetwork = "facebook";
        redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        assertEquals(1, redeem.nativeAdLayout.getChildCount());
        TextView title = redeem.nativeAdLayout.findViewById(R.id.native_ad_title);
        assertFalse(title.getText().toString().isEmpty());
        main = redeem.findViewById(R.id.mainLayout);
        assertFalse(main.getChildAt(main.getChildCount() - 1) instanceof Banner);
    }
}
