/*
 * Triggers and cancels device vibration through the system Vibrator service, reading the context
 * from the WaterGameSDK singleton on every call. Each method returns quietly when the context or
 * vibrator is missing. Each catches any exception and logs it rather than throwing. On API 26 and
 * later it builds a VibrationEffect, and older devices use the plain duration and pattern
 * overloads.
 */
package com.common.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.common.sdk.WaterGameSDK;

public class VibratorUtil {

    /**
     * Stops whatever vibration is running; a missing context or service simply returns.
     */
    public static void cancel() {
        try{
            Context context = WaterGameSDK.getInstance().getContext();
            if(context==null){
                return;
            }
            Vibrator vibrator = (Vibrator)context.getSystemService(context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.cancel();
                Log.d("VibratorUtil", "震动已取消");
            }
        }catch (Exception e){
            Log.e("VibratorUtil", "取消震动失败: " + e.getMessage());
        }
    }


    public static void vibrate(long time) {
        try {
            Log.d("VibratorUtil", "触发震动: " + time + "ms");

            Context context = WaterGameSDK.getInstance().getContext();
            if (context == null) {
                Log.e("VibratorUtil", "Context 为空，无法执行震动");
                return;
            }
            // Returns with a warning when the VIBRATE permission is not granted to this app or its
            // caller, before the service is even looked up.
            if (context.checkCallingOrSelfPermission("android.permission.VIBRATE") != PackageManager.PERMISSION_GRANTED) {
                Log.w("VibratorUtil", "没有 VIBRATE 权限");
                return;
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);

            if (vibrator == null) {
                Log.e("VibratorUtil", "Vibrator 为空");
                return;
            }
            if (!vibrator.hasVibrator()) {
                Log.w("VibratorUtil", "设备不支持震动");
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // time is in milliseconds and DEFAULT_AMPLITUDE lets the device pick the strength,
                // so vibrate(200) buzzes once for 200 ms.
                VibrationEffect effect = VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(effect);
            }else{
                vibrator.vibrate(time);
            }
            Log.d("VibratorUtil", "震动执行成功");
        } catch (Exception e) {
            Log.e("VibratorUtil", "震动执行失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void vibratePattern() {
        try {
            Log.d("VibratorUtil", "触发模式震动");

            Context context = WaterGameSDK.getInstance().getContext();
            if (context == null) {
                return;
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
            if (vibrator == null || !vibrator.hasVibrator()) {
                return;
            }
            // Timings in milliseconds alternate off and on: wait 0, buzz 50, pause 50, buzz 50,
            // pause 50, buzz 200, giving three pulses over 400 ms.
            long[] pattern = {0, 50, 50, 50, 50, 200};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Repeat index -1 plays the pattern once instead of looping back to an index.
                VibrationEffect effect = VibrationEffect.createWaveform(pattern, -1);
                vibrator.vibrate(effect);
            } else {
                vibrator.vibrate(pattern, -1);
            }
            Log.d("VibratorUtil", "模式震动执行成功");
        } catch (Exception e) {
            Log.e("VibratorUtil", "模式震动执行失败: " + e.getMessage());
        }
    }
}
