/*
 * Logs the error code of every failed ad load at error level under the tag ddd.
 */
package app.music;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class AdErrorLogger extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("ddd",String.valueOf(errorCode));
    }
}
