package com.mob4399.adunion.listener;

/** Stand-in for the ad SDK's listener: the callbacks that the game overrides. */
public interface OnAuSplashAdListener {
    void onSplashDismissed();

    void onSplashLoadFailed(String message);
}
