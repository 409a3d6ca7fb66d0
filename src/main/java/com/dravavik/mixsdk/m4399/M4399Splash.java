/*
 * Runs the 4399 splash ad for a host that reads isSplashFinifh and lays out activity_splash_4399.
 * fetchSplashAd stores the activity and starts checkPermission, which retries through the static
 * handler until permissions are granted, then finds splash_container, initialises AdUnion and, on
 * success, loads the splash into that container. Every ending path, whether dismissal, load or
 * init failure, a caught exception, a denial or a position ID equal to the string "null", sets
 * mCanJump, and nothing ever clears it.
 */
package com.dravavik.mixsdk.m4399;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;
import com.dravavik.mixsdk.listener.ISplash;
import com.dravavik.mixsdk.util.NameConfig;
import com.dravavik.mixsdk.util.SDKLog;
import com.umeng.analytics.MobclickAgent;

/**
 * Splash flow: wait for permissions, init AdUnion, then show the splash. isSplashFinifh turns true
 * once the splash ends, fails or is skipped, or a permission is denied.
 */
public class M4399Splash extends ISplash {

    private static final String TAG = "SplashActivity";
    private boolean mCanJump = false;
    private boolean permissionsPending = false;
    /**
     * Created when the class loads, so it binds to that thread's looper, and the retry runnables
     * run there.
     */
    static Handler handler = new Handler();
    private Activity scontext;
    private ViewGroup container;

    /**
     * The activity is not kept here; fetchSplashAd supplies it and must run before checkPermission
     * or onRequestPermissionsResult use scontext.
     */
    public M4399Splash(Activity activity) {

    }

    @Override
    public boolean isSplashFinifh() {
        return mCanJump;
    }

    @Override
    public void fetchSplashAd(Activity activity) {

        this.scontext = activity;
        checkPermission();
    }

    /**
     * Polls once a second until both permissions are granted, the splash is over or its activity
     * is destroyed.
     */
    private void checkPermission() {
        if (hasNecessaryPMSGranted()) {
            // A position ID equal to the string "null" means no splash is configured, so the
            // splash ends at once without initialising AdUnion.
            if (Constants.SPLASH_POS_ID.equals("null")) {
                next();
                SDKLog.e("fetchSplashAd========");
            } else {

                try {
                    // Looked up among the activity's current views; showSplashAD later loads into
                    // this view and hides it.
                    container = scontext.findViewById(NameConfig.getIdResources(scontext,"splash_container"));
                    M4399ADInit(scontext);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception here ends the splash directly, without going through next.
                    mCanJump = true;
                }
            }
        } else if (!mCanJump && !scontext.isDestroyed()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPermission();
                }
            }, 1000);
        }
    }

    /**
     * Both permissions are asked for in one request with code 1, and not again while it is pending.
     */
    private boolean hasNecessaryPMSGranted() {
        if (ActivityCompat.checkSelfPermission(M4399Application.getInstance().getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(M4399Application.getInstance().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (!permissionsPending) {
            permissionsPending = true;
            // requestPermissions only starts the system dialog; the answer arrives later through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(scontext, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        return false;
    }

    /**
     * A denial ends the splash without the ad and asks no more. A request that was cancelled, with
     * no results, is asked again on the next poll.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionsPending = grantResults.length > 0;
        // One denied result is enough, and next only sets the flag, so several denials are
        // harmless.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                next();
            }
        }
    }

    public void M4399ADInit(final Activity splashActivity) {
        // An init failure ends the splash directly instead of retrying.
        AdUnionSDK.init(splashActivity, Constants.APP_ID, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                showSplashAD(splashActivity);
            }

            @Override
            public void onFailed(String s) {
                SDKLog.e("onFailed" + s);
                mCanJump = true;
            }
        });
    }

    private void showSplashAD(Activity splashActivity) {
        // Each splash attempt is counted as an Umeng ad_m4399 event labelled with the splash
        // position ID.
        MobclickAgent.onEvent(scontext, "ad_m4399", "开屏_" + Constants.SPLASH_POS_ID);
        AdUnionSplash splash = new AdUnionSplash();
        splash.loadSplashAd(splashActivity, container, Constants.SPLASH_POS_ID, new OnAuSplashAdListener() {
            @Override
            public void onSplashDismissed() {
                SDKLog.e("onSplashDismissed");
                // The container is hidden before the splash ends so the dismissed ad's view is not
                // left on screen.
                container.setVisibility(View.GONE);
                next();
            }

            @Override
            public void onSplashLoadFailed(String s) {
                SDKLog.e("splash load failed:" + s);
                next();
            }

            @Override
            public void onSplashClicked() {
                // Clicks and exposures are only logged; the splash ends only on dismissal or load
                // failure.
                SDKLog.e("onSplashClicked");
            }

            @Override
            public void onSplashExposure() {
                SDKLog.e("onSplashExposure");
            }
        });
    }

    private void next() {
        // Repeated calls from several callbacks change nothing after the first.
        if (!mCanJump) {
            mCanJump = true;
        }
    }

    @Override
    public String cusstomLayoutName(Activity activity) {
        return "activity_splash_4399";
    }

    @Override
    public boolean isCusstomLayout() {
        return true;
    }
}
