/*
 * Wraps the FrameLayout that a banner plug-in places its ad view in; it holds only that reference
 * and never replaces it.
 */
package com.dravavik.mixsdk.bean;

import android.widget.FrameLayout;

/**
 * The game's container that a banner is shown in.
 */
public class BannerParams {
    private FrameLayout bannerContainer;

    public BannerParams(FrameLayout bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public FrameLayout getBannerContainer() {
        return bannerContainer;
    }
}
