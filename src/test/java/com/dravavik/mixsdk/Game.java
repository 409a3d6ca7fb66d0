/*
 * Builds a Robolectric activity, clears M4399SDK's private static instance by reflection, and
 * calls ProxySDK.init with a listener that appends "code msg" strings to callbacks. The ProxySDK
 * singleton itself is shared across tests and is re-initialised here. idle runs every task already
 * due on the main looper. idleUntil adds real sleeps between idles, for work posted from other
 * threads.
 */
package com.dravavik.mixsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dravavik.mixsdk.m4399.M4399SDK;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the game's part in the tests: its activity inits the framework with a listener that
 * records each callback. Robolectric keeps static state between tests, so each game starts with a
 * fresh channel SDK.
 */
class Game {
    /**
     * Field initialisers run before the constructor body, so the activity exists by the time init
     * receives it.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> callbacks = new ArrayList<>();
    final ProxySDK sdk = ProxySDK.getInstance();

    Game() throws ReflectiveOperationException {
        Field instance = M4399SDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // For a static field, Field.set ignores the target object, so null is passed for it.
        instance.set(null, null);
        sdk.init(activity, (code, msg) -> callbacks.add(code + " " + msg));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for posts that come from other threads. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms each, about five seconds; after that the condition's last
        // value is returned.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        return condition.getAsBoolean();
    }
}
