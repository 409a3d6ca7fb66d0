/*
 * Adapts the framework's user interface to the shared M4399SDK: initSDK, exit and isInited forward
 * to the singleton with the stored activity, and isSupportMethord accepts a method only when its
 * name appears in supportedMethods, which lists just exit.
 */
package com.dravavik.mixsdk.m4399;

import android.app.Activity;

import com.dravavik.mixsdk.ProxyUser;
import com.dravavik.mixsdk.listener.IUser;
import com.dravavik.mixsdk.util.ArraysUtil;

public class M4399User implements IUser {
    private String[] supportedMethods = new String[]{"exit"};
    private Activity context;

    public M4399User(Activity context) {
        this.context = context;
    }

    @Override
    public void initSDK() {
        M4399SDK.getInstance().initSDK(context);
    }

    @Override
    public boolean isSupportMethord(ProxyUser.Method method) {
        return ArraysUtil.contain(supportedMethods, method.toString());
    }

    @Override
    public void exit() {
        M4399SDK.getInstance().exit(context);
    }

    @Override
    public boolean isInited() {
        return M4399SDK.getInstance().isInited();
    }
}
