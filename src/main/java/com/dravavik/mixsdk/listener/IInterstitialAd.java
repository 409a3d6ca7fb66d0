/*
 * The interstitial role, which ProxySDK builds from the MIX_INTERSTITIAL meta-data key.
 */
package com.dravavik.mixsdk.listener;

import com.dravavik.mixsdk.bean.InterstitialParams;

public interface IInterstitialAd {
    void showInterstitialAd(InterstitialParams params);
}
