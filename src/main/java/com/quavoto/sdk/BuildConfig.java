package com.quavoto.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavoto.jtcsm.m4399";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_m4399_ad_jtcs";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
  public static final boolean tomato = true;
  public static final boolean hhhhh = false;
  public static final boolean ttgjxx = false;
  public static final boolean jtcs = true;
  public static final boolean bpdwc = false;
  public static final boolean IS_AD = true;
  public static final boolean IS_BILI = false;
  public static final boolean IS_LANDSCAPE = false;
  public static final boolean AD_POS = true;
  public static final boolean IS_4399 = true;
  public static final boolean IS_BOTTOM = false;
}
