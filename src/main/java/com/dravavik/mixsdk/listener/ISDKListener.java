/*
 * ProxySDK.init stores this listener, and ProxySDK.onCallBack passes each code and message to it.
 */
package com.dravavik.mixsdk.listener;

/**
 * The game's listener: every channel callback arrives here as a code and a message.
 */
public interface ISDKListener {
    void onCallBack(int code, String msg);
}
