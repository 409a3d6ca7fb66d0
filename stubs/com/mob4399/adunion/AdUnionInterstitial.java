/*
 * Stand-in for AdUnion's interstitial (see AdUnionSDK): it loads when created; show() reports it
 * closed.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

/**
 * Loading starts at construction and reports through the main looper; show() displays nothing and
 * only reports a close, unlike a real interstitial.
 */
public class AdUnionInterstitial {
    private final OnAuInterstitialAdListener listener;

    public AdUnionInterstitial(Activity activity, String posId, OnAuInterstitialAdListener listener) {
        this.listener = listener;
        AdUnionSDK.later(() -> {
            if (AdUnionSDK.loads(posId)) {
                listener.onInterstitialLoaded();
            } else {
                listener.onInterstitialLoadFailed("no interstitial for " + posId);
            }
        });
    }

    public void show() {
        AdUnionSDK.later(listener::onInterstitialClosed);
    }
}
