/*
 * Stores itself for getInstance and copies AD_SPLASH_POSID into Constants.SPLASH_POS_ID.
 * Application.onCreate runs before any activity's onCreate, and String.valueOf stores a missing
 * key as "null".
 */
package com.dravavik.mixsdk.m4399;

import android.app.Application;

import com.dravavik.mixsdk.BaseProxySDK;

/**
 * The channel's application: reads the splash slot id from the manifest before the splash runs.
 */
public class M4399Application extends Application {
    private static M4399Application instance;

    public static M4399Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Constants.SPLASH_POS_ID = String.valueOf(BaseProxySDK.getMetaData(this).get("AD_SPLASH_POSID"));
    }
}
