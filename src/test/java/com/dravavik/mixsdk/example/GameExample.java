/*
 * Walks the order a game follows. The splash activity runs first, until it finishes. Then the
 * game's own activity calls ProxySDK.init and onCreate, loads a banner into a container it adds,
 * shows an interstitial and a reward video, and exits if the channel supports it. Nothing is
 * asserted, so the run fails only on an exception. Each call that makes the channel post work is
 * followed by idling the main looper, so those callbacks run before the next step.
 */
package com.dravavik.mixsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravavik.mixsdk.ProxySDK;
import com.dravavik.mixsdk.ProxyUser;
import com.dravavik.mixsdk.SplashActivity;
import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.util.NameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The README's example: plays a game's part under Robolectric and prints what the game sees.
 * Run it with: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // The game starts with the framework's splash; its user grants the permissions it asks for.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Granting on the shadow application is enough; SplashTest shows the splash going on
        // within the next second of looper time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewGroup splashContainer = splash.findViewById(NameConfig.getIdResources(splash, "splash_container"));
        // At most ten seconds of looper time, one per round; SplashTest shows the ad and its
        // three-second dismissal fit in about four.
        for (int second = 0; second < 10 && !splash.isFinishing(); second++) {
            looper.idleFor(Duration.ofSeconds(1));
            System.out.println("splash: " + splashContainer.getChildCount() + " ad view(s) in splash_container");
        }
        System.out.println("splash finished: " + splash.isFinishing());

        // The game's own activity inits the framework and passes its onCreate on.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // init must come before onCreate, which goes to the channel's activity callback and
        // reports init to the listener.
        ProxySDK.getInstance().init(game, (code, msg) -> System.out.println("callback " + code + " " + msg));
        ProxySDK.getInstance().onCreate(game);
        // Runs the work that the channel posted during init and onCreate.
        looper.idle();
        System.out.println("inited: " + ProxyUser.getInstance().isInited());

        FrameLayout bannerContainer = new FrameLayout(game);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for the width, and the height is 150 pixels.
        game.addContentView(bannerContainer, new ViewGroup.LayoutParams(-1, 150));
        ProxySDK.getInstance().loadBanner(new BannerParams(bannerContainer));
        looper.idle();
        System.out.println("banner: " + bannerContainer.getChildCount() + " ad view(s) in the game's container");

        ProxySDK.getInstance().showInterstitialAd(new InterstitialParams());
        looper.idle();
        ProxySDK.getInstance().showRewardVideo(new RewardVideoParams(0));
        looper.idle();

        if (ProxyUser.getInstance().isSupport(ProxyUser.Method.exit)) {
            // As MixSDKTest shows, exit reports through the same listener, during the call itself.
            ProxyUser.getInstance().exit();
        }
    }
}
