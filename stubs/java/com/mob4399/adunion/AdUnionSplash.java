/*
 * Loads a full-size placeholder into the container on the main thread; a tap removes it.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

/** Stand-in for the ad SDK's splash: it loads a placeholder into the container; a tap ends it. */
public class AdUnionSplash {
    public AdUnionSplash(final Activity activity, final ViewGroup container, String posId, final OnAuSplashAdListener listener) {
        AdUnionSDK.post(() -> {
            if (AdUnionSDK.networkUnreachable) {
                listener.onSplashLoadFailed(AdUnionSDK.UNREACHABLE);
                return;
            }
            View splash = AdUnionSDK.placeholder(activity, 0xFF1A237E, "splash");
            splash.setOnClickListener(v -> {
                container.removeView(v);
                listener.onSplashDismissed();
            });
            container.addView(splash, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }
}
