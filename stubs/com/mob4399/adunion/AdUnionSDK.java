/*
 * Stand-in for the 4399 ad network (AdUnion), an ad service that no registry serves. It serves no
 * ads: init succeeds for a non-empty app id; a position id made of digits loads a plain view, any
 * other fails. Every callback comes later on the main looper, never inside the call.
 */
package com.mob4399.adunion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {

    public static void init(Context context, String appId, OnAuInitListener listener) {
        later(() -> {
            if (appId != null && !appId.isEmpty()) {
                listener.onSucceed();
            } else {
                listener.onFailed("no app id");
            }
        });
    }

    static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    static boolean loads(String posId) {
        return posId != null && posId.matches("\\d+");
    }

    /** The plain view that stands for a loaded ad: white text on a solid blue block. */
    static TextView adView(Context context, String posId) {
        TextView view = new TextView(context);
        view.setText("AD " + posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        return view;
    }
}
