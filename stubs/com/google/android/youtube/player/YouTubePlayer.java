// Stand-in for the YouTube player, with its initialization listener, player style and provider.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface OnInitializedListener {
        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
    }

    enum PlayerStyle {
        DEFAULT
    }

    interface Provider {
    }
}
