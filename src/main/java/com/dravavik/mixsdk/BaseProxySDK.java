/*
 * Reads a channel's settings from the application's manifest meta-data. initBaseSDK caches the
 * bundle from the activity, and each getter builds a key, either a fixed name or a prefix plus a
 * slot number, then turns the stored value into a string. initBaseSDK must run before any getter,
 * because getConfig reads the cached bundle. The static getMetaData needs no instance, and
 * ProxySDK and the channel's application call it directly.
 */
package com.dravavik.mixsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Base of a channel's SDK: its config comes from the application's manifest meta-data. A key that
 * is absent reads as the string "null", which ends a channel's slot list.
 */
public class BaseProxySDK {
    protected static final Object lock = new Object();
    protected boolean isInited;
    private Bundle metaData;

    public static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers need not handle the checked exception: a failed lookup of the app's own
            // package ends here as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public void initBaseSDK(Activity activity) {
        metaData = getMetaData(activity);
    }

    public boolean isInited() {
        return isInited;
    }

    public String getChannel() {
        return getConfig("MIX_CHANNEL");
    }

    public String getUmeng_appkey() {
        return getConfig("UMENG_APPKEY");
    }

    public String getUmeng_appchannel() {
        return getConfig("UMENG_CHANNEL");
    }

    /**
     * The key is the prefix plus the slot number, so i = 2 reads AD_INTERSTITIAL_POSID_2.
     */
    public String getAdInsterposid(int i) {
        return getConfig("AD_INTERSTITIAL_POSID_" + i);
    }

    public String getAdRewardVideoposid(int i) {
        return getConfig("AD_REWARDVIDEO_POSID_" + i);
    }

    public String getAdBannerposid(int i) {
        return getConfig("AD_BANNER_POSID_" + i);
    }

    private String getConfig(String key) {
        // String.valueOf accepts any stored type, so a value the manifest stores as a number, such
        // as an Integer, comes back as its decimal text.
        return String.valueOf(metaData.get(key));
    }
}
