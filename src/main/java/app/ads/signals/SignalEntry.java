/*
 * Result of one slot's signal request: the QueryInfo on success, the error text on failure.
 */
package app.ads.signals;

import com.google.android.gms.ads.query.QueryInfo;

public class SignalEntry {
    public QueryInfo response;
    public String error;
    public String key;

    public SignalEntry(String key) {
        this.key = key;
    }
}
