/*
 * Forwards showRewardVideo to the shared M4399SDK, where an index of zero rotates through
 * preloaded slots and a negative index picks one slot to show.
 */
package com.dravavik.mixsdk.m4399;

import android.app.Activity;

import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.listener.IRewardVideoAd;

public class M4399RewardVideo implements IRewardVideoAd {
    private Activity context;

    public M4399RewardVideo(Activity context) {
        this.context = context;
    }

    @Override
    public void showRewardVideo(RewardVideoParams params) {
        M4399SDK.getInstance().showRewardVideo(params);
    }
}
