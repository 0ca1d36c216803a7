/*
 * Collects ad query signals for lists of interstitial and rewarded slots and reports them through
 * a SignalsHandler once every request has answered. getSCARSignals enters a DispatchGroup once per
 * slot and starts one QueryInfo.generate request per slot. Each request gets a SignalEntry, stored
 * in the shared static store under its slot name, and a SignalLoadCallback that fills that entry
 * and leaves the group. When the group is done, SignalsFinisher reads every entry in the store and
 * reports JSON, an empty string or an error.
 */
package app.ads.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.DispatchGroup;
import com.unity3d.scar.adapter.common.signals.ISignalsCollector;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements ISignalsCollector {

    /**
     * Static, so every instance shares one store and each constructor call replaces it; entries
     * from earlier collections stay in it and are read again by later finishers.
     */
    public static SignalStore store;
    public static Map<String,String> collectedSignals;

    public SignalCollector(SignalStore store) {
        SignalCollector.store = store;
    }

    @Override
    public void getSCARSignals(Context context, String[] interstitialSlots, String[] rewardedSlots, SignalsHandler callback) {
        DispatchGroup counter = new DispatchGroup();
        for (String slot: interstitialSlots) {
            counter.enter();
            requestSignal(context, slot, AdFormat.INTERSTITIAL, counter);
        }
        for (String slot: rewardedSlots) {
            counter.enter();
            requestSignal(context, slot, AdFormat.REWARDED, counter);
        }
        //Run Finisher on all requests complete
        counter.runnable = new SignalsFinisher(callback);
        // With no slots, or when every callback has already left the group, the count is zero
        // here, so the finisher runs at once.
        if(counter.count <= 0) {
            counter.runnable.run();
        }
    }

    public final void requestSignal(Context context, String slot, AdFormat adFormat, DispatchGroup counter) {
        AdRequest req = new AdRequest.Builder().build();
        SignalEntry entry = new SignalEntry(slot);
        QueryInfoGenerationCallback callback = new SignalLoadCallback(entry, counter);
        // Keyed by slot name, so a slot listed twice keeps only the later entry, though both
        // callbacks still leave the group.
        store.entries.put(slot, entry);
        //LOAD
        QueryInfo.generate(context, adFormat, req, callback);
    }

    public class SignalsFinisher implements Runnable {
        public SignalsHandler handler;
        public SignalsFinisher(SignalsHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Rebuilt on every run. A failed slot is left out, and only the last error seen is
            // kept.
            collectedSignals = new HashMap<String, String>();
            String error = null;
            for(Map.Entry<String,SignalEntry> mapEntry: store.entries.entrySet()) {
                SignalEntry e = mapEntry.getValue();
                if(e.response != null) {
                    collectedSignals.put(e.key, e.response.a.a);
                }
                if(e.error != null) {
                    error = e.error;
                }
            }
            // Any collected signal is reported as JSON. With none, an empty store reports an
            // empty string and failed slots report the error.
            if(collectedSignals.size() > 0) {
                JSONObject object = new JSONObject(collectedSignals);
                handler.onSignalsCollected(object.toString());
            } else if(error==null) {
                handler.onSignalsCollected("");
            } else {
                handler.onSignalsCollectionFailed(error);
            }
        }
    }
}
