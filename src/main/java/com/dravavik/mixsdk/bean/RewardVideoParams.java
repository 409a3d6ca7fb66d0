/*
 * Holds the index given at construction, with no setter, and ProxySDK passes it unchanged to the
 * reward-video plug-in; for example, -20 asks for slot 20.
 */
package com.dravavik.mixsdk.bean;

/**
 * Index 0 asks for the next video in rotation; a negative index -n asks for slot n.
 */
public class RewardVideoParams {
    private int index;

    public RewardVideoParams(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
