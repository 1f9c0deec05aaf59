/*
 * Lets the SDK drive the game's reward display: show or hide it, close it after a delay, or cancel
 * that pending close.
 */
package com.common.sdk;

/**
 * The game's callbacks, handed in by the game through WaterGameSDK / AppCallbacksManager.
 */
public interface AppCallbacks {
    void setShowReward(boolean showReward);

    void closeFullReward(long delayMillis);

    void cancelCloseFullReward();
}
