/*
 * A Gson target with no setters: fields are filled by reflection and read through getters, and
 * is_grant stays a string.
 */
package com.waterGame.bean.eventbus;

/**
 * The answer of /iap/app/wfsj/getOauthConfig: whether the user is granted, and the mini program to
 * open otherwise.
 */
public class BindweshiBean {
    private String is_grant;
    private String gh_appid;
    private String path;
    private String query;

    public String getIs_grant() {
        return is_grant;
    }

    public String getGh_appid() {
        return gh_appid;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }
}
