/*
 * Covers the game with a black container that swallows taps and loads a splash ad into it. Once
 * the ad is dismissed or fails to load, it takes the container off the screen and calls
 * AndroidNDKHelper.createAd. initAD must run before fetchAD, because fetchAD hands the ad the
 * container that initAD made. Both methods cast AndroidNDKHelper.context to an Activity.
 */
package com.cocos.game;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuSplashAdListener;

/**
 * 开屏广告: a full-screen container over the game view that holds the splash ad until it ends.
 * It is made with new by AndroidNDKHelper.initAd; nothing launches it as an Activity.
 */
public class SplashActivity {

    private static String splashPosId = "21638";//21638

    private RelativeLayout splashContainer;

    /**
     * 显示开屏容器
     */
    public void initAD() {
        Activity activity = (Activity) AndroidNDKHelper.context;
        splashContainer = new RelativeLayout(activity);
        splashContainer.setBackgroundColor(Color.BLACK);
        // Clickable, so that taps do not reach the game while the splash is up.
        splashContainer.setClickable(true);
        activity.addContentView(splashContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 加载开屏广告
     */
    public void fetchAD() {
        new AdUnionSplash((Activity) AndroidNDKHelper.context, splashContainer, splashPosId, new OnAuSplashAdListener() {
            @Override
            public void onSplashDismissed() {
                System.out.println("ADSDK  " + "开屏广告结束");
                removeView();
            }

            @Override
            public void onSplashLoadFailed(String message) {
                System.out.println("ADSDK  " + "开屏广告加载失败" + message);
                // A failed load leaves by the same path as a dismissal, so the game is uncovered
                // and the other ads are created even when no splash was shown.
                removeView();
            }
        });
    }

    /**
     * 移除开屏 然后创建广告
     */
    public void removeView() {
        ((ViewGroup) (splashContainer.getParent())).removeView(splashContainer);
        AndroidNDKHelper.createAd();
    }
}
