package app.ads.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.DispatchGroup;

/**
 * Stores the generated signal or the error of one signal request and marks the request as done.
 */
public class SignalLoadCallback extends QueryInfoGenerationCallback {
    public DispatchGroup counter;
    public SignalEntry entry;

    public SignalLoadCallback(SignalEntry entry, DispatchGroup counter) {
        this.counter = counter;
        this.entry = entry;
    }

    @Override
    public void onSuccess(QueryInfo response) {
        // Both outcomes make the same counter call, so each request reaches the counter once,
        // whether it succeeds or fails.
        entry.response = response;
        counter.leave();
    }
    @Override
    public void onFailure(String error) {
        entry.error = error;
        counter.leave();
    }
}
