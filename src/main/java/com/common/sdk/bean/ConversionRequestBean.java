/*
 * Nested object describing one conversion event: the top level holds the event type and a Context,
 * and the Context holds an Ad and a Device. Callers build it bottom-up: create Ad and Device, set
 * them on a Context, then set that Context and the event type here. Nothing is created
 * automatically, so any part that is not set stays null.
 */
package com.common.sdk.bean;

public class ConversionRequestBean {
    /**
     * Package-private and null until setContext is called.
     */
    Context context;
    private String event_type;//用户行为

    public Context getContext() {
        return context;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public static class Context {
        public Ad getAd() {
            return ad;
        }

        public Device getDevice() {
            return device;
        }

        Ad ad;
        Device device;


        public void setAd(Ad ad) {
            this.ad = ad;
        }

        public void setDevice(Device device) {
            this.device = device;
        }

        public static class Device {
            String android_id;//安卓设备id
            /**
             * Defaults to "android", so a Device built without calling setPlatform still carries a
             * platform value.
             */
            String platform = "android";

            public String getAndroid_id() {
                return android_id;
            }

            public String getPlatform() {
                return platform;
            }

            public void setAndroid_id(String android_id) {
                this.android_id = android_id;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }
        }

        public static class Ad {
            /**
             * Preset default that stays in place unless setCallback replaces it.
             */
            String callback = "demo_callback";

            public String getCallback() {
                return callback;
            }

            public void setCallback(String callback) {
                this.callback = callback;
            }
        }
    }
}
