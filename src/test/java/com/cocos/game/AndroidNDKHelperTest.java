/*
 * Drives AndroidNDKHelper the way the game does, through JSON messages and flag queries, on an app
 * already past its splash. It checks the views stacked on the activity's content and the scripts
 * sent back to JavaScript. Loads finish only when the main looper is idled, so idle runs before
 * each set of assertions.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.mob4399.adunion.AdUnionSDK;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's calls after the start; each test launches the app anew. */
@RunWith(RobolectricTestRunner.class)
public class AndroidNDKHelperTest {

    private ViewGroup content;

    @Before
    public void launch() {
        // networkUnreachable is static and the reward video test leaves it set, so it is cleared
        // before launch, whose splash tap needs init and the splash load to succeed.
        AdUnionSDK.networkUnreachable = false;
        content = AppActivityTest.launch();
    }

    private static void call(String name) {
        // Every message carries calling_method_params 0; idling afterwards lets the loads and
        // callbacks it posted to the main looper run.
        AndroidNDKHelper.ReceiveCppMessage("{\"calling_method_name\":\"" + name + "\",\"calling_method_params\":0}");
        AppActivityTest.idle();
    }

    private View top() {
        return content.getChildAt(content.getChildCount() - 1);
    }

    private View showBanner() {
        call("showBanner");
        // Child 0 is the game's view, so exactly 2 means one banner container was added over it;
        // the banner is that container's first child.
        assertEquals(2, content.getChildCount());
        return ((ViewGroup) top()).getChildAt(0);
    }

    @Test
    public void showBannerPutsItBottomCentredOverTheGame() {
        View banner = showBanner();
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertTrue(banner.isShown());
    }

    @Test
    public void failedBannerLoadIsRetriedFiveSecondsLater() throws InterruptedException {
        AdUnionSDK.networkUnreachable = true;
        call("showBanner");
        AdUnionSDK.networkUnreachable = false;
        // Nothing may show by 4000 ms, then the loop polls every 100 ms for up to 10 s more, so
        // the retry must land between about 4 and 14 seconds.
        Thread.sleep(4000);
        AppActivityTest.idle();
        assertEquals(1, content.getChildCount());
        for (int i = 0; i < 100 && content.getChildCount() == 1; i++) {
            Thread.sleep(100);
            AppActivityTest.idle();
        }
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void hideBannerTakesItOffTheScreenUntilTheNextShow() {
        View banner = showBanner();
        AndroidNDKHelper.hideBanner();
        assertNull(banner.getParent());
        assertEquals(1, content.getChildCount());
        showBanner();
        assertTrue(showBanner().isShown());   // a new load replaces the shown banner
    }

    @Test
    public void rewardVideoCallsBackIntoTheGame() {
        // The reward video made at launch is ready, so the flag starts true and must turn false
        // once showVideo uses it.
        assertTrue(AndroidNDKHelper.SendMessageGetAdFlag("getVideoFlag"));
        call("showVideo");
        assertEquals(2, content.getChildCount());
        assertFalse(AndroidNDKHelper.SendMessageGetAdFlag("getVideoFlag"));
        CocosJavascriptJavaBridge.scripts.clear();
        AdUnionSDK.networkUnreachable = true;   // the next video fails to load
        // The tap plays the video to its end and closes it; the close starts a reload, which fails
        // under the flag, and exactly these two scripts must follow in order.
        top().performClick();
        AppActivityTest.idle();
        assertEquals(1, content.getChildCount());
        assertEquals(Arrays.asList("AndroidVideoCallback('1')", "AndroidVideoCallback('0')"), CocosJavascriptJavaBridge.scripts);
    }

    @Test
    public void showVideoIntersShowsTheReadyVideo() {
        AndroidNDKHelper.showVideoInters();
        assertEquals(2, content.getChildCount());
        top().performClick();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void badMessagesAreLoggedAndShowNothing() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log));
        // System.out is swapped for a buffer so the error lines can be counted, and it is restored
        // in finally even when an assert fails.
        try {
            AndroidNDKHelper.ReceiveCppMessage("showVideo");
            AndroidNDKHelper.ReceiveCppMessage("{\"calling_method_name\":\"showVideo\"}");
            call("noSuchMethod");
            assertFalse(AndroidNDKHelper.SendMessageGetAdFlag("noSuchFlag"));
        } finally {
            System.setOut(out);
        }
        assertEquals(1, content.getChildCount());
        // split gives one piece more than the matches, so 5 means the marker appears four times,
        // once each for plain text, JSON without params, an unknown method and an unknown flag.
        assertEquals(5, log.toString().split("ReceiveCppMessage err").length);
    }
}
