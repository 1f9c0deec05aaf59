/*
 * Plain holder for an attribution request's android_id, package_name, platform and
 * customer_active_time strings, with a getter and setter for each. Nothing is validated or
 * defaulted, so every getter returns null until its setter runs.
 */
package com.common.sdk.bean;

public class AttributionRequestBean {
    private String android_id;
    private String package_name;
    private String platform;
    private String customer_active_time;

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCustomer_active_time() {
        return customer_active_time;
    }

    public void setCustomer_active_time(String customer_active_time) {
        this.customer_active_time = customer_active_time;
    }
}
