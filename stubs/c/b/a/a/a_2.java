// Stand-in for an unserved helper (obfuscated c.b.a.a.a_2) that shows a number after a prefix.
package c.b.a.a;

import android.widget.TextView;

public class a_2 {
    public static void r(String prefix, int n, TextView view) {
        view.setText(prefix + n);
    }
}
