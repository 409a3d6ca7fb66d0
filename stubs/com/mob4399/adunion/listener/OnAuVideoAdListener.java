/* Stand-in for AdUnion's reward video listener (see AdUnionSDK). */
package com.mob4399.adunion.listener;

public interface OnAuVideoAdListener {
    void onVideoAdShow();

    void onVideoAdClicked();

    void onVideoAdComplete();

    void onVideoAdFailed(String msg);

    void onVideoAdLoaded();

    void onVideoAdClosed();
}
