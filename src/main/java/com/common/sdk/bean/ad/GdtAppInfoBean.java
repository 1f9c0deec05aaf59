/*
 * Describes an ad's app and display details in three levels. This class holds texts and a video
 * duration; its Ext holds a package name, an app name and an AppChannelInfo, which in turn holds
 * an app name and an author name. Reaching the channel app name takes
 * getExt().getApp_channel_info().getApp_name(), and each step returns null if that level was never
 * set. Ext and AppChannelInfo are non-static inner classes, so creating them with new needs an
 * enclosing GdtAppInfoBean.
 */
package com.common.sdk.bean.ad;

public class GdtAppInfoBean {

    String appcategoryname;
    /**
     * Within this class, button_txt is the only public field, so code outside the package can
     * write it without a setter.
     */
    public String button_txt;
    String compliance_button_txt;
    String desc;
    /**
     * Because ext is private, it can only be reached through getExt and setExt.
     */
    private Ext ext;

    String txt;
    String user_city;
    /**
     * The code states no unit for this int, and it reads 0 both when unset and when set to 0.
     */
    int video_duration;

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
     * In Ext, appname is public, while packagename and app_channel_info are private.
     */
    public class Ext{
        private String packagename;
        private AppChannelInfo app_channel_info;

        public String appname;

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
     * The app name here is a separate field from Ext.appname, and the code never links or copies
     * the two.
     */
    public class AppChannelInfo{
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
