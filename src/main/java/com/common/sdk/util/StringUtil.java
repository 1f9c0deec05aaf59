/*
 * Small helpers for number parsing, view inflation and random values.
 */
package com.common.sdk.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Random;

public class StringUtil {
    private static final Random RANDOM = new Random();

    /**
     * 0 for null, empty or non-numeric text.
     */
    public static int parseInt(String text) {
        try {
            // Spaces are trimmed first, so " 42 " gives 42; null throws inside and becomes 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static View getView(int layoutId, Context context) {
        // Inflated with no parent, so the root's layout parameters are dropped.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * A random value from min to max.
     */
    public static double getRandomNumberDouble(int min, int max) {
        // At least min and below max: min 1 and max 3 give 1.0 up to just under 3.0.
        return min + RANDOM.nextDouble() * (max - min);
    }
}
