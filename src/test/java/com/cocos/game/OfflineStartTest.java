/*
 * Starts the app with the network unreachable and expects only the game's view on screen and no
 * reward video ready. Then, with the network back, a showInters call with times 1 must still add
 * nothing, as the test expects no ads to exist after the failed init.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.mob4399.adunion.AdUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {

    @Test
    public void failedInitRemovesTheSplashAndCreatesNoAd() {
        AdUnionSDK.networkUnreachable = true;
        ViewGroup content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
        AppActivityTest.idle();
        assertEquals(1, content.getChildCount());
        assertFalse(AndroidNDKHelper.SendMessageGetAdFlag("getVideoFlag"));

        AdUnionSDK.networkUnreachable = false;
        AndroidNDKHelper.ReceiveCppMessage("{\"calling_method_name\":\"showInters\",\"calling_method_params\":1}");
        AppActivityTest.idle();
        assertEquals(1, content.getChildCount());
    }
}
