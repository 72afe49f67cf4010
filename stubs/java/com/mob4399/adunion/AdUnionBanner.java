package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

/** Stand-in for the ad SDK's banner: each load answers with a placeholder banner view. */
public class AdUnionBanner {
    private final Activity activity;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdUnionSDK.post(() -> {
            if (AdUnionSDK.networkUnreachable) listener.onBannerFailed(AdUnionSDK.UNREACHABLE);
            else listener.onBannerLoaded(AdUnionSDK.placeholder(activity, 0xFFE65100, "banner"));
        });
    }
}
