/*
 * Gathers device, channel, launch and page attributes into one flat holder whose field names use
 * snake_case. Counters and states are ints and yes/no attributes are booleans; every interval,
 * identifier, location and campaign value is a String. Nothing is computed or validated: each
 * setter stores its argument and each getter returns it. An unset object therefore reports 0,
 * false or null, and a caller cannot tell an unset flag from an explicit false.
 */
package com.common.sdk.bean;

public class VarListAttributes {

        /**
         * The five int fields default to 0, so a fresh object reports zero complaints, zero
         * launches and page level 0 until they are set.
         */
        private int                complain;//投诉次数
        private int                duration_launch_num;//持续启动次数
        private int                icon_state;//icon状态
        /**
         * This is an int, not a boolean, and the code gives no mapping of its values, so any int
         * set is returned as is.
         */
        private int                membership;//是否是会员
        private int                page_level;//页面层级
        /**
         * The three interval fields are Strings even though they hold spans of time. A caller must
         * parse them and handle null or non-numeric text itself.
         */
        private String             ad_click_interval;//广告点击间隔
        private String             ad_show_interval; //广告展示间隔
        private String             ad_video_interval; //视频广告间隔
        /**
         * This is held as text, so direct string comparison orders versions lexically; for
         * example, "10" sorts before "9".
         */
        private String             app_version; //app版本
        private String             brand;//手机品牌
        private String             channel_ad_id;//channel_ad_id
        private String             channel_campaign_id; //推广方案id
        private String             channel_media_id;//推广媒体
        private String             city; //当前城市
        private String             device_id;//设备id
        /**
         * The first_ fields sit beside the current city and utm fields, and the code never copies
         * one set into the other. Setting city therefore leaves first_city unchanged.
         */
        private String             first_city; //首次城市
        private String             first_utm_campaign;//首次utm推广活动
        private String             first_utm_source;//首次utm来源
        /**
         * This is a plain String with no comment, and it stays null until set.
         */
        private String             from_promotion;
        /**
         * Both booleans default to false, so an attribute that was never set reads the same as one
         * set to false.
         */
        private boolean            has_sim;//是否有sim
        private boolean            installed_app_pkg; //是否安装包
        private String             page_source; // 页面来源
        private String             source_pkg; //来源包
        private String             utm_campaign;
        private String             utm_medium; //推广行为维度
        private String             utm_source;

        /**
         * Accessor names capitalise only the first letter and keep the underscores, so
         * getAd_click_interval maps to ad_click_interval.
         */
        public String getAd_click_interval() {
                return ad_click_interval;
        }

        public String getAd_show_interval() {
                return ad_show_interval;
        }

        public String getAd_video_interval() {
                return ad_video_interval;
        }

        public String getApp_version() {
                return app_version;
        }

        public String getBrand() {
                return brand;
        }

        public String getChannel_ad_id() {
                return channel_ad_id;
        }

        public String getChannel_campaign_id() {
                return channel_campaign_id;
        }

        public String getChannel_media_id() {
                return channel_media_id;
        }

        public String getCity() {
                return city;
        }

        public int getComplain() {
                return complain;
        }

        public String getDevice_id() {
                return device_id;
        }

        public int getDuration_launch_num() {
                return duration_launch_num;
        }

        public String getFirst_city() {
                return first_city;
        }

        public String getFirst_utm_campaign() {
                return first_utm_campaign;
        }

        public String getFirst_utm_source() {
                return first_utm_source;
        }

        public String getFrom_promotion() {
                return from_promotion;
        }

        public int getIcon_state() {
                return icon_state;
        }

        public int getMembership() {
                return membership;
        }

        public int getPage_level() {
                return page_level;
        }

        public String getPage_source() {
                return page_source;
        }

        public String getSource_pkg() {
                return source_pkg;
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

        /**
         * Boolean fields take the is prefix, giving isHas_sim and isInstalled_app_pkg.
         */
        public boolean isHas_sim() {
                return has_sim;
        }

        public boolean isInstalled_app_pkg() {
                return installed_app_pkg;
        }

        public void setAd_click_interval(String ad_click_interval) {
                this.ad_click_interval = ad_click_interval;
        }

        public void setAd_show_interval(String ad_show_interval) {
                this.ad_show_interval = ad_show_interval;
        }

        public void setAd_video_interval(String ad_video_interval) {
                this.ad_video_interval = ad_video_interval;
        }

        public void setApp_version(String app_version) {
                this.app_version = app_version;
        }

        public void setBrand(String brand) {
                this.brand = brand;
        }

        public void setChannel_ad_id(String channel_ad_id) {
                this.channel_ad_id = channel_ad_id;
        }

        public void setChannel_campaign_id(String channel_campaign_id) {
                this.channel_campaign_id = channel_campaign_id;
        }

        public void setChannel_media_id(String channel_media_id) {
                this.channel_media_id = channel_media_id;
        }

        public void setCity(String city) {
                this.city = city;
        }

        public void setComplain(int complain) {
                this.complain = complain;
        }

        public void setDevice_id(String device_id) {
                this.device_id = device_id;
        }

        public void setDuration_launch_num(int duration_launch_num) {
                this.duration_launch_num = duration_launch_num;
        }

        public void setFirst_city(String first_city) {
                this.first_city = first_city;
        }

        public void setFirst_utm_campaign(String first_utm_campaign) {
                this.first_utm_campaign = first_utm_campaign;
        }

        public void setFirst_utm_source(String first_utm_source) {
                this.first_utm_source = first_utm_source;
        }

        public void setFrom_promotion(String from_promotion) {
                this.from_promotion = from_promotion;
        }

        public void setHas_sim(boolean has_sim) {
                this.has_sim = has_sim;
        }

        public void setIcon_state(int icon_state) {
                this.icon_state = icon_state;
        }

        public void setInstalled_app_pkg(boolean installed_app_pkg) {
                this.installed_app_pkg = installed_app_pkg;
        }

        public void setMembership(int membership) {
                this.membership = membership;
        }

        public void setPage_level(int page_level) {
                this.page_level = page_level;
        }

        public void setPage_source(String page_source) {
                this.page_source = page_source;
        }

        public void setSource_pkg(String source_pkg) {
                this.source_pkg = source_pkg;
        }

        public void setUtm_campaign(String utm_campaign) {
                this.utm_campaign = utm_campaign;
        }

        public void setUtm_medium(String utm_medium) {
                this.utm_medium = utm_medium;
        }

        /**
         * Like every setter here, this stores its argument without trimming or null checks.
         */
        public void setUtm_source(String utm_source) {
                this.utm_source = utm_source;
        }
}
