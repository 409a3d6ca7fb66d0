/*
 * The banner role, which ProxySDK builds from the class named by the MIX_BANNER meta-data key.
 */
package com.dravavik.mixsdk.listener;

import com.dravavik.mixsdk.bean.BannerParams;

public interface IBannerAd {
    void loadBanner(BannerParams params);
}
