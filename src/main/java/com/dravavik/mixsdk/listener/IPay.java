/*
 * The pay role, which ProxySDK builds from the MIX_PAY meta-data key.
 */
package com.dravavik.mixsdk.listener;

import com.dravavik.mixsdk.bean.PayParams;

public interface IPay {
    void pay(PayParams params);
}
