/*
 * Formats the current time as day and hour strings in the device's time zone; a new formatter per
 * call keeps SimpleDateFormat, which is not thread-safe, from being shared.
 */
package com.common.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Today as yyyy-MM-dd, the form stored under "appInstallTime" and used in per-day keys.
     */
    public static String getTodayString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The current hour as yyyy-MM-dd HH, the form stored under "appInstallTimeHour".
     */
    public static String getNowTimeHourString() {
        return new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA).format(new Date());
    }
}
