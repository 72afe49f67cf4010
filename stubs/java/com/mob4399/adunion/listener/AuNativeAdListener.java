package com.mob4399.adunion.listener;

import android.view.View;

/** Stand-in for the ad SDK's listener: the callbacks that the game overrides. */
public interface AuNativeAdListener {
    void onNativeAdLoaded(View adView);

    void onNativeAdError(String message);

    void onNativeAdExposure();

    void onNativeAdClicked();

    void onNativeAdClosed();
}
