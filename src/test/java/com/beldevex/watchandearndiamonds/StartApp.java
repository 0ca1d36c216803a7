/*
 * Runs with the stub file server class rule and 120 stored points, then polls the main looper
 * until the served slides and banner image have arrived. It draws the activity window with the
 * promo dialog's window composited over it, and prints the state it found before asserting on it.
 * Native graphics mode lets the test read real pixel colours back from the loaded bitmaps, and
 * Conscrypt is turned off. Success is judged by the points shown, the slide count and the banner's
 * centre pixel.
 */
package com.beldevex.watchandearndiamonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.StubServers;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: with the stand-in servers running, launches the activity the manifest names as the
 * launcher, prints what the home screen shows and saves a picture of it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartApp {
    @ClassRule
    public static final StubServers servers = new StubServers();

    @Test
    public void home() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The points are seeded before launch so that the home screen reads 120 when it is
        // created.
        application.getSharedPreferences("pref", 0).edit().putString("earn", "120").commit();
        // The launch intent comes from the package manager instead of naming MainActivity, and the
        // cast below fails if the launcher is any other class.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        MainActivity home = (MainActivity) activity;

        Dialog promo = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.findViewById(R.id.banner_img) != null) promo = dialog;
        ImageView banner = promo.findViewById(R.id.banner_img);
        // the served banner.png is solid orange; the built-in placeholder is not
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!home.items.isEmpty() && color(banner.getDrawable()) == 0xFFE6781E && slideShown(home)) break;
        }
        // Stops the slider timer so that the pager stays put while the screen is drawn.
        if (home.timer != null) home.timer.cancel();

        View screen = activity.getWindow().getDecorView();
        // The dialog lives in its own window. The activity's decor view is drawn first, then
        // dimmed with translucent black, and the dialog's decor view is drawn centred on top.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        View dialog = promo.getWindow().getDecorView();
        canvas.drawColor(0x99000000);
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // The PNG goes in the trust store's directory, where StubServers also writes
        // stub-server.log.
        File png = new File(new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile(), "home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Home screen (" + activity.getLocalClassName() + ")"
                + "\n  points: " + MainActivity.totalPoints.getText()
                + "\n  promo dialog: " + (promo.isShowing() ? "shown" : "closed") + ", image "
                + (color(banner.getDrawable()) == 0xFFE6781E ? "loaded from " + app.music.AdConfig.bannerImageUrl : "not loaded")
                + "\n  slides from the content server: " + home.items.size() + (slideShown(home) ? ", first image loaded" : "")
                + "\n  tiles: " + text(home.watchEarnLayout) + " | " + text(home.commentLayout) + " | " + text(home.likeLayout) + " | " + text(home.redeemLayout)
                + "\n  picture: " + png);
        assertEquals("120", MainActivity.totalPoints.getText().toString());
        assertEquals(3, home.items.size());
        assertEquals(0xFFE6781E, color(banner.getDrawable()));
    }

    /**
     * Returns the centre pixel of a bitmap drawable as ARGB, or 0 for any other drawable,
     * including null, so a placeholder that is not a bitmap reads as not loaded.
     */
    static int color(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * True when the pager has a first child whose slide_image holds a bitmap with a non-zero
     * centre pixel.
     */
    static boolean slideShown(MainActivity home) {
        View page = home.viewPager.getChildCount() > 0 ? home.viewPager.getChildAt(0) : null;
        return page != null && color(((ImageView) page.findViewById(R.id.slide_image)).getDrawable()) != 0;
    }

    /**
     * Concatenates the text of every TextView under the view, depth first, with no separator.
     */
    static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(text(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }
}
