/*
 * Stand-in for com.github.mikephil.charting.charts.CombinedChart (MPAndroidChart 3.0.x, not served by
 * Maven): a View that draws the line data sets of its CombinedData on a Canvas in onDraw: the grid
 * and axis lines, the x labels and the left and right y labels, each set as straight segments with a
 * circle at each point and its values above the points, the legend and the description. Without
 * entries it draws "No chart data available.". It takes no touch gestures (no zoom or highlight).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CombinedChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    private CombinedData mData;
    private Description mDescription;
    private Legend mLegend;
    private XAxis mXAxis;
    private YAxis mAxisLeft;
    private YAxis mAxisRight;
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    private boolean mDrawGridBackground = false;
    private boolean mDrawBarShadow = false;
    private boolean mHighlightFullBarEnabled = false;
    private boolean mTouchEnabled = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public CombinedChart(Context context) {
        super(context);
        init();
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Utils.init(getContext());
        mDescription = new Description();
        mLegend = new Legend();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(CombinedData data) {
        mData = data;
        invalidate();
    }

    public CombinedData getData() {
        return mData;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Bar shadows: kept for the API; this chart draws no bars. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Full-bar highlighting: kept for the API; this chart draws no bars and no highlights. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /** Touch gestures: kept for the API; this chart takes none either way. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    private static float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the line data of the CombinedData is drawn in this stub; the library's
        // CombinedChart also renders its bar, scatter, candle and bubble data, in its draw order.
        LineData lineData = mData == null ? null : mData.getLineData();
        if (lineData == null || lineData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        mXAxis.calculate(lineData.getXMin(), lineData.getXMax());
        mAxisLeft.calculate(lineData.getYMin(YAxis.AxisDependency.LEFT), lineData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(lineData.getYMin(YAxis.AxisDependency.RIGHT), lineData.getYMax(YAxis.AxisDependency.RIGHT));

        List<ILineDataSet> sets = lineData.getDataSets();
        List<List<Integer>> legendRows = layoutLegend(sets);
        calculateOffsets(legendRows.size());
        RectF c = mViewPortHandler.getContentRect();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        drawGridAndAxisLines(canvas, c);
        drawAxisLabels(canvas, c);

        int clipRestoreCount = canvas.save();
        canvas.clipRect(c);
        for (ILineDataSet set : sets) {
            drawLine(canvas, set);
        }
        canvas.restoreToCount(clipRestoreCount);
        for (ILineDataSet set : sets) {
            drawCircles(canvas, set, c);
        }
        // The library takes this reference from the data's own lowest and highest y values when
        // the data is set, not from the left axis range, which here includes the axis padding and
        // any fixed minimum or maximum.
        float reference = Math.max(Math.abs(mAxisLeft.mAxisMinimum), Math.abs(mAxisLeft.mAxisMaximum));
        int digits = Utils.getDecimals(reference);
        for (int i = 0; i < sets.size(); i++) {
            drawValues(canvas, sets.get(i), i, digits, c);
        }
        drawLegend(canvas, sets, legendRows);
        if (mDescription.isEnabled()) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(mDescription.getTextSize());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5f), getHeight() - dp(5f), mTextPaint);
        }
    }

    private void calculateOffsets(int legendRowCount) {
        float left = 0f;
        float top = 0f;
        float right = 0f;
        float bottom = 0f;
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled() && legendRowCount > 0) {
            float legendHeight = legendRowCount * lineHeight(mLegend.getTextSize()) + dp(5f);
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom += legendHeight;
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legendHeight;
            }
        }
        if (mAxisLeft.isEnabled()) {
            left += maxLabelWidth(mAxisLeft) + dp(10f);
        }
        if (mAxisRight.isEnabled()) {
            right += maxLabelWidth(mAxisRight) + dp(10f);
        }
        if (mXAxis.isEnabled()) {
            float xLabelHeight = lineHeight(mXAxis.getTextSize()) + dp(5f);
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += xLabelHeight;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += xLabelHeight;
            }
        }
        float minOffset = dp(15f);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(Math.max(minOffset, left), Math.max(minOffset, top),
                Math.max(minOffset, right), Math.max(minOffset, bottom));
    }

    private float lineHeight(float textSize) {
        mTextPaint.setTextSize(textSize);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float maxLabelWidth(AxisBase axis) {
        mTextPaint.setTextSize(axis.getTextSize());
        float max = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            max = Math.max(max, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    private float xToPx(float x, RectF c) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return c.left + (x - mXAxis.mAxisMinimum) / range * c.width();
    }

    private float yToPx(float y, YAxis axis, RectF c) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return c.bottom - (y - axis.mAxisMinimum) / range * c.height();
    }

    private YAxis axisOf(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    private void drawGridAndAxisLines(Canvas canvas, RectF c) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float x : mXAxis.mEntries) {
                float px = xToPx(x, c);
                canvas.drawLine(px, c.top, px, c.bottom, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                for (float y : axis.mEntries) {
                    float py = yToPx(y, axis, c);
                    canvas.drawLine(c.left, py, c.right, py, mPaint);
                }
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mPaint);
            }
            if (pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(c.left, c.top, c.right, c.top, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(c.right, c.top, c.right, c.bottom, mPaint);
        }
    }

    private void drawAxisLabels(Canvas canvas, RectF c) {
        if (mXAxis.isEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(mXAxis.getTextSize());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float textHeight = lineHeight(mXAxis.getTextSize());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            for (int i = 0; i < mXAxis.mEntries.length; i++) {
                float px = xToPx(mXAxis.mEntries[i], c);
                String label = mXAxis.getFormattedLabel(i);
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, px, c.bottom + dp(5f) + textHeight * 0.8f, mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, px, c.top - dp(5f), mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawText(label, px, c.top + dp(5f) + textHeight * 0.8f, mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawText(label, px, c.bottom - dp(5f), mTextPaint);
                }
            }
        }
        drawYLabels(canvas, c, mAxisLeft, Paint.Align.RIGHT, c.left - dp(5f));
        drawYLabels(canvas, c, mAxisRight, Paint.Align.LEFT, c.right + dp(5f));
    }

    private void drawYLabels(Canvas canvas, RectF c, YAxis axis, Paint.Align align, float x) {
        if (!axis.isEnabled()) {
            return;
        }
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setTextAlign(align);
        float halfHeight = lineHeight(axis.getTextSize()) / 3f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            canvas.drawText(axis.getFormattedLabel(i), x, yToPx(axis.mEntries[i], axis, c) + halfHeight, mTextPaint);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        YAxis axis = axisOf(set);
        mPath.reset();
        // Each set becomes straight segments here whatever its mode, with no fill; the library
        // draws cubic, horizontal-bezier and stepped lines and filled areas when a set asks for
        // them.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = xToPx(e.getX(), c);
            float py = yToPx(e.getY(), axis, c);
            if (i == 0) {
                mPath.moveTo(px, py);
            } else {
                mPath.lineTo(px, py);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth());
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Circles are drawn for every set here even when its circles are turned off, which the
     * library's line renderer checks before drawing any.
     */
    private void drawCircles(Canvas canvas, ILineDataSet set, RectF c) {
        YAxis axis = axisOf(set);
        float radius = set.getCircleRadius();
        float holeRadius = set.getCircleHoleRadius();
        boolean drawHole = holeRadius > 0f && holeRadius < radius;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = xToPx(e.getX(), c);
            if (px < c.left - 1f || px > c.right + 1f) {
                continue;
            }
            float py = yToPx(e.getY(), axis, c);
            mPaint.setColor(set.getCircleColor(i));
            canvas.drawCircle(px, py, radius, mPaint);
            if (drawHole) {
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px, py, holeRadius, mPaint);
            }
        }
    }

    private void drawValues(Canvas canvas, ILineDataSet set, int dataSetIndex, int digits, RectF c) {
        // This stub draws values however many entries there are; the library skips them once the
        // data holds more entries than its maximum visible count times the current x zoom.
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        YAxis axis = axisOf(set);
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(set.getValueTextSize());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The library halves this offset when a set draws no circles; this stub always keeps it
        // whole.
        int valOffset = (int) (set.getCircleRadius() * 1.75f);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = xToPx(e.getX(), c);
            if (px < c.left - 1f || px > c.right + 1f) {
                continue;
            }
            String text = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler)
                    : String.format(Locale.US, "%." + Math.max(digits, 0) + "f", e.getY());
            canvas.drawText(text, px, yToPx(e.getY(), axis, c) - valOffset, mTextPaint);
        }
    }

    /** The legend's rows, each a list of data set indexes. */
    private List<List<Integer>> layoutLegend(List<ILineDataSet> sets) {
        List<List<Integer>> rows = new ArrayList<>();
        if (!mLegend.isEnabled() || sets.isEmpty()) {
            return rows;
        }
        mTextPaint.setTextSize(mLegend.getTextSize());
        float maxWidth = getWidth() - 2 * dp(5f);
        List<Integer> row = new ArrayList<>();
        float rowWidth = 0f;
        for (int i = 0; i < sets.size(); i++) {
            float w = entryWidth(sets.get(i));
            boolean newRow = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || (mLegend.isWordWrapEnabled() && rowWidth + w > maxWidth);
            if (newRow && !row.isEmpty()) {
                rows.add(row);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            row.add(i);
            rowWidth += w;
        }
        rows.add(row);
        return rows;
    }

    private float entryWidth(ILineDataSet set) {
        String label = set.getLabel();
        float textWidth = label == null || label.isEmpty() ? 0f : dp(5f) + mTextPaint.measureText(label);
        return dp(8f) + textWidth + dp(6f);
    }

    private void drawLegend(Canvas canvas, List<ILineDataSet> sets, List<List<Integer>> rows) {
        if (rows.isEmpty()) {
            return;
        }
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = lineHeight(mLegend.getTextSize());
        float legendHeight = rows.size() * lineHeight;
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = dp(5f);
                break;
            case CENTER:
                top = (getHeight() - legendHeight) / 2f;
                break;
            default:
                top = getHeight() - dp(5f) - legendHeight;
                break;
        }
        float formSize = dp(8f);
        mPaint.setStyle(Paint.Style.FILL);
        for (List<Integer> row : rows) {
            float rowWidth = 0f;
            for (int index : row) {
                rowWidth += entryWidth(sets.get(index));
            }
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - rowWidth) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - dp(5f) - rowWidth;
                    break;
                default:
                    x = dp(5f);
                    break;
            }
            float centerY = top + lineHeight / 2f;
            for (int index : row) {
                ILineDataSet set = sets.get(index);
                mPaint.setColor(set.getColor());
                // Every legend form is a filled square here; the library follows the legend's and
                // each set's form setting (square, circle, line or none).
                canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mPaint);
                String label = set.getLabel();
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, x + formSize + dp(5f), centerY + lineHeight / 3f, mTextPaint);
                }
                x += entryWidth(set);
            }
            top += lineHeight;
        }
    }
}
