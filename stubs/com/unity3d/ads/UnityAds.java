// Stand-in for Unity Ads: initialize with a game id completes at once and tells the added listeners
// a placement is ready, and without one it fails; show of the ready placement reports the ad
// started and finished at once and draws nothing, and of any other placement reports an error.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class UnityAds {
    public static final String PLACEMENT = "video";

    public static final ArrayList<IUnityAdsListener> listeners = new ArrayList<>();

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        SHOW_ERROR
    }

    public enum UnityAdsInitializationError {
        INVALID_ARGUMENT
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (gameId == null) {
            listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "no game id");
            return;
        }
        listener.onInitializationComplete();
        for (IUnityAdsListener l : new ArrayList<>(listeners)) {
            l.onUnityAdsReady(PLACEMENT);
        }
    }

    public static void show(Activity activity, String placementId) {
        ArrayList<IUnityAdsListener> told = new ArrayList<>(listeners);
        if (!PLACEMENT.equals(placementId)) {
            for (IUnityAdsListener l : told) {
                l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement not ready: " + placementId);
            }
            return;
        }
        for (IUnityAdsListener l : told) {
            l.onUnityAdsStart(placementId);
        }
        for (IUnityAdsListener l : told) {
            l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
