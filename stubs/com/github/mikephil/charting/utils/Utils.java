/*
 * Stand-in for com.github.mikephil.charting.utils.Utils (MPAndroidChart 3.0.x, not served by Maven):
 * the dp-to-pixel conversion (initialised by the chart view) and the number rounding used to pick
 * axis label steps and default decimals.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;

public final class Utils {

    private static float sDensity = 1f;

    private Utils() {
    }

    public static void init(Context context) {
        sDensity = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * sDensity;
    }

    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    public static int getDecimals(float number) {
        float i = roundToNextSignificant(number);
        if (Float.isInfinite(i)) {
            return 0;
        }
        return (int) Math.ceil(-Math.log10(i)) + 2;
    }
}
