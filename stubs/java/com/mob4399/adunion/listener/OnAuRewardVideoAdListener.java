package com.mob4399.adunion.listener;

/** Stand-in for the ad SDK's listener: the callbacks that the game overrides. */
public interface OnAuRewardVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String message);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdComplete();
}
