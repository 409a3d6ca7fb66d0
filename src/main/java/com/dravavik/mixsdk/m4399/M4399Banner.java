/*
 * Forwards each banner request, with the activity given at construction, to the shared M4399SDK,
 * which decides whether to reuse the current banner or load a new one.
 */
package com.dravavik.mixsdk.m4399;

import android.app.Activity;

import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.listener.IBannerAd;

public class M4399Banner implements IBannerAd {
    private Activity context;

    public M4399Banner(Activity context) {
        this.context = context;
    }

    @Override
    public void loadBanner(BannerParams params) {
        M4399SDK.getInstance().loadBanner(context, params);
    }
}
