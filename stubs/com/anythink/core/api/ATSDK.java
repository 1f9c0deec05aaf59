// Stand-in for TopOn (AnyThink) SDK's ATSDK: init state, and the ad sources the stand-in ad formats fill
// from, as TopOn's backend would serve them for a placement.
package com.anythink.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    static Context context;
    static String appId;
    static String appKey;
    static boolean started;
    static boolean networkLogDebug;
    private static final Map<String, ATAdInfo> SOURCES = new HashMap<>();

    public static void init(Context context, String appId, String appKey) {
        ATSDK.context = context.getApplicationContext();
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setNetworkLogDebug(boolean debug) {
        // Only stores the flag here; TopOn's turns its debug logging on or off.
        networkLogDebug = debug;
    }

    public static void start() {
        started = true;
    }

    public static String getSDKVersionName() {
        // Fixed text here; TopOn's gives its SDK version name.
        return "stand-in";
    }

    /** Sets the ad source that fills placementId (stand-in only; a test or the host calls it). */
    public static void setAdSource(String placementId, ATAdInfo source) {
        SOURCES.put(placementId, source);
    }

    /**
     * One fill (for the stand-in ad formats) for placementId carrying the load's local extra: its ad source, or else a TopOn Adx
     * ad with no price. An empty placement id gets no fill (null).
     */
    public static ATAdInfo fill(String placementId, Map<String, Object> localExtra) {
        if (placementId == null || placementId.isEmpty()) {
            return null;
        }
        ATAdInfo source = SOURCES.get(placementId);
        if (source == null) {
            source = new ATAdInfo(placementId, 66, placementId, 0, null);
        }
        return source.forLoad(localExtra);
    }
}
