/*
 * Stand-in for AdUnion's splash (see AdUnionSDK): it shows a plain view in the container, then
 * reports the splash dismissed three seconds later.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

public class AdUnionSplash {
    static final long SHOWN_MILLIS = 3000;

    public void loadSplashAd(Activity activity, ViewGroup container, String posId, OnAuSplashAdListener listener) {
        AdUnionSDK.later(() -> {
            if (!AdUnionSDK.loads(posId)) {
                listener.onSplashLoadFailed("no splash for " + posId);
                return;
            }
            container.addView(AdUnionSDK.adView(activity, posId));
            listener.onSplashExposure();
            new Handler(Looper.getMainLooper()).postDelayed(listener::onSplashDismissed, SHOWN_MILLIS);
        });
    }
}
