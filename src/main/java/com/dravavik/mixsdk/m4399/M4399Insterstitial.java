/*
 * Forwards showInterstitialAd to the shared M4399SDK, which shows the interstitial in its current
 * slot or else advances and preloads the next one.
 */
package com.dravavik.mixsdk.m4399;

import android.app.Activity;

import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.listener.IInterstitialAd;

public class M4399Insterstitial implements IInterstitialAd {
    private Activity context;

    public M4399Insterstitial(Activity context) {
        this.context = context;
    }

    @Override
    public void showInterstitialAd(InterstitialParams params) {
        M4399SDK.getInstance().showInsterstitial(params);
    }
}
