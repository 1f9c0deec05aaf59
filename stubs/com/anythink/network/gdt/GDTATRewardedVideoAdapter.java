// Stand-in for TopOn's GDT (Tencent) rewarded-video adapter. It keeps the filled ad under the field
// names AdManager.setAdvertiserInfo reads: a -> (two classes up) a -> a -> o -> (one class up) d0, L.
package com.anythink.network.gdt;

import org.json.JSONException;
import org.json.JSONObject;

public class GDTATRewardedVideoAdapter {
    private final Object a;

    /** buttonText holding "下载" marks an app download, "微信" a mini program. */
    public GDTATRewardedVideoAdapter(String appName, String author, String packageName, String title,
                                     String description, String buttonText) {
        try {
            JSONObject channel = new JSONObject().put("app_name", appName).put("author_name", author);
            JSONObject ext = new JSONObject().put("appname", appName).put("packagename", packageName)
                    .put("app_channel_info", channel);
            String json = new JSONObject().put("txt", title).put("desc", description)
                    .put("compliance_button_txt", buttonText).put("ext", ext).toString();
            RewardVideoAD ad = new RewardVideoAD();
            ad.a = new Holder(new Container(new AdData(buttonText, json)));
            a = ad;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static class Holder {
        Object a;

        Holder(Object a) {
            this.a = a;
        }
    }

    static class BaseAD extends Holder {
        BaseAD() {
            super(null);
        }
    }

    static final class RewardVideoAD extends BaseAD {
    }

    static final class Container {
        private final Object o;

        Container(Object o) {
            this.o = o;
        }
    }

    static class Data {
        private final String d0;
        private final String L;

        Data(String d0, String l) {
            this.d0 = d0;
            L = l;
        }
    }

    static final class AdData extends Data {
        AdData(String d0, String l) {
            super(d0, l);
        }
    }
}
