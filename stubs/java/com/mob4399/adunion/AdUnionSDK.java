package com.mob4399.adunion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuInitListener;

/**
 * Stand-in for the ad-union SDK, which can't be had here: a plain ad network that serves
 * placeholder ads, each a solid colour with a word naming its kind. Every callback is delivered
 * on the main thread, as the SDK does.
 */
public class AdUnionSDK {
    /** While set, the network counts as unreachable: init and every load fail. */
    public static boolean networkUnreachable;

    static final String UNREACHABLE = "network unreachable";

    public static void init(Context context, String appId, boolean debug, final OnAuInitListener listener) {
        post(() -> {
            if (networkUnreachable) listener.onFailed(UNREACHABLE);
            else listener.onSucceed();
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static TextView placeholder(Context context, int color, String word) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 16, 32, 16);
        view.setText(word);
        return view;
    }
}
