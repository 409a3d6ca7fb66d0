/*
 * The user role, built from MIX_USER; ProxySDK.init calls initSDK once, and ProxyUser forwards the
 * other calls.
 */
package com.dravavik.mixsdk.listener;

import com.dravavik.mixsdk.ProxyUser;

public interface IUser {
    void initSDK();

    boolean isSupportMethord(ProxyUser.Method method);

    void exit();

    boolean isInited();
}
