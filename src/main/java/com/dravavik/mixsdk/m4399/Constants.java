/*
 * Holds the static ad configuration: a fixed app ID, the splash ID, and 21-entry position arrays
 * that M4399SDK.initSDK fills at indexes 1 to 20.
 */
package com.dravavik.mixsdk.m4399;

public final class Constants {

    public static String APP_ID = "471";//第三方联运APP ID
    public static String SPLASH_POS_ID = "";//开屏广告位ID
    //插屏广告位ID
    public static String[] INTERSTITIAL_POS_ID = new String[21];
    //激励视频广告位ID
    public static String[] REWARD_VIDEO_POS_ID = new String[21];
    public static String[] BANNER_POS_ID = new String[21];
    public static String appName = "";

    public static final String NATIVE_320X210_TEXT_IMG_POS_ID = "30742";
}
