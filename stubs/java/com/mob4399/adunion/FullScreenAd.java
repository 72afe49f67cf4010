package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in part: what the SDK's full-screen ads share here. It loads when made and is then ready;
 * show() lays its placeholder over the activity, and a tap plays it to its end and closes it.
 */
abstract class FullScreenAd {
    private final Activity activity;
    private final int color;
    private final String word;
    private boolean ready;

    FullScreenAd(Activity activity, int color, String word) {
        this.activity = activity;
        this.color = color;
        this.word = word;
        load();
    }

    void load() {
        AdUnionSDK.post(() -> {
            if (AdUnionSDK.networkUnreachable) {
                onFailed(AdUnionSDK.UNREACHABLE);
                return;
            }
            ready = true;
            onLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        View view = AdUnionSDK.placeholder(activity, color, word);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            onEnded();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShown();
    }

    abstract void onLoaded();

    abstract void onFailed(String message);

    abstract void onShown();

    /** Played to its end and closed. */
    abstract void onEnded();
}
