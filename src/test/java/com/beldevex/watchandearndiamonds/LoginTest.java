/*
 * Checks Login's form flow: a toast for a missing email, a toast for a player id that is too
 * short, and then a successful submit. The submit shows a progress dialog and, after five seconds
 * of looper time, zeroes the stored points, toasts, finishes and starts MainActivity. Points are
 * the string stored under "earn" in the "pref" preferences.
 */
package com.beldevex.watchandearndiamonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void checksThenResetsPointsAndRestartsHome() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        SharedPreferences prefs = login.getSharedPreferences("pref", 0);
        prefs.edit().putString("earn", "500").commit();
        login.loginButton.performClick();
        assertEquals("Please Enter Email Id", ShadowToast.getTextOfLatestToast());
        login.emailInput.setText("a@b.c");
        // A seven-digit id fails with the player id toast and shows no progress, while the
        // eight-digit id below passes.
        login.playerIdInput.setText("1234567");
        login.loginButton.performClick();
        assertEquals("Please Enter Player id", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());
        login.playerIdInput.setText("12345678");
        login.loginButton.performClick();
        assertTrue(login.progressDialog.isShowing());
        // 4999 ms is one millisecond short of the delay, so nothing has started and earn is still
        // "500". The final millisecond runs the callback, which sets earn to "0", hides the
        // progress dialog and moves on to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("500", prefs.getString("earn", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("0", prefs.getString("earn", null));
        assertEquals("Redeem Request Send Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
