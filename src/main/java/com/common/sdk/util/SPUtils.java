/*
 * Reads and writes typed values in one private preferences file, reopened on each call. put picks
 * the editor method from the value's class and get picks the getter from the default's class, so
 * both must agree on a key's type; getUserInfo builds on get.
 */
package com.common.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.sdk.WaterGameSDK;
import com.common.sdk.bean.UserInfoBean;

/**
 * The app's stored values, in the SharedPreferences of the SDK's context. A value is read with a
 * default of the type it was stored with.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * Needs the SDK's context, so nothing can be read or stored before it is set.
     */
    private static SharedPreferences preferences() {
        return WaterGameSDK.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long as itself and anything else as its text; null
     * removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Strings and every other type, Double included, are stored as text; get reads a
            // Double back from it.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background but updates memory at once, so a get right after
        // sees the new value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = preferences();
        Object value;
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Double) {
            String text = sp.getString(key, null);
            // Stored text that is not a number makes Double.valueOf throw.
            value = text == null ? defaultValue : Double.valueOf(text);
        } else {
            // A null default lands here and reads as a String; a key stored with another type
            // makes the getter throw ClassCastException.
            value = sp.getString(key, (String) defaultValue);
        }
        // The cast is unchecked, so a mismatch between T and the stored type shows up only where
        // the result is used.
        return (T) value;
    }

    /**
     * The user stored under "UserInfo", or null when none is stored or it does not parse.
     */
    public static UserInfoBean getUserInfo() {
        String json = get("UserInfo", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonUtil.parseJsonWithGson(json, UserInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
