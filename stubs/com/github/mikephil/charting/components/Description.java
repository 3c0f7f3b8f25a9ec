/*
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart 3.0.x, not served
 * by Maven): the small text drawn in the chart's bottom right corner.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Description extends ComponentBase {

    private final String text = "Description Label";

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public String getText() {
        return text;
    }
}
