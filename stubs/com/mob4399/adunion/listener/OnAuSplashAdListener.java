/* Stand-in for AdUnion's splash listener (see AdUnionSDK). */
package com.mob4399.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashDismissed();

    void onSplashLoadFailed(String msg);

    void onSplashClicked();

    void onSplashExposure();
}
