// Stand-in for the CSJ drama SDK's IDJXDrawListener: drama feed events, each empty by default.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

public abstract class IDJXDrawListener {
    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }
}
