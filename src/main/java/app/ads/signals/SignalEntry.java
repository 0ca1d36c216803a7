package app.ads.signals;

import c.f.b.b.a.b0.b_2;

/**
 * Result of one slot's request, keyed by slot; the callback sets either response or error.
 */
public class SignalEntry {
    public b_2 response;
    public String error;
    public String key;

    public SignalEntry(String key) {
        this.key = key;
    }
}
