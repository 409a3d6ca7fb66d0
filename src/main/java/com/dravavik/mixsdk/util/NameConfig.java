/*
 * Resolves a view id by name in the app's own package at runtime; an unknown name gives 0, not an
 * exception.
 */
package com.dravavik.mixsdk.util;

import android.content.Context;

/**
 * Looks resources up by name, so a channel needs no R of its own.
 */
public class NameConfig {
    public static int getIdResources(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
