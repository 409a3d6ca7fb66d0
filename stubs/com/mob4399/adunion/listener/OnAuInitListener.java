/* Stand-in for AdUnion's init listener (see AdUnionSDK). */
package com.mob4399.adunion.listener;

public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String msg);
}
