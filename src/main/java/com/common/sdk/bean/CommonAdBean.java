/*
 * Plain mutable holder for one ad's text and media attributes: category name, button labels,
 * description, creative text, user city and video duration. Each value is read and written through
 * a matching getter and setter, with no checks or conversion.
 */
package com.common.sdk.bean;

public class CommonAdBean {

    public String appcategoryname;
    public String button_txt;
    public String compliance_button_txt;
    public String desc;
    public String txt;
    public String user_city;
    /**
     * Package-private, unlike the other fields, so code outside the package reaches it only
     * through getVideo_duration and setVideo_duration. It reads 0 until set.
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

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }
}
