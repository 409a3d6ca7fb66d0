/*
 * SplashActivity calls isCusstomLayout, then cusstomLayoutName, once in onCreate, calls
 * fetchSplashAd once, and then polls isSplashFinifh every 200 ms on the main thread. An
 * implementation is built through ProxySDK.newPlugin, so it needs a public constructor taking an
 * Activity.
 */
package com.dravavik.mixsdk.listener;

import android.app.Activity;

/**
 * A channel's splash, run by SplashActivity until isSplashFinifh turns true.
 */
public abstract class ISplash {
    public abstract boolean isSplashFinifh();

    public abstract void fetchSplashAd(Activity activity);

    public abstract String cusstomLayoutName(Activity activity);

    public abstract boolean isCusstomLayout();

    /** SplashActivity hands on the answer to the permissions that the splash asked for. */
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
