package com.mob4399.adunion.listener;

/** Stand-in for the ad SDK's listener: the callbacks that the game overrides. */
public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String message);
}
