package app.music;

import android.util.Log;

/**
 * Logs the error code under the tag "ddd" and does nothing else.
 */
public class AdErrorLogger extends c.f.b.b.a.c_2 {
    @Override
    public void d(int errorCode) {
        Log.e("ddd",String.valueOf(errorCode));
    }
}
