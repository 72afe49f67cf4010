/*
 * Forwards the shared placeholder's load, failure, show and end to the video listener.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;

/** Stand-in for the ad SDK's full-screen video (the video interstitial). */
public class AdUnionFullScreenVideo extends FullScreenAd {
    private final OnAuFullScreenVideoAdListener listener;

    public AdUnionFullScreenVideo(Activity activity, String posId, int orientation, OnAuFullScreenVideoAdListener listener) {
        super(activity, 0xFF00695C, "video");
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        listener.onVideoAdLoaded();
    }

    @Override
    void onFailed(String message) {
        listener.onVideoAdFailed(message);
    }

    @Override
    void onShown() {
        listener.onVideoAdShow();
    }

    @Override
    void onEnded() {
        listener.onVideoAdComplete(true);
        listener.onVideoAdClosed();
    }
}
