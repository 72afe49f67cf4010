package com.mob4399.adunion.listener;

/** Stand-in for the ad SDK's listener: the callbacks that the game overrides. */
public interface OnAuFullScreenVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String message);

    void onAdVideoBarClick();

    void onVideoAdClosed();

    void onVideoAdComplete(boolean isCompleted);
}
