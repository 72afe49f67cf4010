/*
 * Forwards placeholder events to the listener and reloads after each close.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;

/** Stand-in for the ad SDK's reward video: after one closes, it loads the next. */
public class AdUnionRewardVideo extends FullScreenAd {
    private final OnAuRewardVideoAdListener listener;

    public AdUnionRewardVideo(Activity activity, String posId, OnAuRewardVideoAdListener listener) {
        super(activity, 0xFFB71C1C, "reward video");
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
        listener.onVideoAdComplete();
        listener.onVideoAdClosed();
        load();
    }
}
