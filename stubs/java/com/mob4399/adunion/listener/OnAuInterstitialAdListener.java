package com.mob4399.adunion.listener;

/** Stand-in for the ad SDK's listener: the callbacks that the game overrides. */
public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String message);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
