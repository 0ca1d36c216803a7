// Stand-in for the YouTube player's argument and text helper (obfuscated c.f.b.c.a_2).
package c.f.b.c;

import java.util.Map;

public class a_2 {
    /** Throws IllegalArgumentException with the message when the string is null or empty. */
    public static String e(String s, Object message) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return s;
    }

    /** Puts the locale's translations into texts; there are none here, so texts stay as they are. */
    public static void f(Map<String, String> texts, String locale) {
    }
}
