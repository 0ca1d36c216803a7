package app.music;

import com.google.android.gms.ads.AdListener;

/**
 * Overrides onAdLoaded() with an empty body, so that callback does nothing.
 */
public class FullScreenAdAdapter extends AdListener {
    @Override
    public void onAdLoaded() {
    }
}
