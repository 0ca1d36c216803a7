// Stand-in for Unity Ads' dispatch group: enter() counts a request in, leave() counts it out; when a
// leave brings count to 0, runnable runs.
package com.unity3d.scar.adapter.common;

public class DispatchGroup {
    public int count;
    public Runnable runnable;

    public void enter() {
        count++;
    }

    public void leave() {
        count--;
        if (count == 0 && runnable != null) {
            runnable.run();
        }
    }
}
