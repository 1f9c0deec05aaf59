// Stand-in for CSJ (Pangle) SDK's TTCustomController: which device data CSJ may read. By default it
// may read the app list and finds the Android ID itself (null here).
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

public abstract class TTCustomController {
    public Map<String, Object> userPrivacyConfig() {
        return new HashMap<>();
    }

    public boolean alist() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }
}
