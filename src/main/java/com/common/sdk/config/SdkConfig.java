/*
 * Wraps a Properties object read once at load and looks up each key on every call, so a system
 * property set later still wins. load never throws: a missing or unreadable asset leaves the
 * settings empty.
 */
package com.common.sdk.config;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's settings: the ids of the SDKs, the backend address, the log address and the key of
 * the server's feature config. They are read from assets/sdk_config.properties; a Java system
 * property of the same name overrides an entry (runs and tests point the addresses at this
 * machine that way).
 */
public class SdkConfig {
    public static final String SETTINGS_FILE = "sdk_config.properties";
    private final Properties settings;

    public SdkConfig(Properties settings) {
        this.settings = settings;
    }

    public static SdkConfig load(Context context) {
        Properties settings = new Properties();
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            settings.load(in);
        } catch (Exception e) {
            // No settings file: every value comes from the system properties or stays empty.
        }
        return new SdkConfig(settings);
    }

    private String get(String name) {
        // Lookup order is system property, then file entry, then the empty string: with logUrl in
        // both, the system property is returned; with neither, the empty string.
        return System.getProperty(name, settings.getProperty(name, ""));
    }

    public String getUmengAppId() {
        return get("umeng.appId");
    }

    public String getUmengMessageSecret() {
        return get("umeng.messageSecret");
    }

    public String getPkgName() {
        return get("pkgName");
    }

    public boolean isDebugMode() {
        // Only the text true, in any letter case, turns debug on; a missing key or the word yes
        // gives false.
        return Boolean.parseBoolean(get("debug"));
    }

    public String getAppName() {
        return get("appName");
    }

    public String getCsjAppId() {
        return get("csj.appId");
    }

    public String getTakuAppId() {
        return get("taku.appId");
    }

    public String getTakuAppKey() {
        return get("taku.appKey");
    }

    public String getDomainUrl() {
        return get("domainUrl");
    }

    public String getLogUrl() {
        return get("logUrl");
    }

    public String getAesKey() {
        return get("aes.key");
    }

    public String getAesMode() {
        return get("aes.mode");
    }

    public String getAesIv() {
        return get("aes.iv");
    }

    @Override
    public String toString() {
        // Prints only the package, backend address and debug flag, and leaves ids and keys out of
        // the text.
        return "SdkConfig{pkgName=" + getPkgName() + ", domainUrl=" + getDomainUrl() + ", debug=" + isDebugMode() + "}";
    }
}
