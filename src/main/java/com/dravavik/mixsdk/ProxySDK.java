/*
 * Holds one plug-in per role (user, pay, banner, interstitial, reward video) and forwards each
 * game call, unchanged, to the matching plug-in. Each plug-in is built by reflection from a class
 * name in the manifest meta-data. init must run before any other call, because it stores the
 * game's listener and creates the plug-ins, and every forwarding method dereferences those fields.
 * Activity events and sendUMengMessage go to the IActivityListener registered through
 * setActivityCallback, so those calls throw NullPointerException until one is set. Channel code
 * answers through onCallBack, which reaches the game's ISDKListener.
 */
package com.dravavik.mixsdk;

import android.app.Activity;

import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.listener.IActivityListener;
import com.dravavik.mixsdk.listener.IBannerAd;
import com.dravavik.mixsdk.listener.IInterstitialAd;
import com.dravavik.mixsdk.listener.IPay;
import com.dravavik.mixsdk.listener.IRewardVideoAd;
import com.dravavik.mixsdk.listener.ISDKListener;
import com.dravavik.mixsdk.listener.IUser;

/**
 * The game's entry: creates the channel's plug-ins named in the manifest meta-data, each with the
 * game's activity, and hands the game's calls to them and the channel's callbacks to the game.
 */
public class ProxySDK {
    private static ProxySDK instance;

    /**
     * Package-private so that ProxyUser can reach the user plug-in directly.
     */
    IUser user;
    private IPay pay;
    private IBannerAd banner;
    private IInterstitialAd interstitial;
    private IRewardVideoAd rewardVideo;
    private IActivityListener activityCallback;
    private ISDKListener listener;

    /**
     * Created lazily under the class lock, so concurrent first calls get the same object; nothing
     * here ever clears it.
     */
    public static synchronized ProxySDK getInstance() {
        if (instance == null) {
            instance = new ProxySDK();
        }
        return instance;
    }

    public void init(Activity activity, ISDKListener listener) {
        this.listener = listener;
        // Each cast throws ClassCastException if the manifest names a class that does not
        // implement that role's interface.
        user = (IUser) newPlugin(activity, "MIX_USER");
        pay = (IPay) newPlugin(activity, "MIX_PAY");
        banner = (IBannerAd) newPlugin(activity, "MIX_BANNER");
        interstitial = (IInterstitialAd) newPlugin(activity, "MIX_INTERSTITIAL");
        rewardVideo = (IRewardVideoAd) newPlugin(activity, "MIX_REWARDVIDEO");
        // Only the user plug-in gets an explicit init call; the other plug-ins get nothing after
        // their constructors.
        user.initSDK();
    }

    /**
     * Creates the plug-in whose class name the meta-data key holds, with the given activity.
     */
    static Object newPlugin(Activity activity, String key) {
        // Bundle.getString gives null for a missing key, and Class.forName(null) then throws
        // NullPointerException, which the catch below does not wrap.
        String className = BaseProxySDK.getMetaData(activity).getString(key);
        try {
            // The plug-in needs a public constructor that takes exactly one Activity, because
            // getConstructor finds only public constructors.
            return Class.forName(className).getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            // A missing class, a missing constructor, an abstract class or a constructor that
            // throws all end here, with the class name in the message.
            throw new IllegalStateException("cannot create plug-in " + className, e);
        }
    }

    /**
     * Channel code registers here; a later call replaces the earlier listener.
     */
    public void setActivityCallback(IActivityListener activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * The channel's way back to the game; before init the listener is null.
     */
    public void onCallBack(int code, String msg) {
        listener.onCallBack(code, msg);
    }

    public void onCreate(Activity activity) {
        activityCallback.onCreate(activity);
    }

    public void onResume(Activity activity) {
        activityCallback.onResume(activity);
    }

    public void onPause(Activity activity) {
        activityCallback.onPause(activity);
    }

    public void sendUMengMessage(String eventId, String label) {
        activityCallback.sendUMengMessage(eventId, label);
    }

    public void loadBanner(BannerParams params) {
        banner.loadBanner(params);
    }

    public void showInterstitialAd(InterstitialParams params) {
        interstitial.showInterstitialAd(params);
    }

    public void showRewardVideo(RewardVideoParams params) {
        rewardVideo.showRewardVideo(params);
    }

    public void pay(PayParams params) {
        pay.pay(params);
    }
}
