/*
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 3.0.x, not served by
 * Maven): a vertical axis (left or right); data sets name the one they are scaled against.
 * Unless fixed, the range leaves 10% of space below and above the data.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    protected float getSpaceBottom() {
        return 10f;
    }

    @Override
    protected float getSpaceTop() {
        return 10f;
    }
}
