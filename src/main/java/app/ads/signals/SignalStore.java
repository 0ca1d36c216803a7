package app.ads.signals;

import java.util.HashMap;
import java.util.Map;

/**
 * The signal requests of one collection, keyed by slot.
 */
public class SignalStore {
    public Map<String, SignalEntry> entries = new HashMap<>();
}
