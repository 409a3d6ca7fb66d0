/*
 * Stand-in for AdUnion's banner (see AdUnionSDK): the loaded banner is a plain view that reports a
 * click when clicked and a close when long-clicked.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    private final Activity activity;
    private final String posId;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        AdUnionSDK.later(() -> {
            if (!AdUnionSDK.loads(posId)) {
                listener.onBannerFailed("no banner for " + posId);
                return;
            }
            View view = AdUnionSDK.adView(activity, posId);
            view.setOnClickListener(v -> listener.onBannerClicked());
            view.setOnLongClickListener(v -> {
                listener.onBannerClosed();
                return true;
            });
            listener.onBannerLoaded(view);
        });
    }
}
