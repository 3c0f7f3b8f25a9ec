/*
 * Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart 3.0.x, not served by
 * Maven): the line data sets of a chart and their combined x and y ranges.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> mDataSets;

    public LineData() {
        mDataSets = new ArrayList<>();
    }

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public void addDataSet(ILineDataSet d) {
        if (d != null) {
            mDataSets.add(d);
        }
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * The library caches the x and y ranges and updates them on addDataSet or notifyDataChanged;
     * this stub recomputes them from the sets on every call, so a list changed after construction
     * is still seen.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            min = Math.min(min, set.getXMin());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            max = Math.max(max, set.getXMax());
        }
        return max;
    }

    /** The y range of the sets drawn against the given axis; that of the other axis if it has none. */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = yMin(axis);
        return min == Float.MAX_VALUE ? yMin(other(axis)) : min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = yMax(axis);
        return max == -Float.MAX_VALUE ? yMax(other(axis)) : max;
    }

    private float yMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            if (set.getAxisDependency() == axis) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min;
    }

    private float yMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            if (set.getAxisDependency() == axis) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max;
    }

    private static YAxis.AxisDependency other(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
    }
}
