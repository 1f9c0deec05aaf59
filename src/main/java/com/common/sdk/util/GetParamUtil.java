/*
 * Builds the backend's request parameters and the JSON sent to JS and to log upload, from the SDK
 * context, stored preferences and the SDK config. Most request maps start from NoParam and add
 * their own keys, and a later put replaces an earlier one. The device id is made once and stored,
 * so every builder sees the same value for this install.
 */
package com.common.sdk.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.common.sdk.WaterGameSDK;
import com.common.sdk.bean.AttributionRequestBean;
import com.common.sdk.bean.BaseInfoBean;
import com.common.sdk.bean.ConversionRequestBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.VarListAttributes;
import com.common.sdk.config.SdkConfigManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The parameters of the backend's requests and the JSON texts handed to JS and to the log upload.
 * Every backend request carries device_id and app_code (NoParam).
 */
public class GetParamUtil {

    /**
     * Every Android call here goes through the SDK's context, so the SDK must hold one before any
     * builder runs.
     */
    private static Context context() {
        return WaterGameSDK.getInstance().getContext();
    }

    /**
     * A new mutable map each call, so callers may add keys without touching other requests.
     */
    public static Map<String, String> NoParam() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", getDeviceId());
        params.put("app_code", SdkConfigManager.getInstance().getPkgName());
        return params;
    }

    public static String getAndroidID() {
        String androidId = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null from Settings becomes an empty string, so android_id is never null in the maps.
        return androidId == null ? "" : androidId;
    }

    /**
     * This install's id: the Android ID, or a random one when there is none; kept under "deviceId".
     */
    public static String getDeviceId() {
        // A stored value wins, so the id stays fixed after the first call even if the Android ID
        // later differs.
        String deviceId = SPUtils.get("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getAndroidID();
            if (TextUtils.isEmpty(deviceId)) {
                // Dashes are removed, leaving 32 hex characters.
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            // Stored at once, so later calls return this id instead of a new random one.
            SPUtils.put("deviceId", deviceId);
        }
        return deviceId;
    }

    /**
     * The day of use counted from "appInstallTime": 1 on the install day, 2 the day after. 1 when no
     * install time is stored.
     */
    public static int getInstallDays() {
        // A missing value is the empty string, which fails to parse and lands in the catch, giving
        // 1.
        String installTime = SPUtils.get("appInstallTime", "");
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Both values are parsed with the same day pattern, so each is midnight of its day and
            // the time of day does not count.
            long installed = format.parse(installTime).getTime();
            long today = format.parse(DateUtil.getTodayString()).getTime();
            // toDays drops any remainder: installed the day before gives 24 hours, 1 day, plus one
            // is 2.
            return (int) TimeUnit.MILLISECONDS.toDays(today - installed) + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * The log line with the common values filled in, as JSON.
     */
    public static String getLogParam(LogBean log) {
        // Fills the caller's bean in place with device id, package, day count, stored user
        // creation time (empty when absent) and the current time to the second.
        log.setCommon(getDeviceId(), SdkConfigManager.getInstance().getPkgName(), String.valueOf(getInstallDays()),
                SPUtils.get("userCreateTime", ""),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return JsonUtil.parseObjectToJson(log);
    }

    public static String uploadLog(LogBean log) {
        return getLogParam(log);
    }

    /**
     * Adds the Android ID and the given network values to the common pair; ip, oaid and ua go in
     * as passed, null included.
     */
    public static Map<String, String> getMonitorLog(String ip, String oaid, String ua) {
        Map<String, String> params = NoParam();
        params.put("android_id", getAndroidID());
        params.put("ip", ip);
        params.put("oaid", oaid);
        params.put("ua", ua);
        return params;
    }

    /**
     * Does not start from NoParam, so device_id and app_code are absent. The bean is round-tripped
     * through JSON so its field names become the map's keys; the active time is Unix seconds.
     */
    public static Map<String, String> GetAttribution() {
        AttributionRequestBean bean = new AttributionRequestBean();
        bean.setAndroid_id(getAndroidID());
        bean.setPackage_name(SdkConfigManager.getInstance().getPkgName());
        bean.setPlatform("android");
        bean.setCustomer_active_time(String.valueOf(System.currentTimeMillis() / 1000));
        Gson gson = JsonUtil.createGson();
        return gson.fromJson(gson.toJson(bean), new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * The activation conversion of the attribution's callback, as JSON.
     */
    public static String UpdateAndroidId(String callback) {
        // Nests the callback under context.ad and the Android ID with the platform under
        // context.device, with event_type active.
        ConversionRequestBean.Context.Ad ad = new ConversionRequestBean.Context.Ad();
        ad.setCallback(callback);
        ConversionRequestBean.Context.Device device = new ConversionRequestBean.Context.Device();
        device.setAndroid_id(getAndroidID());
        device.setPlatform("android");
        ConversionRequestBean.Context conversionContext = new ConversionRequestBean.Context();
        conversionContext.setAd(ad);
        conversionContext.setDevice(device);
        ConversionRequestBean bean = new ConversionRequestBean();
        bean.setEvent_type("active");
        bean.setContext(conversionContext);
        return JsonUtil.parseObjectToJson(bean);
    }

    /**
     * The install's bucket, 0 to 99, from its device id.
     */
    public static String getFlowBucket() {
        // The remainder comes first, so it lies between -99 and 99 and abs gives 0 to 99 even for
        // Integer.MIN_VALUE; a hash of -1234 gives -34, then 34.
        return String.valueOf(Math.abs(getDeviceId().hashCode() % 100));
    }

    /**
     * The given deviceId replaces the one NoParam put in, so the request carries the caller's
     * value.
     */
    public static Map<String, String> BindAccount(String type, String deviceId, String source, String platform) {
        Map<String, String> params = NoParam();
        params.put("type", type);
        params.put("device_id", deviceId);
        params.put("source", source);
        params.put("platform", platform);
        return params;
    }

    public static Map<String, String> GetWfAuth(String type) {
        Map<String, String> params = NoParam();
        params.put("type", type);
        return params;
    }

    public static Map<String, String> bindAliAuth(String authCode, String appId) {
        Map<String, String> params = NoParam();
        params.put("auth_code", authCode);
        params.put("app_id", appId);
        return params;
    }

    public static Map<String, String> getUserInfo() {
        Map<String, String> params = NoParam();
        // Missing WeChat ids are sent as empty strings.
        params.put("open_id", SPUtils.get("WechatOpenId", ""));
        params.put("union_id", SPUtils.get("WechatUnionId", ""));
        return params;
    }

    public static Map<String, String> postSuggestion(String phone, String content, String imageUrl, String mail, String title, int type) {
        Map<String, String> params = NoParam();
        params.put("phone", phone);
        params.put("content", content);
        // Only image_url is defaulted to empty; the other strings go in as given.
        params.put("image_url", imageUrl == null ? "" : imageUrl);
        params.put("mail", mail);
        params.put("title", title);
        params.put("type", String.valueOf(type));
        return params;
    }

    /**
     * The device and install-source attributes, from the stored "device_baseInfo", as JSON.
     */
    public static String GetVarListAttributesString() {
        VarListAttributes attributes = new VarListAttributes();
        attributes.setDevice_id(getDeviceId());
        // With nothing stored or text that fails to parse, only device_id is filled in.
        BaseInfoBean baseInfo = null;
        try {
            baseInfo = JsonUtil.parseJsonWithGson(SPUtils.get("device_baseInfo", ""), BaseInfoBean.class);
        } catch (Exception e) {
            LogUtils.e("GetParamUtil", "device_baseInfo does not parse: " + e.getMessage());
        }
        if (baseInfo != null) {
            attributes.setApp_version(baseInfo.getApp_version());
            attributes.setBrand(baseInfo.getBrand());
            attributes.setCity(baseInfo.getCity());
            attributes.setChannel_ad_id(baseInfo.getChannel_ad_id());
            attributes.setChannel_campaign_id(baseInfo.getChannel_campaign_id());
            attributes.setChannel_media_id(baseInfo.getChannel_media_id());
            attributes.setUtm_campaign(baseInfo.getUtm_campaign());
            attributes.setUtm_medium(baseInfo.getUtm_medium());
            attributes.setUtm_source(baseInfo.getUtm_source());
            attributes.setFirst_utm_campaign(baseInfo.getFirst_utm_campaign());
            attributes.setFirst_utm_source(baseInfo.getFirst_utm_source());
        }
        return JsonUtil.parseObjectToJson(attributes);
    }

    /**
     * What JS gets when a rewarded ad closes after its reward: the action and the ad's ids.
     */
    public static String GetReportActionParamString(String action, String adUnitId, String rewardLogicId) {
        // A plain map rather than NoParam, so app_code is absent and the id goes under the
        // camel-case key deviceId.
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("adUnitId", adUnitId);
        params.put("rewardLogicId", rewardLogicId);
        params.put("deviceId", getDeviceId());
        return JsonUtil.parseObjectToJson(params);
    }
}
