/*
 * Holder for six ad-related strings, each with a getter and setter and all null until set. Only
 * tit is private; the other five are public and can also be written directly.
 */
package com.common.sdk.bean;

public class BaiduAdBean {
    /**
     * The only private field, so getTit and setTit are the sole way other classes can reach it.
     */
    private String tit;
    public String tit_c;
    public String desc;
    public String appname;
    public String pk;
    public String publisher;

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
