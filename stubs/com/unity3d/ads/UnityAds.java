// Stand-in for Unity Ads: initialize completes at once and tells the added listeners a placement is
// ready; show reports the ad started and finished at once and draws nothing.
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
    }

    public enum UnityAdsInitializationError {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
        for (IUnityAdsListener l : listeners) {
            l.onUnityAdsReady(PLACEMENT);
        }
    }

    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener l : listeners) {
            l.onUnityAdsStart(placementId);
            l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
