/*
 * Stand-in for Umeng's game analytics entry, which no registry serves: init hands on to the real
 * MobclickAgent and marks the app's analytics as a game's.
 */
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
    public static void init(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
    }
}
