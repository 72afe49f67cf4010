package com.mob4399.adunion.listener;

import android.view.View;

/** Stand-in for the ad SDK's listener: the callbacks that the game overrides. */
public interface OnAuBannerAdListener {
    void onBannerLoaded(View bannerView);

    void onBannerFailed(String message);

    void onBannerClicked();

    void onBannerClosed();
}
