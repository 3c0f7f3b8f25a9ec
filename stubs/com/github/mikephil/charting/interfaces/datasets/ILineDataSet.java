/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet (MPAndroidChart 3.0.x,
 * not served by Maven): what the chart reads from a line data set to draw it (the entries and their
 * range, line and circle style, value labels, axis).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    String getLabel();

    int getColor();

    float getLineWidth();

    float getCircleRadius();

    float getCircleHoleRadius();

    int getCircleColor(int index);

    int getCircleHoleColor();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    float getValueTextSize();

    IValueFormatter getValueFormatter();

    YAxis.AxisDependency getAxisDependency();
}
