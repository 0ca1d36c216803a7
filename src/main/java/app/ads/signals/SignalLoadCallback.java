package app.ads.signals;

import c.f.b.b.a.b0.b_2;
import c.f.b.b.a.b0.c_2;
import c.j.a.a.a.a_2;

/**
 * Stores the generated signal or the error of one signal request and marks the request as done.
 */
public class SignalLoadCallback extends c_2 {
    public a_2 counter;
    public SignalEntry entry;

    public SignalLoadCallback(SignalEntry entry, a_2 counter) {
        this.counter = counter;
        this.entry = entry;
    }

    @Override
    public void b(b_2 response) {
        // Both outcomes make the same counter call, so each request reaches the counter once,
        // whether it succeeds or fails.
        entry.response = response;
        counter.b();
    }
    @Override
    public void a(String error) {
        entry.error = error;
        counter.b();
    }
}
