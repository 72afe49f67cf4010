/*
 * Connects a Cocos game to the AdUnion ad SDK: it initializes the SDK, builds banner,
 * interstitial, full-screen video, native and reward-video ads, and shows or hides them on
 * request. Calls from native code arrive as JSON or method names through ReceiveCppMessage and
 * SendMessageGetAdFlag, which use reflection to call this class's public static methods. All state
 * is held in static fields, so initAd must run first with an Activity context, and createAd only
 * works after the SDK init callback has set isInit. Reward-video results go back to JavaScript on
 * the game thread.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.mbridge.msdk.R;
import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionFullScreenVideo;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.AdUnionRewardVideo;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;
import com.mob4399.adunion.model.NativeAdSize;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidNDKHelper {

    /**
     * Set by initAd and cast to Activity by every create method and by the native ad code, so it
     * must be an Activity.
     */
    public static Context context;
    /**
     * One ad object per format; each stays null until createAd builds it, which is why the show
     * and flag methods check for null first.
     */
    private static AdUnionFullScreenVideo adUnionFullScreenVideo;
    private static AdUnionInterstitial adUnionInterstitial;
    private static AdUnionRewardVideo adUnionRewardVideo;
    private static AdUnionBanner adUnionBanner;
    private static AdUnionSplash adUnionSplash;

    /**
     * Passed with isAdDebug to AdUnionSDK.init.
     */
    private static String appID = "YOUR_APP_ID";
    /**
     * Each placement id below is handed to the constructor of its matching ad type.
     */
    private static String bannerPosId = "21637";//21637
    private static String RewardVideoPosId = "21640";//21640
    private static String NativePosId = "21639";//21639
    private static String SystemIntersPosId = "21642";//21642
    private static String SystemVideoIntersPosId = "21641";//21641

    private static Boolean isAdDebug = true;//正式的时候 请改为false
    /**
     * Set only by the SDK init success callback; createAd and showInters return early while it is
     * false.
     */
    private static boolean isInit;

    /**
     * The banner view currently attached; hideBanner uses it to find and remove the banner
     * together with its wrapping container.
     */
    private static View ADBannerView;
    private static View ADintersView;
    private static View ADIntersView;

    /**
     * Created in initAd before SDK init starts, so the init callbacks below can always reach it.
     */
    private static SplashActivity splashActivity = null;


    /**
     * 初始化sdk
     */
    public static void initAd(Context context) {
        // The order matters: context and splashActivity are set before AdUnionSDK.init, because
        // the init listener uses splashActivity when it fires.
        LogInfo("InitAd");
        AndroidNDKHelper.context = context;
        splashActivity = new SplashActivity();
        splashActivity.initAD();
        AdUnionSDK.init(context, appID, isAdDebug, onAuInitListener);
    }

    /**
     * 初始化各种广告
     */
    public static void createAd() {
        // If this is called before the SDK reports success, it does nothing and must be called
        // again later; nothing here retries it.
        if (!isInit) return;
        LogInfo("开始创建广告");
        //首次启动初始化banner广告
        createBanner();
        createSysInters();//创建插屏广告
        createVideoInters();//创建视频插屏广告
        //初始化视频广告
        createRewardVideo();
    }

    /**
     * 接收cpp传递过来的消息
     */
    public static void ReceiveCppMessage(String message) {
        LogInfo("ReceiveCppMessage:" + message);
        try {
            // Expects JSON such as {"calling_method_name":"showBanner","calling_method_params":0},
            // which ends up calling showBanner(0).
            JSONObject data = new JSONObject(message);
            String func = data.getString("calling_method_name");
            int para = data.getInt("calling_method_params");
            LogInfo(func + "params: " + para);
            Class myClass = Class.forName("com.cocos.game.AndroidNDKHelper");
            LogInfo(func + "  111111111111");
            // getMethod finds only public methods taking exactly one int, so the reachable targets
            // are showBanner, showInters and showVideo.
            Method method = myClass.getMethod(func, int.class);
            LogInfo(func + "  222222222222");
            // The receiver is null because the targets are static; an exception thrown inside the
            // target arrives wrapped as InvocationTargetException and is only logged.
            method.invoke(null, para);
            LogInfo(func + "  333333333333");
            LogInfo(func + "params: " + para);
        } catch (JSONException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        }
    }


    public static boolean SendMessageGetAdFlag(String message) {
        LogInfo("SendMessageGetAdFlag:" + message);
        Boolean result = false;
        try {
            Class myClass = Class.forName("com.cocos.game.AndroidNDKHelper");
            // The message is a method name that takes no arguments, for example "getVideoFlag";
            // the result is autoboxed to Boolean and cast back.
            Method method = myClass.getMethod(message);
            result = (Boolean) method.invoke(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        }
        // Stays false when the lookup or the call fails, so a failed query reads as "no ad
        // available".
        return result;
    }

    /**
     * 初始化横幅广告
     */
    private static void createBanner() {
        // The cast throws ClassCastException if initAd received a Context that is not an Activity.
        final Activity activity = (Activity) context;
        adUnionBanner = new AdUnionBanner(activity, bannerPosId, new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(View bannerView) {
                // Removing the previous banner first means repeated loads never stack banners or
                // empty containers on screen.
                hideBanner();//移除已显示的横幅及其容器
                // A view can have only one parent, and addView would throw if the SDK had already
                // attached this one.
                if (bannerView.getParent() != null) {   //防止view已有父视图
                    ViewGroup parent = (ViewGroup) (bannerView.getParent());
                    parent.removeView(bannerView);
                }
                LogInfo("banner广告加载成功");
                // A full-screen RelativeLayout wrapper lets the banner sit at bottom centre over
                // the game content.
                RelativeLayout containerAD = new RelativeLayout(context);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                containerAD.addView(bannerView, lp);
                ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                activity.addContentView(containerAD, lp2);
                containerAD.setFocusable(false);
                // Recorded so hideBanner can later remove this banner and its container.
                ADBannerView = bannerView;
            }

            @Override
            public void onBannerFailed(String message) {
                LogInfo("创建banner广告失败" + message);
                // Retries after 5 seconds on a separate thread so the callback is not blocked;
                // showBanner then calls loadAd again.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(1000 * 5);
                            LogInfo("banner广告失败 重试");
                            showBanner(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }

            @Override
            public void onBannerClicked() {
                LogInfo("banner广告被点击");
            }

            @Override
            public void onBannerClosed() {
                LogInfo("banner广告被关闭");
                // After a close the banner is removed, then reloaded 10 seconds later.
                hideBanner();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(1000 * 10);
                            showBanner(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * 播放横幅广告
     */
    public static void showBanner(final int param) {
        LogInfo("showBanner1111");
        // Before createAd has built the banner, this polls every 2 seconds on a new thread until
        // the banner exists, then loads it.
        if (adUnionBanner == null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(1000 * 2);
                        showBanner(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            return;
        }
        // Loading is what shows the banner, because onBannerLoaded attaches the view as soon as it
        // arrives.
        adUnionBanner.loadAd();
    }

    /**
     * 隐藏横幅广告
     */
    public static void hideBanner() {
        if (adUnionBanner == null) return;
        // The banner's parent is the RelativeLayout made in onBannerLoaded; the code also removes
        // that container from its own parent, the activity's content area.
        if (ADBannerView != null && ADBannerView.getParent() != null) {
            ViewGroup parent = (ViewGroup) (ADBannerView.getParent());
            parent.removeView(ADBannerView);
            ((ViewGroup) (parent.getParent())).removeView(parent);//连同容器一起移除
        }
    }

    //初始化广告回调
    private static OnAuInitListener onAuInitListener = new OnAuInitListener() {
        @Override
        public void onSucceed() {
            // Only this callback opens the isInit gate; it then calls fetchAD on splashActivity.
            isInit = true;
            splashActivity.fetchAD();
        }

        @Override
        public void onFailed(String message) {
            System.out.println("ADSDK  " + "初始化失败" + message);
            // On failure isInit stays false, so createAd and showInters keep returning early.
            splashActivity.removeView();
        }
    };


    /**
     * Counts every showInters call made after init and is never reset; it drives both the every-N
     * gate and the choice of ad type.
     */
    private static int showIntersTimes = 0;//播放广告尝试的次数
    private static boolean nativeIntersIsReady;//原生插屏广告是否准备完成
    private static boolean videoIntersIsReady;//视频插屏广告是否完成
    private static boolean SystemIntersIsReady;//系统插屏广告是否完成

    //显示插屏广告
    public static void showInters(int times) {
        LogInfo("banner广告加载成功" + isInit);
        if (!isInit) {
            return;
        }
        // times must be positive, because zero makes the modulo throw ArithmeticException. Example
        // with times=3: calls 1 and 2 return, call 3 continues, and 3 is odd and below 5, so a
        // native ad is created.
        showIntersTimes++;//展示次数++
        if (showIntersTimes % times != 0) {//每times次尝试一次插屏广告
            LogInfo("showInters" + showIntersTimes);
            return;
        }
        // The full-screen video is chosen only from the fifth counted call on, when the SDK
        // reports it ready and no 90-second cooldown is running. Example: times=3, call 6 with a
        // ready video shows it.
        if (adUnionFullScreenVideo != null && adUnionFullScreenVideo.isReady() && videoIntersIsReady && (showIntersTimes >= 5)) {
            showVideoInters();
        } else if (showIntersTimes % 2 == 0) {//播放系统插屏广告
            if (adUnionInterstitial != null) {
                adUnionInterstitial.show();
            } else {
                createNative();
            }
        } else if (showIntersTimes % 2 == 1) {
            createNative();
        }
    }

    /**
     * 创建视频激励广告
     */
    public static void createRewardVideo() {
        final Activity activity = (Activity) context;
        adUnionRewardVideo = new AdUnionRewardVideo(activity, RewardVideoPosId, new OnAuRewardVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                LogInfo("视频加载成功");
            }

            @Override
            public void onVideoAdShow() {
                LogInfo("视频已显示");
            }

            @Override
            public void onVideoAdFailed(final String message) {
                LogInfo("视频加载失败,错误信息:\n" + message);
                // The JavaScript bridge call is posted to the game thread; '0' tells the script
                // the video failed.
                CocosHelper.runOnGameThread(new Runnable() {//在游戏线程中调用js函数
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("AndroidVideoCallback('0')");
                    }
                });
            }

            @Override
            public void onVideoAdClicked() {
                LogInfo("视频被点击");
            }

            @Override
            public void onVideoAdClosed() {
                // Closing sends nothing to JavaScript; only onVideoAdComplete reports '1'.
                LogInfo("视频关闭了");
            }

            @Override
            public void onVideoAdComplete() {
                LogInfo("视频播放完成");
                CocosHelper.runOnGameThread(new Runnable() {//在游戏线程中调用js函数
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("AndroidVideoCallback('1')");
                    }
                });
            }
        });

    }

    /**
     * 播放视频
     */
    public static void showVideo(int param) {
        // If the video is missing or not ready, nothing is shown and no callback reaches
        // JavaScript.
        if (adUnionRewardVideo != null && adUnionRewardVideo.isReady())
            adUnionRewardVideo.show();
        LogInfo("showVideo: ");
    }

    /**
     * 获得视频广告状态
     */
    public static boolean getVideoFlag() {
        // Returns false before createRewardVideo has run; this is the kind of method
        // SendMessageGetAdFlag calls by name.
        if (adUnionRewardVideo == null) return false;
        LogInfo("getVideoFlag: " + adUnionRewardVideo.isReady());
        return adUnionRewardVideo.isReady();
    }

    /**
     * 创建原生插屏广告
     */
    public static void createNative() {
        final Activity activity = (Activity) context;
        //设置广告大小
        NativeAdSize size = new NativeAdSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A new AdUnionNative request is made on each call, and its view is shown as soon as it
        // loads.
        AuNativeAdListener adListener = new AuNativeAdListener() {
            @Override
            public void onNativeAdLoaded(View adView) {
                ADIntersView = adView;
                // Multiplying the white drawable by rgb(73,142,59) leaves that green as the ad
                // card's background.
                adView.setBackground(activity.getResources().getDrawable(R.color.white));
                adView.getBackground().setColorFilter(Color.rgb(73, 142, 59), PorterDuff.Mode.MULTIPLY);

                final RelativeLayout containerAD = new RelativeLayout(context);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);

                containerAD.addView(adView, lp);
                containerAD.setBackground(activity.getResources().getDrawable(R.color.white));
                // Multiplying white by black at alpha 100 gives a translucent dark layer that dims
                // the game behind the ad.
                containerAD.getBackground().setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.MULTIPLY);
                // A clickable container takes in touches on the dim area so they don't reach the
                // game underneath.
                containerAD.setClickable(true);

                ImageButton closeButton = new ImageButton(adView.getContext());
                // The close button removes the whole container, dim layer included, from the
                // content view.
                closeButton.setImageResource(com.kwad.sdk.R.drawable.ksad_interstitial_close);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //关闭
                        ((ViewGroup) (containerAD.getParent())).removeView(containerAD);
                    }
                });
                // The button is added inside the ad view at its top-left corner, which needs the
                // SDK's ad view to be a ViewGroup.
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ((ViewGroup) adView).addView(closeButton, lp1);

                ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The full-screen container is laid over the current content, just like the banner
                // container.
                activity.addContentView(containerAD, lp2);
                containerAD.setFocusable(false);
            }


            @Override
            public void onNativeAdError(String message) {
                LogInfo("原生广告创建失败");
            }

            @Override
            public void onNativeAdExposure() {
                LogInfo("原生广告展示成功");
            }

            @Override
            public void onNativeAdClicked() {
                LogInfo("原生广告被点击");
            }

            @Override
            public void onNativeAdClosed() {
                LogInfo("原生广告被关闭了");
                if (ADIntersView != null) {
                    // adView's parent is containerAD. Removing that container from its own parent
                    // takes away the dim layer together with the ad.
                    ViewGroup parent = ((ViewGroup) (ADIntersView.getParent()));
                    ((ViewGroup) parent.getParent()).removeView(parent);
                    ADIntersView = null;
                }
            }
        };
        //请求广告
        new AdUnionNative(activity, NativePosId, size, adListener);
    }

    //创建视频插屏广告
    public static void createVideoInters() {
        // The video interstitial counts as allowed from creation on; only a close turns this flag
        // off for a while.
        videoIntersIsReady = true;
        final Activity activity = (Activity) context;
        adUnionFullScreenVideo = new AdUnionFullScreenVideo(activity, SystemVideoIntersPosId, 1, new OnAuFullScreenVideoAdListener() {

            @Override
            public void onVideoAdLoaded() {
                LogInfo("全屏视频 加载成功");

            }

            @Override
            public void onVideoAdShow() {
                LogInfo("全屏视频 已显示");
            }

            @Override
            public void onVideoAdFailed(String message) {
                LogInfo("全屏视频加载失败,错误信息:\n" + message);
            }

            @Override
            public void onAdVideoBarClick() {
                LogInfo("全屏视频被点击");
            }

            @Override
            public void onVideoAdClosed() {
                LogInfo("全屏视频关闭了");
                // Starts a 90-second cooldown during which showInters will not pick the video
                // interstitial, even if the SDK reports it ready.
                videoIntersIsReady = false;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(1000 * 90);
                            videoIntersIsReady = true;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }

            @Override
            public void onVideoAdComplete(boolean isCompleted) {
                if (isCompleted) LogInfo("视频播放完成");
                else LogInfo("视频未播放完成");
            }
        });
    }

    //显示视频插屏广告
    public static void showVideoInters() {
        // Checks readiness again, because a direct call may come in without going through
        // showInters.
        if (adUnionFullScreenVideo != null && adUnionFullScreenVideo.isReady())
            adUnionFullScreenVideo.show();
    }

    //创建系统插屏广告
    public static void createSysInters() {
        final Activity activity = (Activity) context;
        // The listener takes no action on load, failure, click or close; showInters calls show()
        // on this object whenever the parity picks it.
        adUnionInterstitial = new AdUnionInterstitial(activity, SystemIntersPosId, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
            }

            @Override
            public void onInterstitialLoadFailed(String message) {
            }

            @Override
            public void onInterstitialClicked() {
            }

            @Override
            public void onInterstitialClosed() {

            }
        });
    }

    private static void LogInfo(String message) {
        // Uses the same "ADSDK  " prefix as the init failure message, so all ad logs can be
        // filtered together.
        System.out.println("ADSDK  " + message);
    }
}
