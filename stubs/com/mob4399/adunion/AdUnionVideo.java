/*
 * Stand-in for AdUnion's reward video (see AdUnionSDK): it loads when created; show() reports it
 * shown, complete and closed.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class AdUnionVideo {
    private final OnAuVideoAdListener listener;

    public AdUnionVideo(Activity activity, String posId, OnAuVideoAdListener listener) {
        this.listener = listener;
        AdUnionSDK.later(() -> {
            if (AdUnionSDK.loads(posId)) {
                listener.onVideoAdLoaded();
            } else {
                listener.onVideoAdFailed("no video for " + posId);
            }
        });
    }

    public void show() {
        AdUnionSDK.later(() -> {
            listener.onVideoAdShow();
            listener.onVideoAdComplete();
            listener.onVideoAdClosed();
        });
    }
}
