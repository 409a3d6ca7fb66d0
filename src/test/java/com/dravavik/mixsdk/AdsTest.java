/*
 * Drives the ad plug-ins through ProxySDK under Robolectric, using the manifest's slot ids and the
 * AdUnion classes, which post every answer to the main looper. Each step therefore ends with
 * idle(), so the posted callbacks run before the assertions. Some tests overwrite entries of the
 * static Constants arrays to make one slot fail. They rely on each new Game re-filling those
 * arrays from the manifest, as MixSDKTest checks.
 */
package com.dravavik.mixsdk;

import static com.dravavik.mixsdk.Game.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.m4399.Constants;
import com.dravavik.mixsdk.m4399.M4399SDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Game game;
    private FrameLayout container;
    private BannerParams banner;

    @Before
    public void startGame() throws Exception {
        game = new Game();
        // Runs whatever init posted to the main looper before the test begins.
        idle();
        container = new FrameLayout(game.activity);
        banner = new BannerParams(container);
    }

    /**
     * Returns the container's first child after the load, or null when the ad failed and nothing
     * was added.
     */
    private View loadBanner() {
        game.sdk.loadBanner(banner);
        idle();
        return container.getChildAt(0);
    }

    @Test
    public void bannerIsReusedThreeTimesThenReloadedAndAClickForcesAReload() {
        View first = loadBanner();
        // For three loads in a row, the container hidden in between is made visible again and
        // still holds the same view.
        for (int i = 0; i < 3; i++) {
            container.setVisibility(View.GONE);
            assertSame(first, loadBanner());
            assertEquals(View.VISIBLE, container.getVisibility());
        }
        // The next load, the fifth in all, replaces the view.
        View second = loadBanner();
        assertNotSame(first, second);
        // AdUnionBanner reports a click on performClick, and the load after a click makes a new
        // view.
        second.performClick();
        assertNotSame(second, loadBanner());
    }

    @Test
    public void failedOrClosedBannerMovesToTheNextSlotAndNullWrapsToTheFirst() {
        // AdUnionSDK.loads accepts only ids made of digits, so slot 1 now fails.
        Constants.BANNER_POS_ID[1] = "bad";
        assertNull(loadBanner());
        View fromSlot2 = loadBanner();
        // A long click makes AdUnionBanner report a close, which moves on to slot 3.
        fromSlot2.performLongClick();
        // slot 3 is "null": back to slot 1, which fails again, so the container stays empty
        assertNull(loadBanner());
        // After slot 1 fails again, the next load tries slot 2, which still loads.
        assertNotNull(loadBanner());
    }

    @Test
    public void bannerShowsAndHidesAfterALoad() throws Exception {
        loadBanner();
        // Visibility is awaited with idleUntil, which keeps idling the looper until the change
        // shows or the wait runs out.
        M4399SDK.getInstance().hideBanner();
        assertTrue(Game.idleUntil(() -> container.getVisibility() == View.GONE));
        M4399SDK.getInstance().resumeBanner();
        assertTrue(Game.idleUntil(() -> container.getVisibility() == View.VISIBLE));
    }

    @Test
    public void interstitialShowsThePreloadedAdAndAFailedLoadClearsItsSlot() {
        game.sdk.showInterstitialAd(new InterstitialParams());
        idle();
        // The preloaded ad is shown and closed, which reaches the game as exactly one callback.
        assertEquals(Arrays.asList("215 null"), game.callbacks);
        game.sdk.showInterstitialAd(new InterstitialParams());
        // slot 3 is "null": the reload after this close wraps to slot 1, which now fails
        Constants.INTERSTITIAL_POS_ID[1] = "bad";
        idle();
        assertEquals(2, game.callbacks.size());
        game.sdk.showInterstitialAd(new InterstitialParams());
        idle();
        // No ad is loaded after that failed reload, so this show adds no callback.
        assertEquals(2, game.callbacks.size());
        game.sdk.showInterstitialAd(new InterstitialParams());
        idle();
        // This show adds a callback again, so an ad was loaded by the time it ran.
        assertEquals(3, game.callbacks.size());
    }

    @Test
    public void rewardVideoRotatesAndLoadsTheNextSlot() {
        // With index 0, each call takes the next slot in rotation.
        game.sdk.showRewardVideo(new RewardVideoParams(0));
        idle();
        game.sdk.showRewardVideo(new RewardVideoParams(0));
        idle();
        assertEquals(Arrays.asList("222 null", "222 null"), game.callbacks);
    }

    @Test
    public void negativeIndexShowsThatSlotOnceLoadedAndAFailureIsReported() {
        // Slot 20 gets an all-digit id, so it loads; slot 2 gets one that fails.
        Constants.REWARD_VIDEO_POS_ID[20] = "30760";
        Constants.REWARD_VIDEO_POS_ID[2] = "bad";
        // slot 2 fails while slot 20, asked for next, is still loading: each keeps its own slot
        game.sdk.showRewardVideo(new RewardVideoParams(-2));
        game.sdk.showRewardVideo(new RewardVideoParams(-20));
        idle();
        // Exactly one callback per request, in the order the requests were made.
        assertEquals(Arrays.asList("224 null", "222 null"), game.callbacks);
    }
}
