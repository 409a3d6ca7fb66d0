/*
 * An empty request type; callers pass a new instance to each interstitial show.
 */
package com.dravavik.mixsdk.bean;

public class InterstitialParams {
}
