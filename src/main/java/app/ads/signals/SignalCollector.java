package app.ads.signals;

import android.content.Context;

import c.f.b.b.a.b_2;
import c.f.b.b.a.b0.c_2;
import c.f.b.b.a.e_2;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements c.j.a.a.a.m.a_2 {

    /**
     * Static, so every finisher reads the store passed to the latest constructor.
     */
    public static SignalStore store;
    public static Map<String,String> collectedSignals;

    public SignalCollector(SignalStore store) {
        SignalCollector.store = store;
    }

    @Override
    public void a(Context context, String[] interstitialSlots, String[] rewardedSlots, SignalsHandler callback) {
        c.j.a.a.a.a_2 counter = new c.j.a.a.a.a_2();
        for (String slot: interstitialSlots) {
            counter.a();
            requestSignal(context, slot, b_2.INTERSTITIAL, counter);
        }
        for (String slot: rewardedSlots) {
            counter.a();
            requestSignal(context, slot, b_2.REWARDED, counter);
        }
        //Run Finisher on all requests complete
        counter.b = new SignalsFinisher(callback);
        // The finisher is attached only after every request has started. This check lets it run at
        // once when nothing is outstanding, for example when both slot arrays are empty.
        if(counter.a <= 0) {
            counter.b.run();
        }
    }

    public final void requestSignal(Context context, String slot, b_2 adFormat, c.j.a.a.a.a_2 counter) {
        e_2 req = new e_2.a_2().a();
        SignalEntry entry = new SignalEntry(slot);
        c_2 callback = new SignalLoadCallback(entry, counter);
        // Entries are keyed by slot, so a slot listed twice keeps only the last request's entry.
        store.entries.put(slot, entry);
        //LOAD
        c.f.b.b.a.b0.b_2.a(context, adFormat, req, callback);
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
