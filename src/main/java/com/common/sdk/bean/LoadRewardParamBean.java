/*
 * Plain parameter holder with ten string fields and one int counter, all package-private and
 * unvalidated. Code outside the package reads and writes them only through the getters and
 * setters. Any string left unset stays null and number stays 0, so whoever consumes the bean must
 * handle missing values itself. Setters store exactly what they receive and perform no trimming,
 * checking or cross-field consistency.
 */
package com.common.sdk.bean;

public class LoadRewardParamBean {

    String ad_id;
    String ad_interact_type;
    String ad_network;
    String ad_position;
    String app_code;
    String channel_campaign_id;
    String device_id;
    String hash_id;
    /**
     * The only numeric field; no bounds are enforced, so zero or negative values pass through
     * setNumber unchanged.
     */
    int number;
    String scene;
    String utm_campaign;

    public String getAd_id() {
        return ad_id;
    }

    public String getAd_interact_type() {
        return ad_interact_type;
    }

    public String getAd_network() {
        return ad_network;
    }

    public String getAd_position() {
        return ad_position;
    }

    public String getApp_code() {
        return app_code;
    }

    public String getChannel_campaign_id() {
        return channel_campaign_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getHash_id() {
        return hash_id;
    }

    public int getNumber() {
        return number;
    }

    public String getScene() {
        return scene;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_interact_type(String ad_interact_type) {
        this.ad_interact_type = ad_interact_type;
    }

    public void setAd_network(String ad_network) {
        this.ad_network = ad_network;
    }

    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public void setChannel_campaign_id(String channel_campaign_id) {
        this.channel_campaign_id = channel_campaign_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setHash_id(String hash_id) {
        this.hash_id = hash_id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }
}
