/*
 * Starts AppActivity under Robolectric and supplies helpers the other tests share. idle runs
 * everything posted to the main looper, where the ad callbacks arrive. launch gets a fresh
 * activity past its splash.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start as Android runs it: `mvn -B test -Dtest=AppActivityTest`. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches AppActivity and ends its splash ad; gives the activity's content. */
    static ViewGroup launch() {
        ViewGroup content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
        idle();
        ((ViewGroup) content.getChildAt(1)).getChildAt(0).performClick();
        idle();
        return content;
    }

    @Test
    public void startUpShowsTheSplashAdThenCreatesTheAds() {
        ViewGroup content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
        idle();
        assertEquals(2, content.getChildCount());
        ViewGroup splash = (ViewGroup) content.getChildAt(1);
        assertEquals(1, splash.getChildCount());
        assertFalse(AndroidNDKHelper.getVideoFlag());

        splash.getChildAt(0).performClick();
        // The container goes at once, inside the tap, but the ads that createAd starts load
        // through the main looper, so the video flag turns true only after idle.
        assertNull(splash.getParent());
        idle();
        assertEquals(1, content.getChildCount());
        assertTrue(AndroidNDKHelper.getVideoFlag());
    }
}
