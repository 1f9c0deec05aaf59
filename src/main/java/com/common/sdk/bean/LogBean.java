/*
 * Collects one analytics record as plain fields whose names are the record's keys, underscores
 * included. Callers create it with an event name, set what applies, and setCommon adds the shared
 * values. Strings and boxed numbers start null, which is how an unset value is told apart from an
 * empty or zero one.
 */
package com.common.sdk.bean;

/**
 * One log line: the event name, what the caller sets, and the common values that
 * GetParamUtil.getLogParam adds before it is sent. Unset fields are left out of the JSON.
 */
public class LogBean {
    /**
     * Only the one-argument constructor sets it and no setter exists, so the event is fixed once
     * the record is made.
     */
    private String event;
    private String page_title;
    private String referer;
    private String result;
    private String scene;
    private String exception;
    private String element_name;
    private String page_id;
    /**
     * Ten free slots whose meaning depends on the event; slots 5 to 7 also have getters, and the
     * rest are write-only.
     */
    private String ctm_field_1;
    private String ctm_field_2;
    private String ctm_field_3;
    private String ctm_field_4;
    private String ctm_field_5;
    private String ctm_field_6;
    private String ctm_field_7;
    private String ctm_field_8;
    private String ctm_field_9;
    private String ctm_field_10;
    private String ad_id;
    private String ad_type;
    private String ad_mode;
    private String ad_network;
    private String ad_desc;
    private String ad_style;
    private String ad_title;
    private String ad_trigger_referer;
    private String ad_interact_type;
    /**
     * Boxed, so an ad record with no count or position keeps null here rather than 0.
     */
    private Integer ad_count;
    private Integer ad_position;
    private String channel_name;
    private String browser;
    private String launch_type;
    private String launch_source;
    private String url_path;
    private String url_query;
    private String utm_term;
    /**
     * Boxed for the same reason: pay_amount null means unset, while setPay_amount(0) stores a real
     * 0.
     */
    private Integer is_pay;
    private Integer pay_amount;
    /**
     * Written only together, by setCommon.
     */
    private String device_id, app_code, install_days, user_create_time, event_time;

    public LogBean() {
    }

    /**
     * The only way to give the record an event.
     */
    public LogBean(String event) {
        this.event = event;
    }

    /**
     * The setters below store their argument as is, without trimming or checking; a null string
     * makes the field unset again.
     */
    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setElement_name(String element_name) {
        this.element_name = element_name;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setCtm_field_1(String ctm_field_1) {
        this.ctm_field_1 = ctm_field_1;
    }

    public void setCtm_field_2(String ctm_field_2) {
        this.ctm_field_2 = ctm_field_2;
    }

    public void setCtm_field_3(String ctm_field_3) {
        this.ctm_field_3 = ctm_field_3;
    }

    public void setCtm_field_4(String ctm_field_4) {
        this.ctm_field_4 = ctm_field_4;
    }

    public String getCtm_field_5() {
        return ctm_field_5;
    }

    public String getCtm_field_6() {
        return ctm_field_6;
    }

    public String getCtm_field_7() {
        return ctm_field_7;
    }

    public void setCtm_field_5(String ctm_field_5) {
        this.ctm_field_5 = ctm_field_5;
    }

    public void setCtm_field_6(String ctm_field_6) {
        this.ctm_field_6 = ctm_field_6;
    }

    public void setCtm_field_7(String ctm_field_7) {
        this.ctm_field_7 = ctm_field_7;
    }

    public void setCtm_field_8(String ctm_field_8) {
        this.ctm_field_8 = ctm_field_8;
    }

    public void setCtm_field_9(String ctm_field_9) {
        this.ctm_field_9 = ctm_field_9;
    }

    public void setCtm_field_10(String ctm_field_10) {
        this.ctm_field_10 = ctm_field_10;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setAd_mode(String ad_mode) {
        this.ad_mode = ad_mode;
    }

    public void setAd_network(String ad_network) {
        this.ad_network = ad_network;
    }

    public void setAd_desc(String ad_desc) {
        this.ad_desc = ad_desc;
    }

    public void setAd_style(String ad_style) {
        this.ad_style = ad_style;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public void setAd_trigger_referer(String ad_trigger_referer) {
        this.ad_trigger_referer = ad_trigger_referer;
    }

    public void setAd_interact_type(String ad_interact_type) {
        this.ad_interact_type = ad_interact_type;
    }

    /**
     * Takes a primitive and autoboxes it, so once called the field cannot return to null; calling
     * it with 0 still records 0.
     */
    public void setAd_count(int ad_count) {
        this.ad_count = ad_count;
    }

    public void setAd_position(int ad_position) {
        this.ad_position = ad_position;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setLaunch_type(String launch_type) {
        this.launch_type = launch_type;
    }

    public void setLaunch_source(String launch_source) {
        this.launch_source = launch_source;
    }

    public void setUrl_path(String url_path) {
        this.url_path = url_path;
    }

    public void setUrl_query(String url_query) {
        this.url_query = url_query;
    }

    public void setUtm_term(String utm_term) {
        this.utm_term = utm_term;
    }

    /**
     * Same boxing: setIs_pay(1) stores 1, and the field stays set for the rest of the record's
     * life.
     */
    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public void setPay_amount(int pay_amount) {
        this.pay_amount = pay_amount;
    }

    /**
     * The common values of every log line, set by GetParamUtil.getLogParam.
     */
    public void setCommon(String device_id, String app_code, String install_days, String user_create_time, String event_time) {
        // All five are replaced on each call; a null argument leaves that value unset, and a
        // second call overwrites the first.
        this.device_id = device_id;
        this.app_code = app_code;
        this.install_days = install_days;
        this.user_create_time = user_create_time;
        this.event_time = event_time;
    }
}
