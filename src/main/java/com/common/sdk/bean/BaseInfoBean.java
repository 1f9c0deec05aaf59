/*
 * Holds a flat set of device, app, location, channel and event fields, each with a getter and
 * setter that store the value as given, with no checks. Several fields start with defaults.
 * platform and os are android. session_id, the three utm fields, five of the six channel ids and
 * all six first_ fields are -1. The remaining strings are null and the ints 0. A getter therefore
 * returns its default until its setter runs, and passing null to a setter replaces the default
 * with null.
 */
package com.common.sdk.bean;

public class BaseInfoBean {
    /**
     * platform and os start as android; the other seven strings on this line start null.
     */
    String device_id, brand, model, os_version, platform_version, carrier_name, app_version, platform = "android", os = "android";

    /**
     * These four ints read 0 until set, so a getter alone cannot show whether a 0 was stored or
     * never set.
     */
    int screen_width, screen_height, icon_state, is_login;

    /**
     * No defaults; all four read null until set.
     */
    String menubar_state, network, ip, device_type;
    // 位置信息
    String province, city, country;
    /**
     * All start at -1 except channel_account_id, from_app and source_app, which start null.
     */
    String session_id = "-1", utm_campaign = "-1", utm_medium = "-1", utm_source = "-1", channel_account_id, channel_campaign_id = "-1", channel_adgroup_id = "-1", channel_ad_id = "-1", channel_click_id = "-1", channel_media_id = "-1", from_app, source_app;

    // 最早期打开来源的资料扩充
    String first_utm_campaign = "-1", first_utm_medium = "-1", first_utm_source = "-1", first_channel_ad_id = "-1", first_channel_campaign_id = "-1", first_channel_adgroup_id = "-1";

    // 投放站点
    String CSITE;
    String xwho, xwhat, xwhen;
    /**
     * The only private field, so code outside this class reaches it only through getFlow_bucket
     * and setFlow_bucket.
     */
    private String flow_bucket;
    /**
     * Package-private like most fields here, so classes in this package can read and write it
     * without the accessors.
     */
    String union_site;

    public String getApp_version() {
        return app_version;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * The accessor keeps the field's upper-case name as it stands, so it is getCSITE, not
     * getCsite.
     */
    public String getCSITE() {
        return CSITE;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    /**
     * Returns null until set, unlike the other channel ids, which return -1.
     */
    public String getChannel_account_id() {
        return channel_account_id;
    }

    public String getChannel_ad_id() {
        return channel_ad_id;
    }

    public String getChannel_adgroup_id() {
        return channel_adgroup_id;
    }

    public String getChannel_campaign_id() {
        return channel_campaign_id;
    }

    public String getChannel_click_id() {
        return channel_click_id;
    }

    public String getChannel_media_id() {
        return channel_media_id;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    /**
     * Returns -1 until set, independent of the value held for getChannel_ad_id.
     */
    public String getFirst_channel_ad_id() {
        return first_channel_ad_id;
    }

    public String getFirst_channel_adgroup_id() {
        return first_channel_adgroup_id;
    }

    public String getFirst_channel_campaign_id() {
        return first_channel_campaign_id;
    }

    public String getFirst_utm_campaign() {
        return first_utm_campaign;
    }

    public String getFirst_utm_medium() {
        return first_utm_medium;
    }

    public String getFirst_utm_source() {
        return first_utm_source;
    }

    public String getFlow_bucket() {
        return flow_bucket;
    }

    public String getFrom_app() {
        return from_app;
    }

    /**
     * Reads 0 until setIcon_state runs.
     */
    public int getIcon_state() {
        return icon_state;
    }

    public String getIp() {
        return ip;
    }

    public int getIs_login() {
        return is_login;
    }

    public String getMenubar_state() {
        return menubar_state;
    }

    public String getModel() {
        return model;
    }

    public String getNetwork() {
        return network;
    }

    /**
     * Returns android until setOs changes it.
     */
    public String getOs() {
        return os;
    }

    public String getOs_version() {
        return os_version;
    }

    /**
     * Returns android until setPlatform changes it.
     */
    public String getPlatform() {
        return platform;
    }

    public String getPlatform_version() {
        return platform_version;
    }

    public String getProvince() {
        return province;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public int getScreen_width() {
        return screen_width;
    }

    /**
     * Returns -1 until set.
     */
    public String getSession_id() {
        return session_id;
    }

    public String getSource_app() {
        return source_app;
    }

    public String getUnion_site() {
        return union_site;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public String getUtm_medium() {
        return utm_medium;
    }

    public String getUtm_source() {
        return utm_source;
    }

    public String getXwhat() {
        return xwhat;
    }

    public String getXwhen() {
        return xwhen;
    }

    public String getXwho() {
        return xwho;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCSITE(String CSITE) {
        this.CSITE = CSITE;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public void setChannel_account_id(String channel_account_id) {
        this.channel_account_id = channel_account_id;
    }

    public void setChannel_ad_id(String channel_ad_id) {
        this.channel_ad_id = channel_ad_id;
    }

    public void setChannel_adgroup_id(String channel_adgroup_id) {
        this.channel_adgroup_id = channel_adgroup_id;
    }

    public void setChannel_campaign_id(String channel_campaign_id) {
        this.channel_campaign_id = channel_campaign_id;
    }

    public void setChannel_click_id(String channel_click_id) {
        this.channel_click_id = channel_click_id;
    }

    public void setChannel_media_id(String channel_media_id) {
        this.channel_media_id = channel_media_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setFirst_channel_ad_id(String first_channel_ad_id) {
        this.first_channel_ad_id = first_channel_ad_id;
    }

    public void setFirst_channel_adgroup_id(String first_channel_adgroup_id) {
        this.first_channel_adgroup_id = first_channel_adgroup_id;
    }

    public void setFirst_channel_campaign_id(String first_channel_campaign_id) {
        this.first_channel_campaign_id = first_channel_campaign_id;
    }

    public void setFirst_utm_campaign(String first_utm_campaign) {
        this.first_utm_campaign = first_utm_campaign;
    }

    public void setFirst_utm_medium(String first_utm_medium) {
        this.first_utm_medium = first_utm_medium;
    }

    public void setFirst_utm_source(String first_utm_source) {
        this.first_utm_source = first_utm_source;
    }

    public void setFlow_bucket(String flow_bucket) {
        this.flow_bucket = flow_bucket;
    }

    public void setFrom_app(String from_app) {
        this.from_app = from_app;
    }

    public void setIcon_state(int icon_state) {
        this.icon_state = icon_state;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public void setMenubar_state(String menubar_state) {
        this.menubar_state = menubar_state;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    /**
     * Overwrites the android default; passing null leaves the field null rather than restoring
     * android.
     */
    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatform_version(String platform_version) {
        this.platform_version = platform_version;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    /**
     * Replaces the -1 default with whatever is passed, null included.
     */
    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setSource_app(String source_app) {
        this.source_app = source_app;
    }

    /**
     * union_site has no default, so outside this package this setter is the only way it becomes
     * non-null.
     */
    public void setUnion_site(String union_site) {
        this.union_site = union_site;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public void setXwhat(String xwhat) {
        this.xwhat = xwhat;
    }

    public void setXwhen(String xwhen) {
        this.xwhen = xwhen;
    }

    /**
     * xwho, xwhat and xwhen are set one by one, so a reader may see any mix of set and null values
     * among the three.
     */
    public void setXwho(String xwho) {
        this.xwho = xwho;
    }
}
