// Stand-in for the YouTube player's base activity (obfuscated c.f.b.d.a.b_2): a plain Activity.
package c.f.b.d.a;

import android.app.Activity;

public class b_2 extends Activity {
}
