/*
 * Holds the text of one ad as Strings that are null until set: a title in two fields, a
 * description, an app name, a publisher and pk.
 */
package com.common.sdk.bean.ad;

public class BaiduAdBean {

    public String pk;
    /**
     * Only tit is private. The fields pk, desc, appname, tit_c and publisher are public, so
     * callers may assign them directly and skip the setters.
     */
    private String tit;//=广告标题
    public String desc;//=广告描述
    public String appname;//=< 应用名
    public String tit_c;
    public String publisher;//宣传的公司名

    public String getAppname() {
        return appname;
    }

    public String getDesc() {
        return desc;
    }

    public String getPk() {
        return pk;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTit() {
        return tit;
    }

    public String getTit_c() {
        return tit_c;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setTit(String tit) {
        this.tit = tit;
    }

    public void setTit_c(String tit_c) {
        this.tit_c = tit_c;
    }
}
