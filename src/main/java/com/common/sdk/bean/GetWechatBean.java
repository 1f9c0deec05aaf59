/*
 * Holds five private values (gh_id, path, hf_appid, is_auth and query), each exposed through a
 * getter and setter with no validation or defaults beyond Java's null and 0.
 */
package com.common.sdk.bean;

public class GetWechatBean {

    private String gh_id;
    private String path;
    private String hf_appid;
    /**
     * Stored as an int rather than a boolean; the class puts no limit on its range, and it reads 0
     * until set.
     */
    private int is_auth;
    private String query;

    public String getGh_id() {
        return gh_id;
    }

    public String getHf_appid() {
        return hf_appid;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }

    public void setGh_id(String gh_id) {
        this.gh_id = gh_id;
    }

    public void setHf_appid(String hf_appid) {
        this.hf_appid = hf_appid;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
