/*
 * The reward-video role, which ProxySDK builds from the MIX_REWARDVIDEO meta-data key.
 */
package com.dravavik.mixsdk.listener;

import com.dravavik.mixsdk.bean.RewardVideoParams;

public interface IRewardVideoAd {
    void showRewardVideo(RewardVideoParams params);
}
