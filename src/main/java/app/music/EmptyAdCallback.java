/*
 * Listens for ads but ignores failed loads, so load errors are dropped silently.
 */
package app.music;

import com.google.android.gms.ads.AdListener;

public class EmptyAdCallback extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
