/*
 * Each method is one game-side event. ProxySDK's onCreate, onResume, onPause and sendUMengMessage
 * call the matching method here with the same arguments, on the single listener registered through
 * setActivityCallback.
 */
package com.dravavik.mixsdk.listener;

import android.app.Activity;
import android.content.Intent;

/**
 * The game's activity events, handed on by ProxySDK to the channel that registered for them.
 */
public interface IActivityListener {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void sendUMengMessage(String eventId, String label);
}
