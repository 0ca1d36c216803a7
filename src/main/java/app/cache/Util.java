package app.cache;

public final class Util {
    /**
     * Hex digits, indexed by a nibble's value.
     */
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();
}
