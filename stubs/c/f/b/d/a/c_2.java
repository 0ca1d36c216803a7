// Stand-in for the YouTube player's initialization result (obfuscated c.f.b.d.a.c_2), with the
// dialog click listener b_2 that starts a recovery intent for a result.
package c.f.b.d.a;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public enum c_2 {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING,
    SERVICE_DISABLED,
    SERVICE_VERSION_UPDATE_REQUIRED;

    public static class b_2 implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final Intent intent;
        private final int requestCode;

        public b_2(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
