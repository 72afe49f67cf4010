/*
 * Forwards placeholder load, failure and close to the listener; showing reports nothing.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

/** Stand-in for the ad SDK's system interstitial. */
public class AdUnionInterstitial extends FullScreenAd {
    private final OnAuInterstitialAdListener listener;

    public AdUnionInterstitial(Activity activity, String posId, OnAuInterstitialAdListener listener) {
        super(activity, 0xFF6A1B9A, "interstitial");
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        listener.onInterstitialLoaded();
    }

    @Override
    void onFailed(String message) {
        listener.onInterstitialLoadFailed(message);
    }

    @Override
    void onShown() {
    }

    @Override
    void onEnded() {
        listener.onInterstitialClosed();
    }
}
