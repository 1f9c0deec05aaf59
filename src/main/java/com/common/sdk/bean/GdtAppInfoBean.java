/*
 * Mutable holder for one ad's display text, user city and video duration, plus an Ext object that
 * nests app details and an AppChannelInfo with app and author names. Ext and AppChannelInfo are
 * non-static inner classes, so outside code needs an existing GdtAppInfoBean to construct one
 * (outer.new Ext()). Nothing here builds them, and ext stays null until setExt is called. An
 * AppChannelInfo is attached only by passing it to Ext.setApp_channel_info.
 */
package com.common.sdk.bean;

public class GdtAppInfoBean {

    /**
     * Most fields are package-private; outside the package, only button_txt can be accessed
     * directly, and the rest go through the getters and setters.
     */
    String appcategoryname;
    public String button_txt;//按钮文案
    String compliance_button_txt;
    String desc;//广告描述
    private Ext ext;//广告扩展类字段
    String txt;//广告创意文本元素
    String user_city;//用户城市
    /**
     * Explicitly 0, the same value an unset int would have, so a bean with no duration set reports
     * 0.
     */
    int video_duration = 0;

    public String getAppcategoryname() {
        return appcategoryname;
    }

    public String getButton_txt() {
        return button_txt;
    }

    public String getCompliance_button_txt() {
        return compliance_button_txt;
    }

    public String getDesc() {
        return desc;
    }

    public Ext getExt() {
        return ext;
    }

    public String getTxt() {
        return txt;
    }

    public String getUser_city() {
        return user_city;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public void setAppcategoryname(String appcategoryname) {
        this.appcategoryname = appcategoryname;
    }

    public void setButton_txt(String button_txt) {
        this.button_txt = button_txt;
    }

    public void setCompliance_button_txt(String compliance_button_txt) {
        this.compliance_button_txt = compliance_button_txt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    /**
     * Non-static inner class, so each Ext keeps a reference to the GdtAppInfoBean that created it.
     */
    public class Ext {
        public String appname;
        private String packagename;
        private AppChannelInfo app_channel_info;//应用渠道信息

        public AppChannelInfo getApp_channel_info() {
            return app_channel_info;
        }

        public String getAppname() {
            return appname;
        }

        public String getPackagename() {
            return packagename;
        }

        public void setApp_channel_info(AppChannelInfo app_channel_info) {
            this.app_channel_info = app_channel_info;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }
    }

    /**
     * Also non-static; it is reached from the bean only through Ext.getApp_channel_info, which
     * returns null until that setter is called.
     */
    public class AppChannelInfo {
        String app_name;
        String author_name;

        public String getApp_name() {
            return app_name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }
    }
}
