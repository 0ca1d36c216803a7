/*
 * Tests SignalCollector through a handler that appends each success payload, or each error
 * prefixed with "failed: ", to one list, so assertions can check both how many reports arrived and
 * what they said. The first test collects for one interstitial and one rewarded slot and parses
 * the JSON it gets back. The second covers the case of no slots at all, then drives a single
 * failing slot by hand through SignalLoadCallback, a DispatchGroup and the collector's
 * SignalsFinisher.
 */
package app.ads.signals;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.unity3d.scar.adapter.common.DispatchGroup;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalCollectorTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> reported = new ArrayList<>();
    final SignalsHandler handler = new SignalsHandler() {
        @Override
        public void onSignalsCollected(String signals) {
            reported.add(signals);
        }

        @Override
        public void onSignalsCollectionFailed(String error) {
            reported.add("failed: " + error);
        }
    };

    @Test
    public void reportsSignalsOfInterstitialAndRewardedSlotsAsJson() throws Exception {
        new SignalCollector(new SignalStore()).getSCARSignals(context, new String[]{"inter"}, new String[]{"reward"}, handler);
        assertEquals(1, reported.size());
        JSONObject signals = new JSONObject(reported.get(0));
        // One key per requested slot; each value joins the slot's format to the app package with a
        // colon.
        assertEquals(2, signals.length());
        assertEquals("INTERSTITIAL:" + context.getPackageName(), signals.getString("inter"));
        assertEquals("REWARDED:" + context.getPackageName(), signals.getString("reward"));
    }

    @Test
    public void reportsEmptyWithoutSlotsAndTheErrorWhenEverySlotFails() throws Exception {
        new SignalCollector(new SignalStore()).getSCARSignals(context, new String[0], new String[0], handler);
        // With no slots, the handler receives an empty string rather than an empty JSON object.
        assertEquals("", reported.get(0));

        SignalStore store = new SignalStore();
        SignalCollector collector = new SignalCollector(store);
        SignalEntry entry = new SignalEntry("inter");
        store.entries.put("inter", entry);
        // The group is entered once for the one slot. The test expects the failure callback to
        // complete it and run the finisher set as its runnable, which reports the error because no
        // slot produced a signal.
        DispatchGroup counter = new DispatchGroup();
        counter.enter();
        counter.runnable = collector.new SignalsFinisher(handler);
        new SignalLoadCallback(entry, counter).onFailure("no fill");
        assertEquals(2, reported.size());
        assertEquals("failed: no fill", reported.get(1));
    }
}
