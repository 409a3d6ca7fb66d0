/*
 * Runs SplashActivity with the channel's splash plug-in and AdUnionSplash under Robolectric.
 * Permissions are granted or denied through the shadow application, and the paused main looper is
 * advanced with idleFor. The first test follows the full path: permission request, ad in
 * splash_container, dismissal after AdUnionSplash.SHOWN_MILLIS, then finish. The second covers the
 * ways the splash ends with no ad: a denied permission, a "null" id, a non-digit id and an empty
 * app id.
 */
package com.dravavik.mixsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dravavik.mixsdk.m4399.Constants;
import com.dravavik.mixsdk.util.NameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Posted and delayed main-looper tasks run only when the test advances the clock with idleFor.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    private void assertLastRequested(SplashActivity splash, String... permissions) {
        // Compares the most recent permission request's array, in order.
        assertArrayEquals(permissions, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void splashWaitsForBothPermissionsThenShowsTheAdAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup container = splash.findViewById(NameConfig.getIdResources(splash, "splash_container"));
        // Both permissions are asked for in one request, in this order.
        assertLastRequested(splash, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        looper.idleFor(Duration.ofSeconds(1));
        // With only one permission granted, a second passes and the splash is still up.
        assertFalse(splash.isFinishing());

        grant(Manifest.permission.READ_PHONE_STATE);
        looper.idleFor(Duration.ofSeconds(1));
        // Within a second of the second grant, one ad view is in the container.
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());
        // Three more seconds pass the 3000 ms that AdUnionSplash waits before dismissing; the
        // container is then hidden, and the 200 ms poll sees the splash done.
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFinishesWithoutAnAdForADeniedPermissionANullIdAFailedLoadOrAFailedInit() {
        SplashActivity denied = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The answer is delivered directly, with the second permission denied; nothing has been
        // granted on the shadow application.
        denied.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        looper.idleFor(Duration.ofSeconds(1));
        assertTrue(denied.isFinishing());

        grant(Manifest.permission.READ_PHONE_STATE);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // APP_ID is static, so its value is saved and restored after the loop; the last case
        // already sets SPLASH_POS_ID back to "30740", the manifest value.
        String appId = Constants.APP_ID;
        // Each pair is a splash id and an app id: "null" is how an absent key reads, "bad" fails
        // AdUnionSDK.loads, and an empty app id makes AdUnionSDK.init fail.
        String[][] cases = {{"null", appId}, {"bad", appId}, {"30740", ""}};
        for (String[] c : cases) {
            Constants.SPLASH_POS_ID = c[0];
            Constants.APP_ID = c[1];
            // A new activity builds a new plug-in, so each case starts from the ids just set.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            looper.idleFor(Duration.ofSeconds(1));
            ViewGroup container = splash.findViewById(NameConfig.getIdResources(splash, "splash_container"));
            assertEquals(0, container.getChildCount());
            // The splash id is the assertion message, so a failure names its case.
            assertTrue(c[0], splash.isFinishing());
        }
        Constants.APP_ID = appId;
    }
}
