/*
 * Checks how showInters, called with times 3, puts interstitials over the game. Each show needs
 * three calls, and the count keeps running across the helper's runs, so shows fall on calls 3, 6,
 * 9 and 12. The test expects odd shows to be a native ad in a dimmed container. It expects even
 * shows to use the video interstitial while one is ready and the system one otherwise. The video
 * loaded at launch is used on call 6, so call 12 gets the system interstitial.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowIntersTest {

    private ViewGroup content;

    /** Three calls with times 3: only the third may show; gives what is then on top. */
    private View showInters() {
        int before = content.getChildCount();
        for (int i = 0; i < 3; i++) {
            assertEquals(before, content.getChildCount());
            AndroidNDKHelper.ReceiveCppMessage("{\"calling_method_name\":\"showInters\",\"calling_method_params\":3}");
            AppActivityTest.idle();
        }
        assertEquals(before + 1, content.getChildCount());
        return content.getChildAt(before);
    }

    private void closeNative(View shown) {
        ViewGroup container = (ViewGroup) shown;
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        assertEquals(new PorterDuffColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.MULTIPLY),
                container.getBackground().getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.rgb(73, 142, 59), PorterDuff.Mode.MULTIPLY),
                ad.getBackground().getColorFilter());
        // The close button is expected as the ad view's last child; its tap must remove the whole
        // dimmed container, leaving only the game.
        View close = ad.getChildAt(ad.getChildCount() - 1);
        assertTrue(close instanceof ImageButton);
        close.performClick();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void everyNthCallShowsNativeSystemOrVideoInterstitial() {
        content = AppActivityTest.launch();
        closeNative(showInters());                                          // call 3, odd
        View video = showInters();                                          // call 6, video ready
        assertEquals("video", ((TextView) video).getText().toString());
        video.performClick();
        assertEquals(1, content.getChildCount());
        closeNative(showInters());                                          // call 9, odd again
        assertEquals("interstitial", ((TextView) showInters()).getText().toString()); // call 12, even
    }
}
