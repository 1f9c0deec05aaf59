/*
 * Holder for an attribution response: ten string fields and an int code, each with a getter and
 * setter and no validation. Five fields are public and the rest package-private, so other code can
 * also write them directly without going through the setters.
 */
package com.common.sdk.bean;

public class AttributionResponseBean {
    /**
     * Package-private, like callback_url and callback_param, so classes outside this package reach
     * it only through the getter and setter below.
     */
    String cid;
    String project_id;
    String advertiser_id;
    public String promotion_id;
    String csite;
    String callback_url;
    /**
     * An int, so it reads 0 until a value is set; from the getter alone, an unset code looks the
     * same as a stored 0.
     */
    public int code;
    public String message;
    public String active_track_url;
    public String action_track_url;
    String callback_param;

    public String getAction_track_url() {
        return action_track_url;
    }

    public String getActive_track_url() {
        return active_track_url;
    }

    public String getAdvertiser_id() {
        return advertiser_id;
    }

    public String getCallback_param() {
        return callback_param;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public String getCid() {
        return cid;
    }

    public int getCode() {
        return code;
    }

    public String getCsite() {
        return csite;
    }

    public String getMessage() {
        return message;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setAction_track_url(String action_track_url) {
        this.action_track_url = action_track_url;
    }

    public void setActive_track_url(String active_track_url) {
        this.active_track_url = active_track_url;
    }

    public void setAdvertiser_id(String advertiser_id) {
        this.advertiser_id = advertiser_id;
    }

    public void setCallback_param(String callback_param) {
        this.callback_param = callback_param;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCsite(String csite) {
        this.csite = csite;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }
}
