/*
 * Stand-in for com.github.mikephil.charting.data.CombinedData (MPAndroidChart 3.0.x, not served by
 * Maven): the data of a CombinedChart; of the kinds the library combines, only line data is used.
 */
package com.github.mikephil.charting.data;

public class CombinedData {

    private LineData mLineData;

    public void setData(LineData data) {
        mLineData = data;
    }

    public LineData getLineData() {
        return mLineData;
    }

    public int getEntryCount() {
        return mLineData == null ? 0 : mLineData.getEntryCount();
    }

    public float getXMax() {
        return mLineData == null ? -Float.MAX_VALUE : mLineData.getXMax();
    }
}
