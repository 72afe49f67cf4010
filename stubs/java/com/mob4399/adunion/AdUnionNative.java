package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

/**
 * Stand-in for the ad SDK's native ad: made, it loads a placeholder ad view, a ViewGroup that
 * holds the word at the given size, and reports its exposure once the game has put it on screen.
 */
public class AdUnionNative {
    public AdUnionNative(final Activity activity, String posId, final NativeAdSize size, final AuNativeAdListener listener) {
        AdUnionSDK.post(() -> {
            if (AdUnionSDK.networkUnreachable) {
                listener.onNativeAdError(AdUnionSDK.UNREACHABLE);
                return;
            }
            RelativeLayout adView = new RelativeLayout(activity);
            adView.setBackgroundColor(0xFF455A64);
            adView.addView(AdUnionSDK.placeholder(activity, Color.TRANSPARENT, "native ad"), size.width, size.height);
            listener.onNativeAdLoaded(adView);
            if (adView.isAttachedToWindow()) listener.onNativeAdExposure();
        });
    }
}
