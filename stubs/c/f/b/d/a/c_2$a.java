// Stand-in for the YouTube player's switch table over c_2 (obfuscated c.f.b.d.a.c_2$a): the three
// recoverable results map to 1, 2 and 3, every other result to 0.
package c.f.b.d.a;

public class c_2$a {
    public static final int[] $SwitchMap$c$f$b$d$a$c_2 = new int[c_2.values().length];

    static {
        $SwitchMap$c$f$b$d$a$c_2[c_2.SERVICE_MISSING.ordinal()] = 1;
        $SwitchMap$c$f$b$d$a$c_2[c_2.SERVICE_DISABLED.ordinal()] = 2;
        $SwitchMap$c$f$b$d$a$c_2[c_2.SERVICE_VERSION_UPDATE_REQUIRED.ordinal()] = 3;
    }
}
