/*
 * Checks the wiring against the test manifest: the application class and splash id, the slot
 * arrays that ProxySDK.init fills, the init and exit callbacks, and the activity events that reach
 * Umeng's MobclickAgent. The Umeng test swaps in the UmengCalls shadow through @Config, so
 * MobclickAgent's onResume, onPause and onEvent only record their calls.
 */
package com.dravavik.mixsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravavik.mixsdk.m4399.Constants;
import com.dravavik.mixsdk.m4399.M4399Application;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MixSDKTest {

    @Test
    public void startBringsUpTheManifestApplication() {
        // Robolectric creates the manifest's application before the test runs, so
        // M4399Application.onCreate has already stored the instance and the splash id.
        assertSame(RuntimeEnvironment.getApplication(), M4399Application.getInstance());
        assertEquals("30740", Constants.SPLASH_POS_ID);
    }

    @Test
    public void initFillsTheSlotsFromTheManifest() throws Exception {
        new Game();
        // Slots present in the manifest hold their ids; absent ones, such as reward-video slot 3
        // and banner slot 20, hold "null".
        assertEquals("30741", Constants.BANNER_POS_ID[1]);
        assertEquals("30745", Constants.INTERSTITIAL_POS_ID[2]);
        assertEquals("null", Constants.REWARD_VIDEO_POS_ID[3]);
        assertEquals("null", Constants.BANNER_POS_ID[20]);
        // init alone leaves the user plug-in not inited; the next test shows that onCreate sets
        // it.
        assertFalse(ProxyUser.getInstance().isInited());
    }

    @Test
    public void onCreateReportsInitWithTheChannel() throws Exception {
        Game game = new Game();
        game.sdk.onCreate(game.activity);
        assertTrue(ProxyUser.getInstance().isInited());
        // onCreate reports a single callback whose message is the channel name.
        assertEquals(Arrays.asList("100 m4399"), game.callbacks);
    }

    @Test
    public void exitIsSupportedAndReported() throws Exception {
        Game game = new Game();
        assertTrue(ProxyUser.getInstance().isSupport(ProxyUser.Method.exit));
        ProxyUser.getInstance().exit();
        // The callback arrives during exit() itself, with no idle() needed.
        assertEquals(Arrays.asList("111 null"), game.callbacks);
    }

    @Test
    @Config(shadows = UmengCalls.class)
    public void activityEventsAndMessagesReachUmeng() throws Exception {
        Game game = new Game();
        // The recorded list is static and outlives a test, so it is cleared after Game's init and
        // before the calls under test.
        UmengCalls.calls.clear();
        game.sdk.onResume(game.activity);
        game.sdk.onPause(game.activity);
        game.sdk.sendUMengMessage("level", "3");
        assertEquals(Arrays.asList("onResume", "onPause", "onEvent level 3"), UmengCalls.calls);
    }

    /** Records the calls that reach Umeng's MobclickAgent. */
    @Implements(MobclickAgent.class)
    public static class UmengCalls {
        /**
         * Shared by every use of the shadow, which is why the test clears it first.
         */
        static final List<String> calls = new ArrayList<>();

        /**
         * While the shadow is active, Robolectric calls these in place of MobclickAgent's static
         * methods; name and parameter types must match the real ones.
         */
        @Implementation
        protected static void onResume(Context context) {
            calls.add("onResume");
        }

        @Implementation
        protected static void onPause(Context context) {
            calls.add("onPause");
        }

        @Implementation
        protected static void onEvent(Context context, String eventId, String label) {
            calls.add("onEvent " + eventId + " " + label);
        }
    }
}
