// Stand-in for TopOn's CSJ (Toutiao) rewarded-video adapter. It keeps the filled ad where the real one
// does, under the field names AdManager.setAdvertiserInfo reads: i -> a -> y -> bm, z, nx, pq.
package com.anythink.network.toutiao;

import org.json.JSONException;
import org.json.JSONObject;

public class TTATRewardedVideoAdapter {
    private final Object i;

    /** An ad for appName by developer; an empty packageName makes it an ad that is no app download. */
    public TTATRewardedVideoAdapter(String appName, String developer, String packageName, String description,
                                    String buttonText) {
        JSONObject appInfo = new JSONObject();
        try {
            if (!packageName.isEmpty()) {
                appInfo.put("app_name", appName).put("developer_name", developer).put("package_name", packageName);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        i = new Proxy(new Ad(new Meta(buttonText, description, appName, appInfo.toString())));
    }

    static final class Proxy {
        private final Object a;

        Proxy(Object a) {
            this.a = a;
        }
    }

    static final class Ad {
        private final Object y;

        Ad(Object y) {
            this.y = y;
        }
    }

    static final class Meta {
        private final String bm;
        private final String z;
        private final String nx;
        private final String pq;

        Meta(String bm, String z, String nx, String pq) {
            this.bm = bm;
            this.z = z;
            this.nx = nx;
            this.pq = pq;
        }
    }
}
