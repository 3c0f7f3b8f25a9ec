/*
 * Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart 3.0.x, not served by
 * Maven): a labelled list of entries drawn as a straight-segment line with a circle (and a hole of
 * another colour) at each point and, optionally, each value written above its point.
 * Sizes given in dp are kept in pixels, as the library does.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    /**
     * Only LINEAR here; the library's Mode also has STEPPED, CUBIC_BEZIER and HORIZONTAL_BEZIER.
     */
    public enum Mode {
        LINEAR
    }

    private final List<Entry> mValues;
    private final String mLabel;
    private float mXMin = Float.MAX_VALUE;
    private float mXMax = -Float.MAX_VALUE;
    private float mYMin = Float.MAX_VALUE;
    private float mYMax = -Float.MAX_VALUE;

    private int mColor = Color.rgb(140, 234, 255);
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 17f;
    private boolean mDrawValues = true;
    private IValueFormatter mValueFormatter;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private float mLineWidth = 2.5f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleRadius = 8f;
    private float mCircleHoleRadius = 4f;
    private Mode mMode = Mode.LINEAR;

    /**
     * A null list throws here; the library's DataSet takes null as an empty list.
     */
    public LineDataSet(List<Entry> yVals, String label) {
        mValues = yVals;
        mLabel = label;
        for (Entry e : yVals) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueFormatter(IValueFormatter f) {
        mValueFormatter = f;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public void setLineWidth(float width) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleColorHole(int color) {
        mCircleHoleColor = color;
    }

    public void setCircleRadius(float radius) {
        if (radius >= 1f) {
            mCircleRadius = Utils.convertDpToPixel(radius);
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    @Override
    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    /**
     * The index is ignored and the single circle colour is returned; the library reads that index
     * from its list of circle colours.
     */
    @Override
    public int getCircleColor(int index) {
        return mCircleColor;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    /**
     * Null until set in this stub; the library hands back its default formatter when none was set.
     */
    @Override
    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
