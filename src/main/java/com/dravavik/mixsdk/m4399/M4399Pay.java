/*
 * Forwards pay requests, together with the activity given at construction, to the shared M4399SDK
 * singleton.
 */
package com.dravavik.mixsdk.m4399;

import android.app.Activity;

import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.listener.IPay;

public class M4399Pay implements IPay {
    private Activity context;

    public M4399Pay(Activity context) {
        this.context = context;
    }

    @Override
    public void pay(PayParams params) {
        M4399SDK.getInstance().pay(context, params);
    }
}
