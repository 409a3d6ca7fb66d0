/*
 * Drives 4399 AdUnion banner, interstitial and rewarded video ads plus Umeng analytics behind a
 * lazily created singleton. initSDK must run first: it sets up Umeng, copies 20 position IDs per
 * ad type into Constants, creates the handler and starts AdUnion init, whose success preloads one
 * interstitial and one video. Each ad type keeps a current slot index from 1 to 20 and an array of
 * ad objects by slot; closing an ad usually moves the index on, and a slot whose ID is the string
 * "null" sends it back to 1. Results reach the host only as numeric codes through
 * ProxySDK.onCallBack.
 */
package com.dravavik.mixsdk.m4399;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.dravavik.mixsdk.BaseProxySDK;
import com.dravavik.mixsdk.ProxySDK;
import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.listener.IActivityListener;
import com.dravavik.mixsdk.util.SDKLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

public class M4399SDK extends BaseProxySDK {

    public static final String TAG = "M4399ADSdk";

    private static M4399SDK instance;

    /**
     * Both runnables are posted through handler, so the visibility change runs on the handler's
     * thread, and both expect loadBanner to have set mBannerContainer first.
     */
    static Runnable hideBanner = new Runnable() {
        public void run() {
            mBannerContainer.setVisibility(View.GONE);
        }
    };
    static Runnable showBanner = new Runnable() {
        public void run() {
            mBannerContainer.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Ad objects by slot; the code here fills only slots from 1 upward, matching the indexes used
     * in Constants.
     */
    private AdUnionBanner[] adUnionBanners = new AdUnionBanner[21];
    private AdUnionInterstitial[] adUnionInterstitial = new AdUnionInterstitial[21];
    private AdUnionVideo[] videoAd = new AdUnionVideo[21];
    /**
     * Current slot for each ad type, starting at slot 1.
     */
    private int interstitialIndex = 1;
    private int videoIndex = 1;
    private int bannerIndex = 1;
    /**
     * Registered in M4399ADInit; on success it preloads the current interstitial slot and a type-0
     * video, which is not shown until showRewardVideo asks for it.
     */
    private OnAuInitListener onAuInitListener = new OnAuInitListener() {
        @Override
        public void onSucceed() {
            loadInsterstitial(interstitialIndex);
            loadVideoAd(videoIndex, 0);
            SDKLog.e("==========");
        }

        @Override
        public void onFailed(String s) {
            Log.i("onInitFailed===", s);
        }
    };

    /**
     * bannerShowCount counts loadBanner calls served by the current banner; isPlay lets an
     * on-demand video show itself only once per load.
     */
    private int bannerShowCount = 0;
    private boolean isPlay = true;

    private M4399SDK() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static M4399SDK getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new M4399SDK();
                }
            }
        }
        return instance;
    }

    static FrameLayout mBannerContainer;
    static Handler handler;

    public void initSDK(final Activity context) {
        // scontext is static, so the last activity passed here is the one all later ad loads and
        // Umeng events use.
        this.scontext = context;
        initBaseSDK(context);
        // Registering activityCallback is what later sets isInited, once onCreate is delivered to
        // it.
        ProxySDK.getInstance().setActivityCallback(activityCallback);
        String umengKey = getUmeng_appkey();
        String umengChannel = getUmeng_appchannel();
        UMConfigure.init(context, umengKey, umengChannel, 1, null);
        MobclickAgent.setScenarioType(scontext, MobclickAgent.EScenarioType.E_UM_GAME);
        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(context);
        // Slots 1 to 20 are filled; loadBanner, loadInsterstitial and loadVideoAd treat a slot
        // whose ID is the string "null" as unset.
        for (int i = 1; i <= 20; i++) {
            Constants.INTERSTITIAL_POS_ID[i] = getAdInsterposid(i);
            Constants.REWARD_VIDEO_POS_ID[i] = getAdRewardVideoposid(i);
            Constants.BANNER_POS_ID[i] = getAdBannerposid(i);
        }
        // A Handler made this way binds to the looper of the thread running initSDK, which is
        // where resumeBanner and hideBanner later apply visibility.
        handler = new Handler();
        // AdUnion init is started last, so the position arrays are already filled before
        // onAuInitListener preloads from them.
        M4399ADInit();
    }

    public void M4399ADInit() {
        AdUnionSDK.init(scontext, Constants.APP_ID, onAuInitListener);
    }

    public void exit(Activity context) {
        SDKLog.e("exit = M4399!");
        // Exit only reports code 111 to the host; nothing else is done here.
        ProxySDK.getInstance().onCallBack(111, null);
    }

    //展示banner
    public void resumeBanner() {
        // A short-lived thread posts showBanner, so callers on any thread get the change applied
        // on the handler's thread; handler is null until initSDK has run.
        SDKLog.e("showBanner");
        new Thread() {
            public void run() {
                M4399SDK.handler.post(showBanner);
            }
        }.start();
    }

    //隐藏banner
    public void hideBanner() {
        // Same pattern as resumeBanner, posting hideBanner instead.
        SDKLog.e("hideBanner");
        new Thread() {
            public void run() {
                M4399SDK.handler.post(hideBanner);
            }
        }.start();
    }

    /**
     * Serves one banner for four calls before replacing it: a fresh load sets bannerShowCount to 1
     * in onBannerLoaded, the next three calls only raise it to 2, 3 and 4 and show the container,
     * and a call at 4 resets it and builds a new AdUnionBanner. While a load is pending or after
     * it failed the count stays 0, so the next call loads again.
     */
    public void loadBanner(final Activity context, BannerParams bannerParams) {
        // An unset slot wraps to 1; if slot 1 is unset too, the call does nothing.
        if (Constants.BANNER_POS_ID[bannerIndex].equals("null")) {
            bannerIndex = 1;
        }
        if (!Constants.BANNER_POS_ID[bannerIndex].equals("null")) {
            if (bannerShowCount > 0 && bannerShowCount < 4) {
                bannerShowCount++;
                bannerParams.getBannerContainer().setVisibility(View.VISIBLE);
            } else {
                bannerShowCount = 0;
                // Each fresh load is counted as an Umeng ad_m4399 event labelled with the position
                // ID.
                MobclickAgent.onEvent(scontext, "ad_m4399", "banner_" + Constants.BANNER_POS_ID[bannerIndex]);
                // The static container is replaced on each fresh load, so showBanner and
                // hideBanner act on the latest one.
                mBannerContainer = bannerParams.getBannerContainer();
                mBannerContainer.removeAllViews();
                mBannerContainer.setVisibility(View.VISIBLE);
                adUnionBanners[bannerIndex] = new AdUnionBanner(context, Constants.BANNER_POS_ID[bannerIndex], new OnAuBannerAdListener() {
                    @Override
                    public void onBannerLoaded(View view) {
                        // A View can have only one parent, so the banner view is detached first;
                        // addView would throw otherwise.
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        mBannerContainer.removeAllViews();
                        mBannerContainer.addView(view);
                        bannerShowCount++;
                    }

                    @Override
                    public void onBannerFailed(String s) {
                        SDKLog.e("bannerFailed===" + s);
                        // Because the count is still 0, the next loadBanner call loads from the
                        // following slot.
                        bannerIndex++;
                    }

                    @Override
                    public void onBannerClicked() {
                        // Setting 4 forces the next loadBanner call to build a new banner instead
                        // of reusing the clicked one.
                        bannerShowCount = 4;
                    }

                    @Override
                    public void onBannerClosed() {
                        // After a close, the next call loads a fresh banner from the following
                        // slot.
                        bannerIndex++;
                        bannerShowCount = 0;
                    }
                });
                adUnionBanners[bannerIndex].loadAd();
            }
        }
    }

    //显示插屏
    public void showInsterstitial(InterstitialParams interstitialParams) {
        // A slot holds its object from loadInsterstitial until it closes or fails to load, so a
        // non-null slot does not by itself mean the ad has finished loading.
        if (adUnionInterstitial[interstitialIndex] != null) {
            SDKLog.e("show===m4399Interstitial===" + interstitialIndex);
            adUnionInterstitial[interstitialIndex].show();
        } else {
            // With nothing in the slot this call shows nothing; it only advances and preloads, so
            // a later call can show.
            interstitialIndex++;
            loadInsterstitial(interstitialIndex);
        }
    }

    /**
     * Sets the current slot, wraps an unset slot to 1 and creates the AdUnionInterstitial; showing
     * waits for showInsterstitial.
     */
    public void loadInsterstitial(int index) {
        interstitialIndex = index;
        if (Constants.INTERSTITIAL_POS_ID[interstitialIndex].equals("null")) {
            interstitialIndex = 1;
        }
        if (!Constants.INTERSTITIAL_POS_ID[interstitialIndex].equals("null")) {
            MobclickAgent.onEvent(scontext, "ad_m4399", "插屏_" + Constants.INTERSTITIAL_POS_ID[interstitialIndex]);
            // The listener reads interstitialIndex when it fires, not the slot it was created for.
            adUnionInterstitial[interstitialIndex] = new AdUnionInterstitial(scontext, Constants.INTERSTITIAL_POS_ID[interstitialIndex], new OnAuInterstitialAdListener() {
                @Override
                public void onInterstitialLoaded() {

                }

                @Override
                public void onInterstitialClicked() {

                }

                @Override
                public void onInterstitialClosed() {
                    // After code 215 the closed slot is emptied and the following slot preloaded,
                    // so successive shows rotate through the configured IDs.
                    ProxySDK.getInstance().onCallBack(215, null);
                    adUnionInterstitial[interstitialIndex] = null;
                    interstitialIndex++;
                    loadInsterstitial(interstitialIndex);
                }

                @Override
                public void onInterstitialLoadFailed(String s) {
                    SDKLog.e("onInterstitialLoadFailed===" + s);
                    // An empty slot makes the next showInsterstitial advance to another slot and
                    // load it.
                    adUnionInterstitial[interstitialIndex] = null;
                }
            });
        }
    }

    /**
     * Receives lifecycle calls through ProxySDK after initSDK registers it.
     */
    private IActivityListener activityCallback = new IActivityListener() {
        @Override
        public void onCreate(Activity activity) {
            // onCreate marks the SDK ready: isInited becomes true and code 100 goes out with the
            // channel.
            isInited = true;
            ProxySDK.getInstance().onCallBack(100, getChannel());
        }

        @Override
        public void onStart(Activity activity) {

        }

        @Override
        public void onRestart(Activity activity) {

        }

        @Override
        public void onResume(Activity activity) {
            // Umeng session timing relies on onResume and onPause being paired for each activity.
            MobclickAgent.onResume(activity);
        }

        @Override
        public void onPause(Activity activity) {
            MobclickAgent.onPause(activity);
        }

        @Override
        public void onStop(Activity activity) {

        }

        @Override
        public void onDestroy(Activity activity) {

        }

        @Override
        public void onNewIntent(Intent intent) {

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }

        @Override
        public void onBackPressed(Activity activity) {

        }

        @Override
        public void sendUMengMessage(String eventId, String label) {
            // Lets the host send custom Umeng events through this class's analytics setup.
            MobclickAgent.onEvent(scontext, eventId, label);
        }
    };

    static Activity scontext;
    /**
     * Sent as the payload of code 222 whenever a video closes.
     */
    static String adRewardVideoToken;

    //调用激励视频
    public void showRewardVideo(RewardVideoParams rewardVideoParams) {
        // Index 0 rotates: it shows the current slot's video or, if the slot is empty, advances
        // and preloads without showing. Any other index picks a slot directly, so an index of -3
        // gives slot 3, and an empty slot is loaded with type 3 so it shows itself once loaded.
        if (rewardVideoParams.getIndex() == 0) {
            SDKLog.e("video====" + videoIndex);
            if (videoAd[videoIndex] != null) {
                videoAd[videoIndex].show();
            } else {
                videoIndex++;
                loadVideoAd(videoIndex, 0);
            }
        } else {
            videoIndex = -rewardVideoParams.getIndex();
            SDKLog.e("video====" + videoIndex);
            if (videoAd[videoIndex] != null) {
                videoAd[videoIndex].show();

            } else {
                SDKLog.e("loadVideoAd====");
                loadVideoAd(videoIndex, videoIndex);
            }
        }

    }

    /**
     * Wraps an unset slot to 1 before creating the AdUnionVideo, so the slot filled may differ
     * from index, while the Umeng label still carries the requested index.
     */
    public void loadVideoAd(int index, final int type) {
        videoIndex = index;
        if (Constants.REWARD_VIDEO_POS_ID[videoIndex].equals("null")) {
            videoIndex = 1;
        }
        if (!Constants.REWARD_VIDEO_POS_ID[videoIndex].equals("null")) {
            MobclickAgent.onEvent(scontext, "ad_m4399", "视频_-" + index);
            // isPlay is shared by all pending loads, so it is re-armed for each new load and
            // cleared by the first on-demand show.
            isPlay = true;
            // The callbacks use this slot: another request may move videoIndex before they fire.
            final int slot = videoIndex;
            videoAd[videoIndex] = new AdUnionVideo(scontext, Constants.REWARD_VIDEO_POS_ID[videoIndex], new OnAuVideoAdListener() {
                @Override
                public void onVideoAdShow() {

                }

                @Override
                public void onVideoAdClicked() {

                }

                @Override
                public void onVideoAdComplete() {

                }

                @Override
                public void onVideoAdFailed(String error) {
                    SDKLog.e("error=" + error);
                    // A failure empties the slot, so a later show loads it again, and reports code
                    // 224; the index does not move.
                    videoAd[slot] = null;
                    ProxySDK.getInstance().onCallBack(224, null);
                }

                @Override
                public void onVideoAdLoaded() {
                    SDKLog.e("onVideoAdLoaded");
                    // a non-zero type means the video was requested on demand and is shown once loaded
                    if (type != 0 && isPlay) {
                        isPlay = false;
                        videoAd[slot].show();
                    }
                }

                @Override
                public void onVideoAdClosed() {
                    // Code 222 goes out on every close; only type-0 videos then empty their slot
                    // and preload the next one, while an on-demand slot keeps its object.
                    ProxySDK.getInstance().onCallBack(222, adRewardVideoToken);
                    if (type == 0) {
                        SDKLog.e("========closed");
                        videoAd[slot] = null;
                        videoIndex = slot + 1;
                        loadVideoAd(videoIndex, 0);
                    }
                }
            });
        }
    }

    //支付
    public void pay(Activity context, PayParams payParams) {

    }
}
