/*
 * Gives the game a fixed singleton for user calls, and each call reads ProxySDK's user field at
 * call time, so ProxySDK.init must have run first or these calls throw NullPointerException.
 */
package com.dravavik.mixsdk;

/**
 * The game's user calls, handed to the user plug-in that ProxySDK created.
 */
public class ProxyUser {
    public enum Method {
        exit
    }

    private static final ProxyUser instance = new ProxyUser();

    public static ProxyUser getInstance() {
        return instance;
    }

    public boolean isSupport(Method method) {
        return ProxySDK.getInstance().user.isSupportMethord(method);
    }

    public void exit() {
        ProxySDK.getInstance().user.exit();
    }

    public boolean isInited() {
        return ProxySDK.getInstance().user.isInited();
    }
}
