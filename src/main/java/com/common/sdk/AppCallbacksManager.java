/*
 * Holds one static AppCallbacks: setAppCallbacks replaces it, and isInitialized is true only while
 * a non-null value is held.
 */
package com.common.sdk;

public class AppCallbacksManager {
    private static AppCallbacks instance;

    public static AppCallbacks getAppCallbacks() {
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void setAppCallbacks(AppCallbacks newInstance) {
        instance = newInstance;
    }
}
