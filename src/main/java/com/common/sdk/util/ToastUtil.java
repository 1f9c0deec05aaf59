/*
 * Shows short or long Android toasts using a context fetched from the WaterGameSDK singleton when
 * the class loads. Each call builds a new Toast and keeps it in a shared static field. If building
 * or showing it throws, the same toast is posted to the main looper instead.
 */
package com.common.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.common.sdk.WaterGameSDK;

/**
 * ToastUtil : Toast提示工具
 *
 */
public class ToastUtil {

    /**
     * Holds the most recently built toast; every call overwrites it, whatever thread the call
     * comes from.
     */
    private static Toast toast;
    /**
     * Read once during class initialization, so the SDK must already hold its context when
     * ToastUtil is first touched; if it is null here, show(int) fails on getResources.
     */
    private static Context context = WaterGameSDK.getInstance().getContext();

    public ToastUtil() {
    }

    /**
     * Resolves the string resource through the cached context and delegates to the short-duration
     * show.
     */
    public static void show(int resId) {
        show(context.getResources().getString(resId));
    }

    public static void showLong(CharSequence text) {
        try {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            // Called from a thread without a Looper: the main thread shows the toast
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }

    }

    public static void show(CharSequence text) {
        try {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            // Called from a thread without a Looper: the main thread shows the toast
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        }

    }
}
