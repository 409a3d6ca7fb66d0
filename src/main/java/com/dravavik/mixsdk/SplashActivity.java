/*
 * Builds the splash plug-in by reflection in onCreate, lets it choose a layout and fetch its ad,
 * then polls it on the main thread every 200 ms and finishes the activity once it reports done.
 * That poll is the only way the plug-in ends the activity. Permission answers pass straight
 * through to the plug-in.
 */
package com.dravavik.mixsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.dravavik.mixsdk.listener.ISplash;

/**
 * Shows the channel's splash plug-in, named in the manifest meta-data, and finishes once the
 * plug-in reports that its splash is over.
 */
public class SplashActivity extends Activity {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    private final Handler handler = new Handler();
    private ISplash splash;

    private final Runnable finishWhenDone = new Runnable() {
        @Override
        public void run() {
            if (splash.isSplashFinifh()) {
                finish();
            } else {
                // Re-posts itself, so polling continues until finish() or onDestroy removes it.
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splash = (ISplash) ProxySDK.newPlugin(this, "MIX_SPLASH");
        if (splash.isCusstomLayout()) {
            // getIdentifier returns 0 for a layout name it does not know.
            setContentView(getResources().getIdentifier(splash.cusstomLayoutName(this), "layout", getPackageName()));
        }
        splash.fetchSplashAd(this);
        // The first poll runs on a later main-loop pass, not inside onCreate.
        handler.post(finishWhenDone);
    }

    @Override
    protected void onDestroy() {
        // Without this, the Runnable would keep re-posting itself and holding the destroyed
        // activity.
        handler.removeCallbacks(finishWhenDone);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        splash.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
