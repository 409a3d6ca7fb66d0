/* Stand-in for AdUnion's interstitial listener (see AdUnionSDK). */
package com.mob4399.adunion.listener;

public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialLoadFailed(String msg);
}
